package com.jalvilio.vkadvanced.frag;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.PartsAuditAdapter;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.DialogZoom;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IPartsAuditView;
import com.jalvilio.vkadvanced.presenter.PartsAutditPresenter;
import com.jalvilio.vkadvanced.view.XListView;

/**
 * 申请页的一页: 配件申请列表(按 state2 筛选, 空串为全部), 行布局、adapter 和按钮的处理同配件审核。
 */
public class ApplyPartPageFragment extends BaseFragment implements IPartsAuditView, XListView.IXListViewListener,
		PartsAuditAdapter.InnerItemClickListener {

	private View view;
	private XListView apply_page_lv;
	private TextView apply_page_null_tv;
	private IDialog waitDialog;
	private PartsAutditPresenter presenter;

	// 受理、拒绝的结果: 提示后刷新本页
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// A null obj means the request failed without a reply.
			VerificationModel ver = (VerificationModel) msg.obj;
			// The fragment may have been detached before the reply arrived. In that case nothing
			// is shown or reloaded.
			if (getActivity() == null)
				return;
			Toast.makeText(getActivity(), ver == null ? "网络异常，请检查网络设置" : ver.getMsg(), Toast.LENGTH_SHORT).show();
			// Reload only when Ret is "1". On failure the message is shown and the list is left
			// unchanged.
			if (ver != null && "1".equals(ver.getRet()))
				update();
		}
	};

	public static ApplyPartPageFragment newInstance(String state2) {
		ApplyPartPageFragment page = new ApplyPartPageFragment();
		Bundle args = new Bundle();
		args.putString("state2", state2);
		page.setArguments(args);
		return page;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_apply_page, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before the presenter, so showWait works during the first load.
		waitDialog = new WaitDialog();
		waitDialog.create(getActivity()).canCancel(true);
		presenter = new PartsAutditPresenter(this, getActivity(), this);
		// The filter must be set before update, so the very first page is already filtered.
		presenter.setState(getArguments().getString("state2"));
		presenter.setListview(apply_page_lv);
		// Any earlier update call returned early because presenter was null, so this is the first
		// real load.
		update();
	}

	@Override
	public void initView() {
		apply_page_lv = view.findViewById(R.id.apply_page_lv);
		apply_page_null_tv = view.findViewById(R.id.apply_page_null_tv);
		apply_page_lv.setRefreshTime("刚刚");
	}

	@Override
	public void addListener() {
		apply_page_lv.setXListViewListener(this);
		apply_page_null_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				update();
			}
		});
	}

	@Override
	public void initHead() {
	}

	/**
	 * 从第一页重新加载; 页面尚未创建时什么都不做。
	 */
	@Override
	public void update() {
		if (presenter == null)
			return;
		presenter.resetPage();
		presenter.updatePartsAudit();
	}

	@Override
	public void onRefresh() {
		update();
	}

	@Override
	public void onLoadMore() {
		// Continues from the current page. update, by contrast, resets to page one.
		presenter.isLoadMore();
		presenter.loadPartAuditList();
	}

	@Override
	public void itemClick(View v) {
		// Each button's tag must be an Integer row position, or this cast fails.
		PartAudit model = presenter.getPartAudit((Integer) v.getTag());
		// 待处理、处理中时受理为"已申请"、拒绝为"已拒绝", 否则为"已到货"、"已停产"
		boolean open = PartAudit.State2Type.HOLDON.equals(model.getState2())
				|| PartAudit.State2Type.HANDLING.equals(model.getState2());
		if (v.getId() == R.id.item_pa_attach_btn) {
			DialogZoom dia = new DialogZoom();
			Bundle b = new Bundle();
			b.putString("File", model.getFile());
			dia.setArguments(b);
			// Using the child fragment manager ties the dialog to this page's lifecycle.
			dia.show(getChildFragmentManager(), "DIALOG_ZOOM");
		} else if (v.getId() == R.id.item_pa_accept_btn) {
			presenter.applyWaiterUpdateState2(open ? PartAudit.State2Type.APPLY : PartAudit.State2Type.ARRIVAL, model.getId(), handler);
		} else if (v.getId() == R.id.item_pa_refuse_btn) {
			presenter.applyWaiterUpdateState2(open ? PartAudit.State2Type.REFUSE : PartAudit.State2Type.SHUTDOWN, model.getId(), handler);
		}
	}

	@Override
	public void showWait() {
		if (waitDialog != null)
			waitDialog.show();
	}

	@Override
	public void hideWait() {
		if (waitDialog != null)
			waitDialog.dismiss();
	}

	@Override
	public void showNull() {
		apply_page_null_tv.setVisibility(View.VISIBLE);
		apply_page_lv.setVisibility(View.GONE);
	}

	@Override
	public void hideNull() {
		apply_page_null_tv.setVisibility(View.GONE);
		apply_page_lv.setVisibility(View.VISIBLE);
	}

	@Override
	public void finishLoad() {
		apply_page_lv.stopLoadMore();
	}

	@Override
	public void endLoad() {
		// The last page has been reached: pull-up is turned off and any spinner left from the load
		// is cleared.
		apply_page_lv.setPullLoadEnable(false);
		hideWait();
	}

	@Override
	public void finishRefresh() {
		apply_page_lv.stopRefresh();
	}

	@Override
	public void resetLoadEnd() {
		// Undoes endLoad, so pulling up loads more again after a reload from page one.
		apply_page_lv.setPullLoadEnable(true);
	}
}
