/*
 * Shows WCPart items as rows of part details with cost price, remark and count, plus a delete
 * button and a camera button. getView keeps a ViewHolder in each row's tag, refills its views from
 * the item and tags both buttons with the row position. Clicks on either button go through this
 * adapter's onClick to the InnerItemOnclickListener set by setOnInnerItemOnClickListener, which
 * must be set before the first click because onClick calls it without a null check.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.WCPart;

import java.util.List;

public class addWcPartsAdapter extends MyBaseAdapter<WCPart> implements OnClickListener {

	public addWcPartsAdapter(Activity act, List<WCPart> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wc_parts, null);
			holder = new ViewHolder();
			// Storing the holder in the tag lets a recycled row hand it back in the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Views are looked up again on every call, for new and reused rows alike.
		initHolderView(holder, convertView);
		addDatetoconvertView(holder, getItem(position));

		holder.item_wc_del_btn.setOnClickListener(this);
		// The row position travels as the button tag, so the listener reads v.getTag() to find the
		// WCPart and v.getId() to tell the delete button from the camera button.
		holder.item_wc_del_btn.setTag(position);
        holder.item_dc_camera_btn.setOnClickListener(this);
        holder.item_dc_camera_btn.setTag(position);

		return convertView;
	}

	/**
	 * 为item布局中的控件填值
	 * @param holder
	 * @param p
	 */
	private void addDatetoconvertView(ViewHolder holder, WCPart p) {
		holder.item_wc_partsCode_tv.setText(p.getPartDetail().getCode()); //配件编号
		holder.item_wc_partsName_tv.setText(p.getPartDetail().getName()); //配件名称
        holder.item_wc_partsName_tv.setSelected(true);

        // Breed and classify are joined with no separator, and String concatenation renders a null
        // one as the text null.
        holder.item_wc_productType_tv.setText(p.getPartDetail().getBreed() + p.getPartDetail().getClassify()); // 类别
        holder.item_wc_spec_tv.setText(p.getPartDetail().getSpec()); //规格
        // Prefixing an empty string makes the cost price a String, so setText treats it as text
        // rather than as a possible resource id.
        holder.item_wc_priceIn_tv.setText("" + p.getPartDetail().getPriceIn()); //成本价
        holder.item_wc_shelfcode_tv.setText(p.getPartDetail().getShelfCode()); //货架编号
        holder.item_wc_remark_tv.setText(p.getPostscript()); //备注

		holder.item_wc_partsCount.setText(p.getCount() + ""); //配件数量
	}

	/**
	 * 初始化每个item布局中的控件
	 * @param holder
	 * @param convertView
	 */
	private void initHolderView(ViewHolder holder, View convertView) {
		holder.item_wc_partsCode_tv = (TextView) convertView.findViewById(R.id.item_wc_partsCode_tv); //配件编号
		holder.item_wc_partsName_tv = (TextView) convertView.findViewById(R.id.item_wc_partsName_tv); //配件名称
        holder.item_wc_productType_tv = (TextView) convertView.findViewById(R.id.item_wc_productType_tv); //类别
        holder.item_wc_spec_tv = (TextView) convertView.findViewById(R.id.item_wc_spec_tv); //规格
        holder.item_wc_priceIn_tv = (TextView) convertView.findViewById(R.id.item_wc_priceIn_tv); //成本价
        holder.item_wc_shelfcode_tv = (TextView) convertView.findViewById(R.id.item_wc_shelfcode_tv); //货架编号
        holder.item_wc_remark_tv = (TextView) convertView.findViewById(R.id.item_wc_remark_tv); //备注
		holder.item_wc_partsCount = (TextView) convertView.findViewById(R.id.item_wc_partsCount); //配件数量

		holder.item_wc_del_btn = (Button) convertView.findViewById(R.id.item_wc_del_btn); //删除按钮

        holder.item_dc_camera_btn = (Button) convertView.findViewById(R.id.item_dc_camera_btn);
	}


	/**
	 * 每个Holder里面包含item布局中所有的控件
	 */
	class ViewHolder {
		public TextView item_wc_partsCode_tv; //配件编号
		public TextView item_wc_partsName_tv; //配件名称
        public TextView item_wc_productType_tv; //类别
        public TextView item_wc_spec_tv; //规格
        public TextView item_wc_priceIn_tv; //成本价
        public TextView item_wc_shelfcode_tv; //货架编号
        public TextView item_wc_remark_tv; //备注
		public TextView item_wc_partsCount; //配件数量

		public Button item_wc_del_btn; //删除按钮
        public Button item_dc_camera_btn; //拍照按钮
	}

    //内部接口
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    private InnerItemOnclickListener mListener;

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        this.mListener = listener;
    }

    //自定义控件的点击监听事件
    @Override
    public void onClick(View v) {
        mListener.itemClick(v);
    }
}
