/*
 * Binds each Product to a row that shows the part's code, name, type, spec, both prices, add time
 * and remaining count, with one check button per row. getView reuses a recycled row's holder and
 * looks up the child views again. It then tags the check button with the row position and fills
 * the texts. Taps on the check button go through onClick to the InnerItemClickListener the host
 * registered, which can read the position from the button's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class ProductInventoryAdapter extends MyBaseAdapter<Product> implements View.OnClickListener{
    /**
     * Receives every check-button tap forwarded by onClick; it is set by
     * setOnInnerItemClickListener.
     */
    private InnerItemClickListener listener;
    public ProductInventoryAdapter(Activity act, List<Product> lists) {
        super(act, lists);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a fresh holder stored as its tag; a recycled row reuses the one it
        // already carries.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_product_inventory, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The lookups run on every call, so the holder refers to the row being returned.
        initHolderView(holder, convertView);
        Product item = getItem(position);
        // The position is rewritten on every bind, since a recycled row's button may still carry
        // an earlier position.
        holder.item_ss_check_btn.setTag(position);
        holder.item_ss_check_btn.setOnClickListener(this);
        addDatetoconvertView(holder, item);
        return convertView;
    }
    class ViewHolder {
        TextView item_ss_partsCode_tv;
        TextView item_ss_partsName_tv;
        TextView item_ss_productType_tv;
        TextView item_ss_spec_tv;
        TextView item_ss_PriceIn_tv;
        TextView item_ss_PriceSell_tv;
        TextView item_ss_shelfcode_tv;
        TextView item_ss_conuntLeave_tv;
        Button item_ss_check_btn;
    }
    /**
     * Reads every field from the product's part detail except the remaining count, which comes
     * from the product itself.
     */
    private void addDatetoconvertView(ViewHolder holder, Product p) {
        holder.item_ss_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_ss_partsName_tv.setText(p.getPartDetail().getName());
        // setSelected(true) is what starts marquee scrolling of a long name when the layout
        // enables marquee.
        holder.item_ss_partsName_tv.setSelected(true);
        // Breed and classify are joined with no separator, so "A" and "B" show as "AB".
        holder.item_ss_productType_tv.setText(p.getPartDetail().getBreed() + p.getPartDetail().getClassify());
        holder.item_ss_spec_tv.setText(p.getPartDetail().getSpec());
        // Both prices go through DecimalFormatUtil.format, the same formatting used for the
        // warehouse-change money.
        String s = DecimalFormatUtil.format(p.getPartDetail().getPriceIn());
        String s1 = DecimalFormatUtil.format(p.getPartDetail().getPriceSell());
        holder.item_ss_PriceIn_tv.setText(s);
        holder.item_ss_PriceSell_tv.setText(s1);
        // Every 'T' in the add time becomes a space, so date, 'T', time reads as date and time;
        // this goes into the shelf-code view.
        holder.item_ss_shelfcode_tv.setText(p.getPartDetail().getAddTime().replace("T", " "));
        // The count uses formatNodoint, while the prices above use format.
        holder.item_ss_conuntLeave_tv.setText(DecimalFormatUtil.formatNodoint(p.getCountLeave()));
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_ss_partsCode_tv = (TextView) convertView.findViewById(R.id.item_ss_partsCode_tv);
        holder.item_ss_partsName_tv = (TextView) convertView.findViewById(R.id.item_ss_partsName_tv);
        holder.item_ss_productType_tv = (TextView) convertView.findViewById(R.id.item_ss_productType_tv);
        holder.item_ss_spec_tv = (TextView) convertView.findViewById(R.id.item_ss_spec_tv);
        holder.item_ss_PriceIn_tv = (TextView) convertView.findViewById(R.id.item_ss_PriceIn_tv);
        holder.item_ss_PriceSell_tv = (TextView) convertView.findViewById(R.id.item_ss_PriceSell_tv);
        holder.item_ss_shelfcode_tv = (TextView) convertView.findViewById(R.id.item_ss_shelfcode_tv);
        holder.item_ss_conuntLeave_tv = (TextView) convertView.findViewById(R.id.item_ss_conuntLeave_tv);
        holder.item_ss_check_btn = (Button) convertView.findViewById(R.id.item_ss_check_btn);
    }
    /**
     * 添加接口点击监听，不耦合控件
     */
    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the tapped check button on unchanged to the listener.
     */
    @Override
    public void onClick(View v) {
        listener.itemClick(v);
    }
}
