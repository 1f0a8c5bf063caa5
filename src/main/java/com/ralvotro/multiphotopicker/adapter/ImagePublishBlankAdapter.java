/*
 * Grid adapter for picked images that adds a trailing "add" cell while fewer than nine images are
 * held. With a null or empty list it shows only the add cell; with nine it shows just the images;
 * otherwise it shows the images plus one add cell. Delete clicks report the cell position to the
 * Context when it implements IImageBlankDelListener.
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

import java.util.List;

public class ImagePublishBlankAdapter extends BaseAdapter {

    private List<ImageItem> mDataList;
    private Context mContext;
    private IImageBlankDelListener listener;
    public ImagePublishBlankAdapter(Context c, List<ImageItem> list) {
        this.mContext = c;
        this.mDataList = list;
        if (c instanceof IImageBlankDelListener){
            listener = (IImageBlankDelListener)c;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, giving the single add cell.
        if (mDataList == null || mDataList.size() ==0) return 1;
        if (mDataList.size() == 9)
            return 9;
        return mDataList.size()+1;
    }

    @Override
    public Object getItem(int arg0) {
        if (mDataList != null && mDataList.size() ==9) return  mDataList.get(arg0);
        // Below nine items this returns the element before the position, e.g. with three items
        // getItem(0) is null and getItem(3) is the third item.
        if (mDataList != null  && ((arg0-1)>=0 && arg0<=mDataList.size())) return mDataList.get(arg0-1);
        else return  null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // Each call inflates a new view and ignores convertView, so visibility and listeners are
        // set from scratch.
        convertView = View.inflate(mContext, R.layout.item_publish, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_grid_image);
        TextView del = (TextView) convertView.findViewById(R.id.item_grid_del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.delImageBlank(position);
                }
            }
        });
        // The add cell is the last one, e.g. with three images positions 0 to 2 show images and 3
        // shows the add picture; at nine images no position equals nine, so none is shown.
        if (isShowAddItem(position)) {
            image.setImageResource(R.drawable.add_pic_logo);
            // Hiding the delete button keeps the add cell from reporting a delete.
            del.setVisibility(View.GONE);
        } else {
            del.setVisibility(View.VISIBLE);
            final ImageItem bitmap = mDataList.get(position);
            ImageDisplayer.getInstance(mContext).displayBmp(image, bitmap.thumbnailPath,
                    bitmap.sourcePath);
        }
        return convertView;
    }

    /**
     * 这个方法是检查是否要显示“加号按钮”
     */
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

    public interface IImageBlankDelListener{
        void delImageBlank(int pos);
    }
}
