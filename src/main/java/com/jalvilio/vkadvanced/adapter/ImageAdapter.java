/*
 * Backs a grid of images chosen for publishing, one cell per ImageItem, each with a delete
 * control. The list is held by reference, so changes the caller makes to it show on the next
 * redraw. Delete taps report their position to the constructing context, but only when that
 * context implements IImageDelListener; otherwise the taps do nothing.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageDisplayer;
import com.jalvilio.vkadvanced.R;

import java.util.List;

//发布图片列表adapter
public class ImageAdapter extends BaseAdapter {

    private List<ImageItem> mDataList;
    private Context mContext;
    /**
     * Stays null unless the constructing context implements IImageDelListener.
     */
    private IImageDelListener listener;

    public ImageAdapter(Context context, List<ImageItem> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
        if (context instanceof IImageDelListener) {
            listener = (IImageDelListener) context;
        }
    }

    @Override
    public int getCount() {
        // mDataList must be non-null here, unlike in getItem, which checks for null.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions map directly to list items; a position outside the list returns null.
        if (mDataList != null && mDataList.size() == 9) {
            return mDataList.get(position);
        }
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh cell on every call and ignores convertView, so no cell views are
        // reused.
        convertView = View.inflate(mContext, R.layout.item_publish, null);
        ImageView imageIV = (ImageView) convertView.findViewById(R.id.item_grid_image);
        TextView deleteImageTV = (TextView) convertView.findViewById(R.id.item_grid_del);
        deleteImageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured when this cell was built as the index to
                    // delete.
                    listener.delImage(position);
                }
            }
        });
        deleteImageTV.setVisibility(View.VISIBLE);
        // Reads the item at the same position directly, as getItem does.
        ImageItem item = mDataList.get(position);
        // ImageDisplayer receives both the thumbnail path and the source path of the item.
        ImageDisplayer.getInstance(mContext).displayBmp(imageIV, item.thumbnailPath, item.sourcePath);
        return convertView;
    }

    public interface IImageDelListener {
        public void delImage(int index);
    }

}
