/*
 * Single-choice list of signed companies built on BaseQuickAdapter, where each row shows name,
 * service phone and a checkbox. The click listener set in the constructor keeps mSelectedPosition
 * in step with the beans' selected flags and the checkboxes on screen, and convert redraws a
 * checkbox from its bean's flag. setSelectedPosition and getSelectedData use the same index, and
 * resetSelected clears only that index.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilio.common.ui.view.TCheckBox;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.CommpanySigned;

import java.util.List;

public class CommpanySignedAdapter extends BaseQuickAdapter<CommpanySigned, BaseViewHolder> {

    /**
     * Index of the selected row, -1 when none is selected.
     */
    private int mSelectedPosition = -1;

    public CommpanySignedAdapter() {
        super(R.layout.item_commpany_signed);

        // 单选：点击时手动更新选中状态
        setOnItemClickListener((adapter, view, position) -> {
            List<CommpanySigned> data = getData();

            //触发点击的位置与之前选中的位置一致
            if (mSelectedPosition == position) {
                return;
            }

            // The bean and the clicked checkbox are updated directly, which avoids rebinding the
            // row.
            data.get(position).setSelected(true);
            ((TCheckBox) view.findViewById(R.id.check_box)).setCheck(true);

            //将之前选中的位置状态变为false
            if (mSelectedPosition != -1) {
                data.get(mSelectedPosition).setSelected(false);
                // getViewByPosition gives null when the old row is off screen; that row is then
                // rebound so convert reads the cleared flag.
                View oldCheckBox = getViewByPosition(mSelectedPosition, R.id.check_box);
                if (oldCheckBox != null) {
                    ((TCheckBox) oldCheckBox).setCheck(false);
                } else {
                    notifyItemChanged(mSelectedPosition);
                }
            }

            //记录当前选中的位置
            mSelectedPosition = position;
        });
    }

    /**
     * Only the index goes back to -1; the beans' selected flags and the checkboxes keep their
     * state.
     */
    public void resetSelected() {
        mSelectedPosition = -1;
    }

    public void setSelectedPosition(int position) {
        List<CommpanySigned> data = getData();

        // Positions past the end are ignored; the previously selected bean is not cleared here.
        if (position >= data.size()) {
            return;
        }

        data.get(position).setSelected(true);
        notifyItemChanged(position);

        mSelectedPosition = position;
    }

    public CommpanySigned getSelectedData() {
        List<CommpanySigned> data = getData();

        // Returns null when nothing is selected or the stored index is past the current data size.
        if (mSelectedPosition != -1 && mSelectedPosition < data.size()) {
            return data.get(mSelectedPosition);
        }

        return null;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommpanySigned bean) {
        Context context = getContext();

        String name = bean.getCompanyName();
        String servicePhone = bean.getServicePhone();

        // Both strings come from format resources with the name and phone filled in.
        holder.setText(R.id.name,
                context.getString(R.string.signing_outlets_name, name));

        holder.setText(R.id.service_phone,
                context.getString(R.string.signing_outlets_service_phone, servicePhone));

        ((TCheckBox) holder.getView(R.id.check_box)).setCheck(bean.isSelect());
    }
}
