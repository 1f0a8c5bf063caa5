/*
 * Lets the user pick one signing outlet for a task and save that choice. onCreate builds the
 * toolbar, the refreshable list and its adapter, reads task_id and requests the outlets, and then
 * observes two TaskViewModel results. The outlet list fills the list or shows an empty view. The
 * save result shows a toast and closes the screen on success.
 */
package com.jalvilio.vkadvanced.ui;

import android.os.Bundle;
import android.view.View;

import com.jalvilio.common.recycler.helper.RecyclerViewHelper;
import com.jalvilio.common.utils.StatusBarUtil;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.CommpanySignedAdapter;
import com.jalvilio.vkadvanced.base.BaseBVActivity;
import com.jalvilio.vkadvanced.bean.CommpanySigned;
import com.jalvilio.vkadvanced.databinding.ActivitySigningOutletsBinding;
import com.jalvilio.vkadvanced.vm.task.TaskViewModel;

public class CommpanySignedActivity extends BaseBVActivity<ActivitySigningOutletsBinding, TaskViewModel> implements View.OnClickListener {

    /**
     * Task the chosen outlet is saved against; it is -1 when the launching intent has no task_id
     * extra.
     */
    private int taskId;
    private CommpanySignedAdapter mAdapter;
    private RecyclerViewHelper<CommpanySigned> mRVHelper;

    @Override
    protected Class<TaskViewModel> getViewModelClass() {
        return TaskViewModel.class;
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initObser();
    }

    private void initObser() {
        // Refresh ends on every delivery. A non-empty list clears the old selection before its
        // rows are replaced; a null or empty list shows the empty view and hides the save button.
        mViewModel.getCommpanySignedLive().observe(this, list -> {
            mRVHelper.finishRefresh();
            if (null != list && list.size() > 0) {
                mBinding.btnSave.setVisibility(View.VISIBLE);
                mAdapter.resetSelected();
                mRVHelper.setData(list);
            } else {
                mAdapter.setUseEmpty(true);
                mBinding.btnSave.setVisibility(View.GONE);
            }
        });
        // The message is shown whether or not the save worked; only a successful save closes the
        // screen.
        mViewModel.getSubmitCommpanySignedLive().observe(this, resqult -> {
            dismissWaitDialog();
            showToast(resqult.getMessage());
            if (resqult.isSuccess()) {
                finish();
            }
        });
    }

    private void initView() {
        StatusBarUtil.setViewsPadding(mBinding.toolbar);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.btnSave.setOnClickListener(this);
        mAdapter = new CommpanySignedAdapter();
        // Pull-to-refresh resets paging and reloads the whole list. Load-more is off, so the
        // pageIndex and pageSize the listener receives are not used.
        mRVHelper = new RecyclerViewHelper.Builder<>(this, mBinding.recyclerView, mAdapter, mBinding.refreshLayout)
                .showItemDecoration(false)
                .setRefreshListener((pageIndex, pageSize) -> {
                    mRVHelper.resetPage();
                    loadData();
                })
                .setEnableLoadMore(false).build();
        mAdapter.setEmptyView(R.layout.error_empty_view);
        // The first load is requested here, before onCreate goes on to register the observers in
        // initObser.
        initData();
    }

    private void initData() {
        taskId = getIntent().getIntExtra("task_id", -1);
        if (taskId == -1) {
            showToast("数据加载错误, 请重试");
            finish();
        }
        loadData();
    }

    private void loadData() {
        // The request takes no arguments, so taskId plays no part in which outlets are listed.
        mViewModel.getSigningOutletsData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // A null value means no row is selected; the user then gets only a toast and nothing
            // is submitted.
            CommpanySigned selectedData = mAdapter.getSelectedData();
            if (null == selectedData) {
                showToast("请选择签约网点");
            } else {
                showWaitDialog("保存中");
                // The wait dialog opened above is dismissed in the submit observer registered in
                // initObser.
                mViewModel.saveCommpanySigned(taskId, selectedData);
            }
        }
    }
}
