/*
 * Shows selected ImageItems in a RecyclerView, one cell per item with its id text, a thumbnail and
 * a visible delete label. The list from the constructor is held by reference. The context comes
 * from the first parent seen in onCreateViewHolder and is then reused both to inflate cells and
 * for Glide loads.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.vkadvanced.R;

import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ViewHolder> {

    private List<ImageItem> mDataList;
    private Context mContext;

    public ImageSelectAdapter(List<ImageItem> imageItemListList) {
        this.mDataList = imageItemListList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Caches the first parent's context; onBindViewHolder uses it for Glide, which works
        // because RecyclerView creates a holder before it binds one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = mDataList.get(position);
        holder.imageName.setText(item.imageId);
        if (isShowAddItem(position)) {
            holder.imageView.setImageResource(R.drawable.add_pic_logo);
            holder.imageDelect.setVisibility(View.GONE);
        } else {
            holder.imageDelect.setVisibility(View.VISIBLE);
            ImageItem currentItem = mDataList.get(position);
            // Glide loads the thumbnail path, not the source path, into the cell's ImageView.
            Glide.with(mContext).load(item.thumbnailPath).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts exactly the list's items; mDataList must not be null here.
        return mDataList.size();
    }

    private boolean isShowAddItem(int position) {
        // Treats a null list as size 0 and matches only the index one past the last item.
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView imageName;
        TextView imageDelect;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_grid_image);
            imageName = (TextView) view.findViewById(R.id.item_classify_name_tv);
            imageDelect = (TextView) view.findViewById(R.id.item_grid_del);
        }
    }
}
