/*
 * Renders feedback entries in a RecyclerView, each with the sender's name, the text, a formatted
 * time and, when there are attachments, a horizontal strip of them. updateFeedBackList replaces
 * the adapter's own list and redraws every row. Each row holder creates its own NormalImageAdapter
 * once. onBindViewHolder fills that adapter with the entry's picture paths followed by its video
 * paths, and wires taps so they open ScalePicActivity.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.ScalePicActivity;
import com.jalvilio.vkadvanced.bean.FeedBackInfo;
import com.jalvilio.vkadvanced.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FeedBackViewHolder>{

    /**
     * The adapter owns this list; updateFeedBackList copies into it rather than keeping the
     * caller's list.
     */
    private List<FeedBackInfo> feedBacks = new ArrayList<>();
    private Context context;

    public FeedBackAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public FeedBackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_feed_back, parent, false);
        // Forces full width and wrap-content height on the inflated row, whatever params the
        // layout file's root has.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FeedBackViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedBackViewHolder holder, final int position) {
        FeedBackInfo info = feedBacks.get(position);
        List<String> picPath = info.getPicPath();
        List<String> videoPath = info.getVideoPath();
        List<String> allPaths = new ArrayList<>();
        List<String> picOnly = new ArrayList<>();
        holder.name.setText(info.getFromUserName());
        holder.content.setText(info.getContent());
        // The stored time has a 'T' between date and time; it becomes a space before DateUtils
        // converts it, so date + "T" + time reaches the parser as date + " " + time.
        holder.time.setText(DateUtils.DateStringParseString(info.getAddTime().replace("T", " ")));
        // Either list may be null and is then skipped, so an entry with neither gives an empty
        // allPaths and the strip is hidden. Pictures come first: with 2 pictures and 1 video,
        // positions 0–1 are pictures and 2 is the video.
        if (picPath != null) {
            allPaths.addAll(picPath);
            picOnly.addAll(picPath);
        }
        if (videoPath != null) {
            allPaths.addAll(videoPath);
        }
        if (allPaths.size() > 0) {
            holder.pics.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager is set on every bind, including rebinds of a reused
            // holder.
            holder.pics.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.pics.setAdapter(holder.adapter);
            holder.adapter.updatePaths(allPaths);
            // The listener is replaced on every bind, so a reused holder's taps launch with paths
            // from this entry; the fromFeedBack extra marks where the image came from.
            holder.adapter.setListener(new NormalImageAdapter.OnNormalImageClickListener() {
                @Override
                public void onPhotoClick(String path) {
                    Intent intent = new Intent(context, ScalePicActivity.class);
                    intent.putExtra("picUrl", path);
                    intent.putExtra("fromFeedBack", true);
                    context.startActivity(intent);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the row collapses when there is nothing to show.
            holder.pics.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return feedBacks.size();
    }

    public void updateFeedBackList(List<FeedBackInfo> list){
        feedBacks.clear();
        feedBacks.addAll(list);
        notifyDataSetChanged();
    }

    class FeedBackViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView time;
        TextView content;
        RecyclerView pics;
        /**
         * Created once per holder and kept across binds; updatePaths swaps its contents.
         */
        NormalImageAdapter adapter;

        FeedBackViewHolder(View itemView, Context context) {
            super(itemView);
            adapter = new NormalImageAdapter(context);
            name = itemView.findViewById(R.id.feedback_listitem_fromusername);
            content = itemView.findViewById(R.id.feedback_listitem_content);
            time = itemView.findViewById(R.id.feedback_listitem_time);
            pics = itemView.findViewById(R.id.feedback_listitem_content_pics);
        }
    }

}
