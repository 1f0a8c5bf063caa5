/*
 * Binds each PayStatus record to a row of the item_paystatus layout and forwards clicks on its
 * undo, edit and transt buttons to one listener set from outside. getView picks which buttons show
 * from the record's state and type, tags them with the row position, and fills the text fields,
 * replacing null strings with empty text. An optional PayStatusItem, given through
 * setCustomSetView, supplies the captions of the three custom fields. The pay captions are used
 * when the type is 2 and the receivable captions otherwise.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class PayStatusAdapter extends MyBaseAdapter<PayStatus> implements
		View.OnClickListener {

	private InnerItemClickListener listener;
	/**
	 * Supplies the captions for the three custom fields; while it is null, getView leaves those
	 * caption views untouched.
	 */
	private PayStatusItem payStatusItem = null;
	public interface InnerItemClickListener {
		public void itemClick(View v);
	}

	public PayStatusAdapter(Activity act, List<PayStatus> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_paystatus, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initHolderView(holder, convertView);

		PayStatus payStatus = getItem(position);
		// All three buttons start hidden, so a recycled row shows only what this record's state
		// allows.
		holder.paystatus_undo_btn.setVisibility(View.GONE);
		holder.paystatus_transt_btn.setVisibility(View.GONE);
		holder.paystatus_edit_btn.setVisibility(View.GONE);

		int state = payStatus.getState();
		int type = payStatus.getType();
		// State 1 shows undo and edit, with the undo caption chosen by type 2 versus any other
		// type. State 2 shows only transt. Any other state makes all three INVISIBLE, which,
		// unlike GONE, keeps their space in the layout.
		if (state == 1) {
			if (type == 2) {
				holder.paystatus_undo_btn.setText("已付");
			} else {
				holder.paystatus_undo_btn.setText("已收");
			}
			holder.paystatus_undo_btn.setVisibility(View.VISIBLE);
			holder.paystatus_edit_btn.setVisibility(View.VISIBLE);
		} else if(state == 2){
			holder.paystatus_transt_btn.setVisibility(View.VISIBLE);
		} else {
			holder.paystatus_undo_btn.setVisibility(View.INVISIBLE);
			holder.paystatus_transt_btn.setVisibility(View.INVISIBLE);
			holder.paystatus_edit_btn.setVisibility(View.INVISIBLE);
		}

		// Position tags and the listener are set on every button, hidden or not, so any click can
		// be mapped back to its row.
		holder.paystatus_undo_btn.setTag(position);
		holder.paystatus_edit_btn.setTag(position);
		holder.paystatus_transt_btn.setTag(position);
		holder.paystatus_undo_btn.setOnClickListener(this);
		holder.paystatus_edit_btn.setOnClickListener(this);
		holder.paystatus_transt_btn.setOnClickListener(this);

		// Appending "" turns the id into its text form before it is shown.
		holder.paystatus_danhao_tv.setText(payStatus.getID() + "");
		holder.paystatus_bianhao_tv.setText(payStatus.getCode() == null ? ""
				: payStatus.getCode());
		holder.paystatus_zhaiyao_tv.setText(payStatus.getRemark() == null ? ""
				: payStatus.getRemark());
		holder.paystatus_money_tv.setText(DecimalFormatUtil.format(payStatus
				.getMoney()));
		holder.paystatus_state_tv.setText(payStatus.getStateStr() == null ? ""
				: payStatus.getStateStr());

		// 按收付类型显示自定义设置的字段名称
		if (payStatusItem != null) {
			// Each caption gets a full-width colon appended, so a caption "A" reads "A：". Without
			// a PayStatusItem the caption views keep whatever text they already had, including
			// text left from a recycled row.
			if (type == 2) {
				holder.paystatus_zidingyi1_tv.setText(payStatusItem.getPayContent1Show() + "：");
				holder.paystatus_zidingyi2_tv.setText(payStatusItem.getPayContent2Show() + "：");
				holder.paystatus_zidingyi3_tv.setText(payStatusItem.getPayContent3Show() + "：");
			} else {
				holder.paystatus_zidingyi1_tv.setText(payStatusItem.getReceivabelContent1Show() + "：");
				holder.paystatus_zidingyi2_tv.setText(payStatusItem.getReceivabelContent2Show() + "：");
				holder.paystatus_zidingyi3_tv.setText(payStatusItem.getReceivabelContent3Show() + "：");
			}
		}
		// The custom values are filled whether or not captions were set, and a null value is shown
		// as empty text.
		holder.paystatus_zidingyi1_value_tv.setText(payStatus.getContent1() == null ? ""
				: payStatus.getContent1());
		holder.paystatus_zidingyi2_value_tv.setText(payStatus.getContent2() == null ? ""
				: payStatus.getContent2());
		holder.paystatus_zidingyi3_value_tv.setText(payStatus.getContent3() == null ? ""
				: payStatus.getContent3());
		return convertView;
	}

	private void initHolderView(ViewHolder holder, View convertView) {
		holder.paystatus_danhao_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_danhao_tv);
		holder.paystatus_bianhao_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_bianhao_tv);
		holder.paystatus_zidingyi1_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi1_tv);
		holder.paystatus_zidingyi1_value_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi1_value_tv);
		holder.paystatus_zidingyi2_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi2_tv);
		holder.paystatus_zidingyi2_value_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi2_value_tv);
		holder.paystatus_zidingyi3_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi3_tv);
		holder.paystatus_zidingyi3_value_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zidingyi3_value_tv);
		holder.paystatus_zhaiyao_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_zhaiyao_tv);
		holder.paystatus_money_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_money_tv);
		holder.paystatus_state_tv = (TextView) convertView
				.findViewById(R.id.item_paystatus_state_tv);

		holder.paystatus_undo_btn = (Button) convertView
				.findViewById(R.id.item_paystatus_undo_btn);
		holder.paystatus_edit_btn = (Button) convertView
				.findViewById(R.id.item_paystatus_edit_btn);
		holder.paystatus_transt_btn = (Button) convertView
				.findViewById(R.id.item_paystatus_transt_btn);
	}

	public void setOnInnerItemClickListener(
			InnerItemClickListener onInnerItemClickListener) {
		this.listener = onInnerItemClickListener;
	}

	/**
	 * Receives clicks from all three buttons of every row; the listener tells them apart from the
	 * view it gets and finds the row through its tag.
	 */
	public void onClick(View v) {
		listener.itemClick(v);
	}
	
	class ViewHolder {

		TextView paystatus_danhao_tv;
		TextView paystatus_bianhao_tv;
		TextView paystatus_zidingyi1_tv;
		TextView paystatus_zidingyi1_value_tv;
		TextView paystatus_zidingyi2_tv;
		TextView paystatus_zidingyi2_value_tv;
		TextView paystatus_zidingyi3_tv;
		TextView paystatus_zidingyi3_value_tv;
		TextView paystatus_zhaiyao_tv;
		TextView paystatus_money_tv;
		TextView paystatus_state_tv;

		Button paystatus_undo_btn;
		Button paystatus_edit_btn;
		Button paystatus_transt_btn;
	}
	
	/**
	 * Takes effect on rows bound after the call, and rows already on screen change only when
	 * getView runs for them again.
	 */
	public void setCustomSetView(PayStatusItem payStatusItem) {
		this.payStatusItem = payStatusItem;
	}
}
