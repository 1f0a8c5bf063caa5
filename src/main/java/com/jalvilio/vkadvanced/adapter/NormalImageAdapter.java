/*
 * Shows a list of image paths as pictures in a RecyclerView and reports taps on them. updatePaths
 * copies new paths into the adapter's own list and redraws. Each bind turns a relative path into a
 * full URL under the server's feedback upload folder, loads it with Glide, and sends that URL to
 * the listener when tapped.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;

import java.util.ArrayList;
import java.util.List;

public class NormalImageAdapter extends RecyclerView.Adapter<NormalImageAdapter.NormalImageViewHolder> {

    private List<String> imgPath = new ArrayList<>();
    private Context mContext;
    private OnNormalImageClickListener listener;

    public void setListener(OnNormalImageClickListener listener) {
        this.listener = listener;
    }

    public NormalImageAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public NormalImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied to the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_pic, null);
        return new NormalImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalImageViewHolder holder, int position) {
        String path = imgPath.get(position);
        // Any path starting with "http", "https" included, is used as is; any other is relative,
        // e.g. "a.jpg" becomes PIC_URL + "/upload/feedback/a.jpg".
        if (!path.startsWith("http")) {
            path = HttpRequestURL.PIC_URL + "/upload/feedback/" + path;
        }
        // path is reassigned above, so it is not effectively final; this copy lets the anonymous
        // click listener capture it.
        String url = path;
        Glide.with(mContext).load(path).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before the first tap.
                listener.onPhotoClick(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgPath.size();
    }

    public void updatePaths(List<String> paths) {
        // Clears and then copies, so the adapter's list stays separate from the caller's.
        imgPath.clear();
        imgPath.addAll(paths);
        notifyDataSetChanged();
    }

    class NormalImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        NormalImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_iv_normal_image);
        }
    }

    public interface OnNormalImageClickListener{
        void onPhotoClick(String path);
    }
}
