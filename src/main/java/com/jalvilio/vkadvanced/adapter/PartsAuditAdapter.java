/*
 * Binds each PartAudit record to a row of the item_partsaudit layout for a list view, and forwards
 * clicks on the row's three buttons to one listener set from outside. getView reuses a recycled
 * row when one is given, looks up its views through initHolderView, and tags the buttons with the
 * row position. It then decides which buttons show from the record's second state and its attached
 * file, and fills the text fields in addDatetoconvertView. The listener must be set with
 * setOnInnerItemClickListener before any button is clicked, because onClick calls it directly.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class PartsAuditAdapter extends MyBaseAdapter<PartAudit> implements
		View.OnClickListener {
	/**
	 * Receives every button click in every row, and is held until it is replaced through
	 * setOnInnerItemClickListener.
	 */
	private InnerItemClickListener listener;

	/**
	 * Callback given the clicked button itself, whose tag holds the row position set in getView.
	 */
	public interface InnerItemClickListener {
		public void itemClick(View v);
	}

	public PartsAuditAdapter(Activity act, List<PartAudit> lists) {
		super(act, lists);
	}

	/**
	 * Called for each visible row; the returned view is either the recycled convertView with fresh
	 * data or a newly inflated row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_partsaudit, null);
			holder = new ViewHolder();
			// Storing the holder on the row lets a later call for a recycled row reach the same
			// holder through getTag.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so the holder fields always point at this row's
		// views.
		initHolderView(holder, convertView);

		PartAudit pa = getItem(position);

		// The tags carry the row index, so the shared listener can tell which record a click
		// belongs to. They are reset on every call because a recycled row may have shown another
		// position.
		holder.item_pa_accept_btn.setTag(position);
		holder.item_pa_refuse_btn.setTag(position);
		holder.item_pa_attach_btn.setTag(position);

		holder.item_pa_accept_btn.setOnClickListener(this);
		holder.item_pa_refuse_btn.setOnClickListener(this);
		holder.item_pa_attach_btn.setOnClickListener(this);

		// Each branch sets both buttons' visibility explicitly, so a recycled row never keeps the
		// buttons of the record it showed before. HOLDON and HANDLING get one pair of captions,
		// APPLY gets another, and every other state hides both buttons.
		if (PartAudit.State2Type.HOLDON.equals(pa.getState2())
				|| pa.getState2().equals(PartAudit.State2Type.HANDLING)) {
			holder.item_pa_accept_btn.setText("受理");
			holder.item_pa_refuse_btn.setText("拒绝");
			holder.item_pa_accept_btn.setVisibility(View.VISIBLE);
			holder.item_pa_refuse_btn.setVisibility(View.VISIBLE);
		} else if (PartAudit.State2Type.APPLY.equals(pa.getState2())) {
			holder.item_pa_accept_btn.setText("已到货");
			holder.item_pa_refuse_btn.setText("已停产");
			holder.item_pa_accept_btn.setVisibility(View.VISIBLE);
			holder.item_pa_refuse_btn.setVisibility(View.VISIBLE);
		} else {
			holder.item_pa_accept_btn.setVisibility(View.GONE);
			holder.item_pa_refuse_btn.setVisibility(View.GONE);
		}

		// The attachment button appears only when the record names a non-empty file; both null and
		// "" hide it.
		String file = pa.getFile();
		if (file != null && file.length() > 0) {
			holder.item_pa_attach_btn.setVisibility(View.VISIBLE);
		} else {
			holder.item_pa_attach_btn.setVisibility(View.GONE);
		}

		addDatetoconvertView(holder, pa);
		return convertView;
	}

	/**
	 * Writes the record's fields into the row's text views, setting each field on every call so
	 * that no text from a recycled row survives.
	 */
	private void addDatetoconvertView(ViewHolder holder, PartAudit pa) {
		holder.item_pa_danhao_tv.setText(pa.getId());
		// Keeps the part of the add time before its last 'T', so "abcT12" shows "abc". The text
		// must contain a 'T', since lastIndexOf returns -1 otherwise and substring then throws.
		holder.item_pa_time_tv.setText(pa.getAddTime().substring(0,
				pa.getAddTime().lastIndexOf("T")));
		holder.item_pa_applyName_tv.setText(pa.getHandlName());
		holder.item_pa_handlerName_tv.setText(pa.getResultName());
		holder.item_pa_stateStr_tv.setText(pa.getStateStr());
		holder.item_pa_state2Str_tv.setText(pa.getState2Str());
		// Prefixes the count with "X", so a part number of 3 reads "X3".
		holder.item_pa_partscount_tv.setText("X" +pa.getPartNumber());

		// Code, shelf code and the in-price come from the nested part detail, and without it all
		// four fields are blanked rather than left as they were. The total uses the record's own
		// price, not the detail's.
		if (pa.getPartDetailInfo() != null) {
			holder.item_pa_code_tv.setText(pa.getPartDetailInfo().getCode());
			holder.item_shelf_code_tv.setText(pa.getPartDetailInfo()
					.getShelfCode());

			String priceIn = DecimalFormatUtil.format(pa.getPartDetailInfo()
					.getPriceIn());
			holder.item_pa_priceIn_tv.setText(priceIn);
			String priceTotal = DecimalFormatUtil.format(pa.getPrice());
			holder.item_pa_priceTotal_tv.setText(priceTotal);
		} else {
			holder.item_pa_code_tv.setText("");
			holder.item_shelf_code_tv.setText("");
			holder.item_pa_priceIn_tv.setText("");
			holder.item_pa_priceTotal_tv.setText("");
		}

		String applyName = pa.getApplyRemarks();
		String breed = pa.getBrand();
		String classify = pa.getProduct();
		String productType = pa.getProductType();

		// Null values become empty strings so the joined text below never shows the word "null".
		if (applyName == null) {
			applyName = "";
		}
		if (breed == null) {
			breed = "";
		}
		if (classify == null) {
			classify = "";
		}
		if (productType == null) {
			productType = "";
		}

		holder.item_pa_name_tv.setText(applyName);
		// Brand, product and product type are joined with single spaces, so an empty middle value
		// leaves two spaces: "A", null and "B" give "A  B".
		holder.item_pa_classfy_tv.setText(breed + " " + classify + " "
				+ productType);
	}

	/**
	 * 初始化holder
	 *
	 * @param holder
	 * @param convertView
	 */
	private void initHolderView(ViewHolder holder, View convertView) {
		holder.item_pa_danhao_tv = (TextView) convertView
				.findViewById(R.id.item_pa_danhao_tv);
		holder.item_pa_time_tv = (TextView) convertView
				.findViewById(R.id.item_pa_time_tv);
		holder.item_pa_code_tv = (TextView) convertView
				.findViewById(R.id.item_pa_code_tv);
		holder.item_shelf_code_tv = (TextView) convertView
				.findViewById(R.id.item_shelf_code_tv);
		holder.item_pa_name_tv = (TextView) convertView
				.findViewById(R.id.item_pa_name_tv);
		holder.item_pa_classfy_tv = (TextView) convertView
				.findViewById(R.id.item_pa_classfy_tv);
		holder.item_pa_applyName_tv = (TextView) convertView
				.findViewById(R.id.item_pa_applyName_tv);
		holder.item_pa_handlerName_tv = (TextView) convertView
				.findViewById(R.id.item_pa_handlerName_tv);
		holder.item_pa_priceIn_tv = (TextView) convertView
				.findViewById(R.id.item_pa_priceIn_tv);
		holder.item_pa_priceTotal_tv = (TextView) convertView
				.findViewById(R.id.item_pa_priceTotal_tv);
		holder.item_pa_stateStr_tv = (TextView) convertView
				.findViewById(R.id.item_pa_stateStr_tv);
		holder.item_pa_state2Str_tv = (TextView) convertView
				.findViewById(R.id.item_pa_state2Str_tv);
		holder.item_pa_state2Str_tv = (TextView) convertView
				.findViewById(R.id.item_pa_state2Str_tv);
		holder.item_pa_partscount_tv = (TextView) convertView
				.findViewById(R.id.item_pa_partscount_tv);

		holder.item_pa_accept_btn = (Button) convertView
				.findViewById(R.id.item_pa_accept_btn);
		holder.item_pa_refuse_btn = (Button) convertView
				.findViewById(R.id.item_pa_refuse_btn);
		holder.item_pa_attach_btn = (Button) convertView
				.findViewById(R.id.item_pa_attach_btn);
	}

	public void setOnInnerItemClickListener(
			InnerItemClickListener onInnerItemClickListener) {
		this.listener = onInnerItemClickListener;
	}

	/**
	 * Every button in every row routes here, and the view is passed on unchanged.
	 */
	public void onClick(View v) {
		listener.itemClick(v);
	}

	/**
	 * Caches the row's views so getView can reach them through the row's tag.
	 */
	class ViewHolder {

		TextView item_pa_danhao_tv;
		TextView item_pa_time_tv;
		TextView item_pa_code_tv;
		TextView item_pa_name_tv;
		TextView item_pa_classfy_tv;
		TextView item_pa_applyName_tv;
		TextView item_pa_handlerName_tv;
		TextView item_pa_priceIn_tv;
		TextView item_pa_priceTotal_tv;
		TextView item_pa_stateStr_tv;
		TextView item_pa_state2Str_tv;
		TextView item_shelf_code_tv;
		TextView item_pa_partscount_tv;

		Button item_pa_accept_btn;
		Button item_pa_refuse_btn;
		Button item_pa_attach_btn;

	}
}
