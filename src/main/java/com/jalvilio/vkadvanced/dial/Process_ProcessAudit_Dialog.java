package com.jalvilio.vkadvanced.dial;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvilio.vkadvanced.adapter.ProcessAuditAdapter;
import com.jalvilio.vkadvanced.bean.ProcessAudit;
import com.jalvilio.vkadvanced.databinding.DialogProcessAuditBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 流程申请选择审批人的对话框。点击一行后把该行的位置（Integer）发到 EventBus，
 * 由 ProcessApplyFragment.getDialog 取出审批人并关闭对话框。
 */
public class Process_ProcessAudit_Dialog extends DialogFragment {

    public static Process_ProcessAudit_Dialog newInstance(ArrayList<ProcessAudit> list) {
        Process_ProcessAudit_Dialog dialog = new Process_ProcessAudit_Dialog();
        Bundle bundle = new Bundle();
        // ProcessAudit must be Parcelable, or this call does not compile.
        bundle.putParcelableArrayList("list", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is non-null only when this fragment is shown as a dialog. Embedding it in a
        // layout would fail here.
        getDialog().setTitle("选择审批人");
        DialogProcessAuditBinding binding = DialogProcessAuditBinding.inflate(inflater, container, false);
        // The list is read from the arguments, so it is still there when the fragment is
        // recreated.
        ArrayList<ProcessAudit> list = getArguments().getParcelableArrayList("list");
        ProcessAuditAdapter adapter = new ProcessAuditAdapter(list);
        adapter.setOnItemClickListener(new ProcessAuditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts a bare Integer, so any Integer subscriber receives it. The dialog does not
                // dismiss itself here.
                EventBus.getDefault().post(position);
            }
        });
        binding.processAuditRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.processAuditRv.setAdapter(adapter);
        return binding.getRoot();
    }
}
