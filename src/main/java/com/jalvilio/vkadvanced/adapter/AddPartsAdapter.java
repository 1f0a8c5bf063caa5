/*
 * Lists parts added to storage in item_storage_parts rows, showing code, name, unit price, line
 * total, category, spec, shelf code, add date and count. The fit and delete buttons in each row
 * carry the row position as their tag and send clicks through the adapter itself to one
 * InnerItemOnclickListener, which reads the tag to know which part was hit. setData swaps the
 * backing list without calling any notify method.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Part;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.util.List;

public class AddPartsAdapter extends MyBaseAdapter<Part> implements View.OnClickListener {

    /**
     * Receiver of every button click in the rows; it must be set before a button is pressed, since
     * onClick calls it without a null check.
     */
    private InnerItemOnclickListener mListener;

    public AddPartsAdapter(Activity act, List<Part> lists) {
        super(act, lists);
    }

    /**
     * Replaces the list the adapter reads from; no notify method is called here, so the list view
     * shows the new data only after its next refresh.
     */
    public void setData(List<Part> lists) {
        this.lists = lists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_storage_parts, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, fresh or recycled, so the views are looked up again each time rather
        // than only when the row is inflated.
        initHolderView(holder, convertView);

        Part p = getItem(position);

        addData2ConvertView(holder, p);

        // The tags are reset on each bind because recycled buttons would otherwise keep the
        // position of the row they last showed.
        holder.item_fitMachine_btn.setOnClickListener(this);
        holder.item_delete_btn.setOnClickListener(this);
        holder.item_fitMachine_btn.setTag(position);
        holder.item_delete_btn.setTag(position);

        // Logs the item count once for every row that is bound.
        LogUtil.e("Adapter.parts.size=" + getCount());

        return convertView;
    }

    private void addData2ConvertView(ViewHolder holder, Part p) {

        // Every text here reads through getPartDetail(), so each part must carry its detail
        // object.
        holder.item_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_partsName_tv.setText(p.getPartDetail().getName());
        holder.item_partsName_tv.setSelected(true);
        holder.item_priceIn_tv.setText(p.getPriceIn() + "");
        // Line total is unit price times count: price 3 and count 4 give 12, turned into text by
        // plain concatenation without number formatting.
        holder.item_purchaseTotal_tv.setText((p.getPriceIn() * p.getCount()) + "");
        // Breed and classify are joined with no separator between them.
        holder.item_productClassfy_tv.setText(p.getPartDetail().getBreed() + p.getPartDetail().getClassify());
        holder.item_productType_tv.setText(p.getPartDetail().getSpec());
        holder.item_shelfCode_tv.setText(p.getPartDetail().getShelfCode());
        String str = p.getAddTime();
        // Keeps only the text before the last 'T', dropping the time part of a date-time string;
        // the add time must contain a 'T', since lastIndexOf gives -1 otherwise and substring
        // would throw.
        str = str.substring(0, str.lastIndexOf("T"));
        holder.item_addtime_tv.setText(str);
        holder.item_add_partsCount.setText(p.getCount() + "");


    }

    private void initHolderView(ViewHolder holder, View convertView) {

        holder.item_partsCode_tv = (TextView) convertView
                .findViewById(R.id.item_partsCode_tv);
        holder.item_partsName_tv = (TextView) convertView
                .findViewById(R.id.item_partsName_tv);
        holder.item_priceIn_tv = (TextView) convertView
                .findViewById(R.id.item_priceIn_tv);
        holder.item_purchaseTotal_tv = (TextView) convertView
                .findViewById(R.id.item_purchaseTotal_tv);
        holder.item_productClassfy_tv = (TextView) convertView
                .findViewById(R.id.item_productClassfy_tv);
        holder.item_productType_tv = (TextView) convertView
                .findViewById(R.id.item_productType_tv);
        holder.item_shelfCode_tv = (TextView) convertView
                .findViewById(R.id.item_shelfCode_tv);
        holder.item_addtime_tv = (TextView) convertView
                .findViewById(R.id.item_addtime_tv);
        holder.item_fitMachine_btn = (Button) convertView
                .findViewById(R.id.item_fit_btn);
        holder.item_add_partsCount = (TextView) convertView
                .findViewById(R.id.item_add_partsCount);
        holder.item_delete_btn = (Button) convertView
                .findViewById(R.id.item_del_btn);

    }

    class ViewHolder {
        TextView item_partsCode_tv;
        TextView item_partsName_tv;
        TextView item_priceIn_tv;
        TextView item_purchaseTotal_tv;
        TextView item_productClassfy_tv;
        TextView item_productType_tv;
        TextView item_shelfCode_tv;
        TextView item_addtime_tv;
        Button item_fitMachine_btn;
        TextView item_add_partsCount;
        Button item_delete_btn;

    }

    /**
     * 监听Item内部控件的接口
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    /**
     * Sets the single listener shared by the fit and delete buttons of all rows.
     */
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    /**
     * 监听内部控件
     */
    @Override
    public void onClick(View v) {

        // Passes the clicked button on unchanged; the listener tells fit from delete by the view
        // id and the row by the integer tag.
        mListener.itemClick(v);

    }

}
