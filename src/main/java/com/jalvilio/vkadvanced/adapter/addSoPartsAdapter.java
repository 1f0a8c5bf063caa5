/*
 * Shows SoPart items as rows of part details with a sell price, a line total and two buttons.
 * getView reuses a ViewHolder kept in the row's tag, fills it from the item and tags both buttons
 * with the row position. Each button click reaches this adapter's onClick, which hands the clicked
 * View to the InnerItemOnclickListener given to setOnInnerItemOnClickListener; that setter must be
 * called before any click, because onClick uses the listener without a null check.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.SoPart;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class addSoPartsAdapter extends MyBaseAdapter<SoPart> implements OnClickListener {

	public addSoPartsAdapter(Activity act, List<SoPart> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_so_parts, null);
			holder = new ViewHolder();
			// The holder is stored as the tag so that a recycled convertView brings its holder
			// back on the next call.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so the holder's views are looked up again each
		// time.
		initHolderView(holder, convertView);
		addDatetoconvertView(holder, getItem(position));

        holder.item_so_fit_btn.setOnClickListener(this);
		holder.item_so_del_btn.setOnClickListener(this);
        // The position tag lets the listener find which item was clicked through v.getTag(), and
        // v.getId() tells the two buttons apart.
        holder.item_so_fit_btn.setTag(position);
		holder.item_so_del_btn.setTag(position);

		return convertView;
	}

	/**
	 * 为item布局中的控件填值
	 * @param holder
	 * @param p
	 */
	private void addDatetoconvertView(ViewHolder holder, SoPart p) {
		holder.item_so_partsCode_tv.setText(p.getPartDetail().getCode()); //配件编号
		holder.item_so_partsName_tv.setText(p.getPartDetail().getName()); //配件名称
        holder.item_so_partsName_tv.setSelected(true);

		String price = DecimalFormatUtil.format(p.getPriceSell()); //单价
        // The line total is unit price times count, so 12.5 and 4 give 50.0 before formatting.
        String billTotal = DecimalFormatUtil.format(p.getPriceSell() * p.getCount()); //合计
		holder.item_so_priceSell_tv.setText(price); //单价
		holder.item_so_sellTotal_tv.setText(billTotal); //合计

        holder.item_so_productClassfy_tv.setText(p.getPartDetail().getBreed() + p.getPartDetail().getClassify()); //产品类别
        holder.item_so_spec_tv.setText(p.getPartDetail().getSpec()); //规格
        holder.item_so_shelfCode_tv.setText(p.getPartDetail().getShelfCode()); //货架编号

		String addtime = p.getAddTime();
		// Keeps the text before the last 'T', so abcTdef shows as abc; an addTime with no 'T'
		// makes lastIndexOf return -1 and substring throw, and a null addTime throws too.
		String addTimeStr = addtime.substring(0, addtime.lastIndexOf("T"));
		holder.item_so_addtime_tv.setText(addTimeStr);
		// Appending an empty string turns the count into a String, so setText does not read a
		// number as a string resource id.
		holder.item_so_add_partsCount.setText(p.getCount() + ""); //配件数量
	}

	/**
	 * 初始化每个item布局中的控件
	 * @param holder
	 * @param convertView
	 */
	private void initHolderView(ViewHolder holder, View convertView) {
		holder.item_so_partsCode_tv = (TextView) convertView.findViewById(R.id.item_so_partsCode_tv); //配件编号
		holder.item_so_partsName_tv = (TextView) convertView.findViewById(R.id.item_so_partsName_tv); //配件名称
		holder.item_so_priceSell_tv = (TextView) convertView.findViewById(R.id.item_so_priceSell_tv); //单价
		holder.item_so_sellTotal_tv = (TextView) convertView.findViewById(R.id.item_so_sellTotal_tv); //合计
		holder.item_so_productClassfy_tv = (TextView) convertView.findViewById(R.id.item_so_productClassfy_tv); //产品类别
        holder.item_so_spec_tv = (TextView) convertView.findViewById(R.id.item_so_spec_tv); //规格

		holder.item_so_shelfCode_tv = (TextView) convertView.findViewById(R.id.item_so_shelfCode_tv); //货架编号
		holder.item_so_addtime_tv = (TextView) convertView.findViewById(R.id.item_so_addtime_tv); //添加日期
		holder.item_so_add_partsCount = (TextView) convertView.findViewById(R.id.item_so_add_partsCount); //配件数量
		holder.item_so_fit_btn = (Button) convertView.findViewById(R.id.item_so_fit_btn);
		holder.item_so_del_btn = (Button) convertView.findViewById(R.id.item_so_del_btn);
	}


	/**
	 * 每个Holder里面包含item布局中所有的控件
	 */
	class ViewHolder {
		public TextView item_so_partsCode_tv; //配件编号
		public TextView item_so_partsName_tv; //配件名称
		public TextView item_so_priceSell_tv; //单价
		public TextView item_so_sellTotal_tv; //小计
		public TextView item_so_productClassfy_tv; //产品类别
        public TextView item_so_spec_tv; //规格

		public TextView item_so_shelfCode_tv; //货架编号
		public TextView item_so_addtime_tv; //添加时间
		public TextView item_so_add_partsCount; //配件数量
		public Button item_so_fit_btn;
		public Button item_so_del_btn;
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
