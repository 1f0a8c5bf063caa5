/*
 * IView contract with head setup, a wait indicator, a VerificationModel comment result, a
 * KeyValuePair list refresh and the HFDetailItem to show.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.HFDetailItem;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.VerificationModel;

import java.util.List;

public interface IHFDetailView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void setCommentResult(VerificationModel model);
	public void updateList(List<KeyValuePair> list);
	public void setDetailItem(HFDetailItem item);
}
