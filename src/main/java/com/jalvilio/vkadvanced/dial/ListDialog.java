/*
 * Searchable pick-list dialog backed by the hosting activity's IUpdateListData. create pulls the
 * full list once and shows all of it. It keeps allList as the full data and selectedList as the
 * rows currently displayed. The search button refills both selectedList and the adapter with the
 * matches. A tap maps the displayed row back to its index in allList before handing it to
 * setSelected. create returns null when the activity lacks the interface, or after a network-error
 * toast when the list is empty, so callers must check it before show.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IUpdateListData;

import java.util.ArrayList;
import java.util.List;

public class ListDialog implements IDialog{
    private List<KeyValuePair> allList;
    /**
     * Mirrors the adapter's rows, so a ListView position indexes it directly; it must change
     * together with every refreshData call.
     */
    private List<KeyValuePair> selectedList = new ArrayList<KeyValuePair>();
    private Button btSearch;
    private EditText etSearch;
    private ArrayAdapter<KeyValuePair> adapter;
    private AlertDialog dialog;
    private LinearLayout search_layout;


    @Override
    public IDialog create(final Activity activity) {
        if (!(activity instanceof IUpdateListData)) {
            return null;
        }
        final IUpdateListData dataFrom = (IUpdateListData) activity;
        allList = dataFrom.getData();
        if (allList == null || allList.size() == 0) {
            Toast.makeText(activity, "网络异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Needed so row taps made before any search resolve against the full list.
        selectedList.addAll(allList);//刚开始时两者相等
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.dialog_list_layout, null);
        search_layout = (LinearLayout) view.findViewById(R.id.search_layout);
        etSearch = (EditText) view.findViewById(R.id.search_et);
        btSearch = (Button) view.findViewById(R.id.search_bt);
        ListView lv = (ListView) view.findViewById(R.id.lv_dialog_list);
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(getFilterList(etSearch.getText().toString()));
            }
        });
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        refreshData(allList);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is in the filtered list, and indexOf converts it to the full list's
                // index. For example, with allList [A, B, C] and a search leaving [C], position 0
                // gives C and setSelected(2). If equal entries repeat, indexOf picks the first.
                KeyValuePair bean = selectedList.get(position);
                int result = allList.indexOf(bean);
                if (result == -1) {
                    return;
                }
                dataFrom.setSelected(result);
                dismiss();
            }
        });
        lv.setAdapter(adapter);
        builder.setView(view);
        dialog = builder.create();
        return this;

    }

    /**
     * Only valid after a successful create, since search_layout is assigned there.
     */
    public void setSearchVisibility(boolean visible) {
        search_layout.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    private void refreshData(List<KeyValuePair> dataList) {
        adapter.clear();
        adapter.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 通过输入框的文本来筛选结果
     */
    private List<KeyValuePair> getFilterList(String search) {
        // Reuses selectedList itself, so the returned list is the one the click handler reads.
        // Matching is a case-sensitive substring test on getText, and an empty search matches
        // every entry.
        selectedList.clear();
        for (KeyValuePair pair : allList) {
            if (pair.getText().contains(search)) {
                selectedList.add(pair);
            }
        }
        return selectedList;
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }
}
