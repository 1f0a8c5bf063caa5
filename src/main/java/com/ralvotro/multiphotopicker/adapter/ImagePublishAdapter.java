/*
 * Grid adapter that shows one cell per ImageItem, each with a thumbnail and a delete button. The
 * list passed in is held by reference, so the caller's changes appear once it notifies the
 * adapter. A delete click is forwarded, with the cell position, to the Context when that Context
 * implements IImageDelListener; otherwise it does nothing.
 */
package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageDisplayer;
import com.jalvilio.VKAdvanced.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {

    private Context mContext;

    private IImageDelListener listener;

    /**
     * The constructor replaces this initial list with the caller's list.
     */
    private List<ImageItem> mDataList = new ArrayList<ImageItem>();

    public ImagePublishAdapter(Context c, List<ImageItem> list) {
        this.mContext = c;
        this.mDataList = list;
        // The listener comes only from the Context, so a Context without the interface leaves
        // delete clicks inert.
        if (c != null && (c instanceof IImageDelListener)) {
            listener = (IImageDelListener) c;
        }
    }

    @Override
    public int getCount() {
        if (mDataList.size() == 9)
            return 9;
        // The count is always the list size, including at nine items.
        return mDataList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mDataList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A fresh view is inflated on every call and convertView is ignored, so no click listener
        // carries over from another position.
        convertView = View.inflate(mContext, R.layout.item_publish, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grid_image);
        TextView del = (TextView) convertView.findViewById(R.id.item_grid_del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one bound when this view was built, so after removing an
                    // item the host must notify the adapter to rebuild views with new positions.
                    listener.delImage(position);
                }
            }
        });
        final ImageItem bitmap = mDataList.get(position);
        ImageDisplayer.getInstance(mContext).displayBmp(image, bitmap.thumbnailPath,
                bitmap.sourcePath);
        return convertView;
    }

    /**
     * 这个方法是检查是否要显示“加号按钮”
     */
    private boolean isShowAddItem(int position) {
        // True only for the index one past the last item.
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

    public interface IImageDelListener {
        void delImage(int pos);
    }
}
