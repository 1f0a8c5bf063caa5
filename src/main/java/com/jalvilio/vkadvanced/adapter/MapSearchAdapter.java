/*
 * Lists per-waiter tallies in a RecyclerView: each row shows a name with total, finished and
 * unfinished counts. The list reference from the constructor or from refresh is used directly and
 * may be null, in which case no rows are shown. refresh swaps the reference and redraws every row.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.MapSearch;

import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MyHolder> {

    private List<MapSearch> searches;

    private Context context;

    public MapSearchAdapter(List<MapSearch> searches, Context context) {
        this.searches = searches;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params from the XML
        // and leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_search, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        MapSearch search = searches.get(position);
        holder.waiter_name.setText(search.getName());
        // Appending "" makes a String, so setText gets text rather than the int overload, which
        // would look the number up as a string resource.
        holder.total_count.setText(search.getTotalCount() + "");
        holder.finish_count.setText(search.getFinishCount() + "");
        holder.unfinish_count.setText(search.getUnFinishCount() + "");
    }

    @Override
    public int getItemCount() {
        return searches == null ? 0 : searches.size();
    }

    /**
     * 刷新UI
     * @param searches
     */
    public void refresh(List<MapSearch> searches) {
        // Keeps the caller's list itself, so later changes to that list reach the screen only
        // after another notify.
        this.searches = searches;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView waiter_name;
        private TextView total_count;
        private TextView finish_count;
        private TextView unfinish_count;

        public MyHolder(View itemView) {
            super(itemView);
            waiter_name = itemView.findViewById(R.id.waiter_name);
            total_count = itemView.findViewById(R.id.total_count);
            finish_count = itemView.findViewById(R.id.finish_count);
            unfinish_count = itemView.findViewById(R.id.unfinish_count);
        }
    }
}
