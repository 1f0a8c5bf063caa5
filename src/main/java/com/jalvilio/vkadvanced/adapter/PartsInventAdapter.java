/*
 * Binds each StockSearchPart to a row of the item_partsinvent layout, showing its part detail and
 * remaining count, and passes clicks on the row's single check button to a listener set from
 * outside. getView reuses or inflates the row and refreshes the holder's view references. It then
 * tags the button with the row position and fills the fields in addDatetoconvertView.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class PartsInventAdapter extends MyBaseAdapter<StockSearchPart>
		implements View.OnClickListener {

	private InnerItemClickListener listener;

	public interface InnerItemClickListener {
		public void itemClick(View v);
	}

	public PartsInventAdapter(Activity act, List<StockSearchPart> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_partsinvent, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Refreshed for new and recycled rows alike, so the holder always points at this row's
		// views.
		initHolderView(holder, convertView);

		StockSearchPart ssp = getItem(position);

		// The position tag lets the listener find the stock record behind a clicked button, and it
		// is reset on each call for recycled rows.
		holder.item_ss_check_btn.setTag(position);
		holder.item_ss_check_btn.setOnClickListener(this);

		addDatetoconvertView(holder, ssp);
		return convertView;
	}

	/**
	 * Every field except the remaining count comes from getPartDetail, so each record needs a part
	 * detail.
	 */
	private void addDatetoconvertView(ViewHolder holder, StockSearchPart ssp) {
		holder.item_ss_partsCode_tv.setText(ssp.getPartDetail().getCode());
		holder.item_ss_partsName_tv.setText(ssp.getPartDetail().getName());
		// Selecting the name view lets a marquee ellipsize, if the layout sets one, scroll long
		// names.
		holder.item_ss_partsName_tv.setSelected(true);
		// Breed and classify are joined with no separator, so "A" and "B" show "AB".
		holder.item_ss_productType_tv.setText(ssp.getPartDetail().getBreed()
				+ ssp.getPartDetail().getClassify());
		holder.item_ss_spec_tv.setText(ssp.getPartDetail().getSpec());

		String priceIn = DecimalFormatUtil.format(ssp.getPartDetail()
				.getPriceIn());
		String saleprice = DecimalFormatUtil.format(ssp.getPartDetail()
				.getPriceSell());
		holder.item_ss_PriceIn_tv.setText(priceIn);
		holder.item_ss_PriceSell_tv.setText(saleprice);
		holder.item_ss_shelfcode_tv.setText(ssp.getPartDetail().getShelfCode());
		// The remaining count uses the formatNodoint variant, while both prices use format.
		holder.item_ss_conuntLeave_tv.setText(DecimalFormatUtil
				.formatNodoint(ssp.getCountLeave()));
	}

	private void initHolderView(ViewHolder holder, View convertView) {
		holder.item_ss_partsCode_tv = (TextView) convertView
				.findViewById(R.id.item_ss_partsCode_tv);
		holder.item_ss_partsName_tv = (TextView) convertView
				.findViewById(R.id.item_ss_partsName_tv);
		holder.item_ss_productType_tv = (TextView) convertView
				.findViewById(R.id.item_ss_productType_tv);
		holder.item_ss_spec_tv = (TextView) convertView
				.findViewById(R.id.item_ss_spec_tv);
		holder.item_ss_PriceIn_tv = (TextView) convertView
				.findViewById(R.id.item_ss_PriceIn_tv);
		holder.item_ss_PriceSell_tv = (TextView) convertView
				.findViewById(R.id.item_ss_PriceSell_tv);
		holder.item_ss_shelfcode_tv = (TextView) convertView
				.findViewById(R.id.item_ss_shelfcode_tv);
		holder.item_ss_conuntLeave_tv = (TextView) convertView
				.findViewById(R.id.item_ss_conuntLeave_tv);
		holder.item_ss_check_btn = (Button) convertView
				.findViewById(R.id.item_ss_check_btn);
	}

	public void setOnInnerItemClickListener(
			InnerItemClickListener onInnerItemClickListener) {
		this.listener = onInnerItemClickListener;
	}

	/**
	 * Forwards the clicked check button unchanged; its tag tells the listener which row it belongs
	 * to.
	 */
	public void onClick(View v) {
		listener.itemClick(v);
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

}
