/*
 * Fragment that fills one task-detail page from a Task: contact fields, then a completion table,
 * user feedback, return details, two money tables and a write-off cause, each panel in its own
 * method. Either onCreateView or initDatas inflates pager_detail4, whichever runs first, and both
 * guard on view being null, so initView binds the widgets once per instance. initView then hides
 * rows named in a comma-separated shared-preference list and sets two custom labels. initDatas
 * runs after that and hides whole tables by comparing the task's numeric state against fixed
 * values. The attached activity, when it is a StartActListener, receives the call request from the
 * second phone row.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.Tools;

import java.text.DecimalFormat;

/**
 * Page fragment that the hosting task-detail activity drives through InitDataListener; its widget
 * fields stay null until initView has run on an inflated view.
 */
public class DetailPage4Fragment extends BaseFragment implements TaskDetailAdvanceActivity.InitDataListener {
    private View view;// 详情内容

    // panel1
    private TextView detail3_from_tv;
    private TextView detail3_tel_tv;
    private TextView detail3_tcode_tv;
    private TextView detail3_tel2_tv;
    private TextView detail3_tel2now_tv;
    private TextView detail3_customtype_tv;

    private TableRow detail3_from_tr;
    private TableRow detail3_tel_tr;
    private TableRow detail3_tcode_tr;
    private TableRow detail3_tel2_tr;
    private TableRow detail3_customtype_tr;

    private TextView detail3_from_text;
    private TextView detail3_tcode_text;

    // panel2
    private TableLayout detail3_finish_tl;
    private TextView detail3_waiter_tv;
    private TextView detail3_fee_tv;
    private TextView detail3_ptask_tv;
    private TextView detail3_ftime_tv;
    private TextView detail3_fmoney_tv;
    private TextView detail3_fmsg_tv;

    private TableRow detail3_waiter_tr;
    private TableRow detail3_fee_tr;
    private TableRow detail3_ptask_tr;
    private TableRow detail3_ftime_tr;
    private TableRow detail3_fmoney_tr;
    private TableRow detail3_fmsg_tr;

    // panel3
    private TableLayout detail3_user_tl;
    private TextView detail3_ufee_tv;
    private TextView detail3_uscore_tv;
    private TextView detail3_uresult_tv;

    private TableRow detail3_ufee_tr;
    private TableRow detail3_uscore_tr;
    private TableRow detail3_uresult_tr;

    // panel4
    private TableLayout detail3_other_tl;
    private TextView detail3_ocancel_tv;
    private TextView detail3_osure_tv;
    private TextView detail3_oout_tv;
    private TextView detail3_omsg_tv;
    private TextView detail3_opart_tv;

    private TableRow detail3_ocancel_tr;
    private TableRow detail3_osure_tr;
    private TableRow detail3_oout_tr;
    private TableRow detail3_omsg_tr;
    private TableRow detail3_opart_tr;

    private TableLayout detail3_pay_fee_tl;
    private TextView detail3_in_repair_tv;
    private TextView detail3_out_repair_tv;
    private TextView detail3_result_get_tv;
    private TextView detail3_hand_sure_tv;
    private TextView detail3_come_on_tv;
    private TextView detail3_get_pay_tv;

    private TableRow detail3_in_repair_tr;
    private TableRow detail3_out_repair_tr;
    private TableRow detail3_result_get_tr;
    private TableRow detail3_hand_sure_tr;
    private TableRow detail3_come_on_tr;
    private TableRow detail3_get_pay_tr;

    private TableLayout detail3_sell_tl;
    private TextView detail3_sell_all_tv;
    private TextView detail3_all_get_tv;
    private TextView detail3_sure_get_tv;

    private TableRow detail3_sell_all_tr;
    private TableRow detail3_all_get_tr;
    private TableRow detail3_sure_get_tr;

    // panel7
    private TableLayout detail3_sure_tl;
    private TextView detail3_scause_tv;

    private TableRow detail3_scause_tr;

    /**
     * Set in onAttach only when the activity implements StartActListener; otherwise it stays null
     * and tapping the second-phone action does nothing.
     */
    private StartActListener listener;

    @Override
    public void onAttach(Activity activity) {
        // Without this cast the click handler built in initPanel1 has no target.
        super.onAttach(activity);
        if (activity instanceof StartActListener) {
            listener = (StartActListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. When initDatas has already inflated and filled the layout,
        // that view is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.pager_detail4, null);
            initView();
        }
        return view;
    }

    /**
     * Binds every field to its widget in the inflated view, so view must be non-null first. Both
     * callers inflate and call this only when view is null, which keeps the lookups to one pass
     * per fragment instance.
     */
    private void initView() {
        this.detail3_from_tv = (TextView) view.findViewById(R.id.detail3_from_tv);
        this.detail3_tel_tv = (TextView) view.findViewById(R.id.detail3_tel_tv);
        this.detail3_tcode_tv = (TextView) view.findViewById(R.id.detail3_tcode_tv);
        this.detail3_tel2_tv = (TextView) view.findViewById(R.id.detail3_tel2_tv);
        this.detail3_tel2now_tv = (TextView) view.findViewById(R.id.detail3_tel2now_tv);
        this.detail3_customtype_tv = view.findViewById(R.id.detail3_customtype_tv);
        this.detail3_from_text = view.findViewById(R.id.detail3_from_text);
        this.detail3_tcode_text = view.findViewById(R.id.detail3_tcode_text);
        this.detail3_finish_tl = view.findViewById(R.id.detail3_finish_tl);
        this.detail3_waiter_tv = view.findViewById(R.id.detail3_waiter_tv);
        this.detail3_fee_tv = view.findViewById(R.id.detail3_fee_tv);
        this.detail3_ptask_tv = view.findViewById(R.id.detail3_ptask_tv);
        this.detail3_ftime_tv = view.findViewById(R.id.detail3_ftime_tv);
        this.detail3_fmoney_tv = view.findViewById(R.id.detail3_fmoney_tv);
        this.detail3_fmsg_tv = view.findViewById(R.id.detail3_fmsg_tv);
        this.detail3_ptask_tr = view.findViewById(R.id.detail3_ptask_tr);
        this.detail3_fmoney_tr = view.findViewById(R.id.detail3_fmoney_tr);
        this.detail3_user_tl = view.findViewById(R.id.detail3_user_tl);
        this.detail3_ufee_tv = view.findViewById(R.id.detail3_ufee_tv);
        this.detail3_uscore_tv = view.findViewById(R.id.detail3_uscore_tv);
        this.detail3_uresult_tv = view.findViewById(R.id.detail3_uresult_tv);
        this.detail3_other_tl = view.findViewById(R.id.detail3_other_tl);
        this.detail3_ocancel_tr = view.findViewById(R.id.detail3_ocancel_tr);
        this.detail3_osure_tr = view.findViewById(R.id.detail3_osure_tr);
        this.detail3_oout_tr = view.findViewById(R.id.detail3_oout_tr);
        this.detail3_omsg_tr = view.findViewById(R.id.detail3_omsg_tr);
        this.detail3_opart_tr = view.findViewById(R.id.detail3_opart_tr);
        this.detail3_ocancel_tv = view.findViewById(R.id.detail3_ocancel_tv);
        this.detail3_osure_tv = view.findViewById(R.id.detail3_osure_tv);
        this.detail3_oout_tv = view.findViewById(R.id.detail3_oout_tv);
        this.detail3_omsg_tv = view.findViewById(R.id.detail3_omsg_tv);
        this.detail3_opart_tv = view.findViewById(R.id.detail3_opart_tv);
        this.detail3_pay_fee_tl = view.findViewById(R.id.detail3_pay_fee_tl);
        this.detail3_in_repair_tv = view.findViewById(R.id.detail3_in_repair_tv);
        this.detail3_out_repair_tv = view.findViewById(R.id.detail3_out_repair_tv);
        this.detail3_result_get_tv = view.findViewById(R.id.detail3_result_get_tv);
        this.detail3_hand_sure_tv = view.findViewById(R.id.detail3_hand_sure_tv);
        this.detail3_come_on_tv = view.findViewById(R.id.detail3_come_on_tv);
        this.detail3_get_pay_tv = view.findViewById(R.id.detail3_get_pay_tv);
        this.detail3_sell_tl = view.findViewById(R.id.detail3_sell_tl);
        this.detail3_sell_all_tv = view.findViewById(R.id.detail3_sell_all_tv);
        this.detail3_all_get_tv = view.findViewById(R.id.detail3_all_get_tv);
        this.detail3_sure_get_tv = view.findViewById(R.id.detail3_sure_get_tv);
        this.detail3_sure_tl = view.findViewById(R.id.detail3_sure_tl);
        this.detail3_scause_tv = view.findViewById(R.id.detail3_scause_tv);

        this.detail3_from_tr = view.findViewById(R.id.detail3_from_tr);
        this.detail3_tel_tr = view.findViewById(R.id.detail3_tel_tr);
        this.detail3_tcode_tr = view.findViewById(R.id.detail3_tcode_tr);
        this.detail3_tel2_tr = view.findViewById(R.id.detail3_tel2_tr);
        this.detail3_customtype_tr = view.findViewById(R.id.detail3_customtype_tr);
        this.detail3_waiter_tr = view.findViewById(R.id.detail3_waiter_tr);
        this.detail3_fee_tr = view.findViewById(R.id.detail3_fee_tr);
        this.detail3_ftime_tr = view.findViewById(R.id.detail3_ftime_tr);
        this.detail3_fmsg_tr = view.findViewById(R.id.detail3_fmsg_tr);
        this.detail3_ufee_tr = view.findViewById(R.id.detail3_ufee_tr);
        this.detail3_uscore_tr = view.findViewById(R.id.detail3_uscore_tr);
        this.detail3_uresult_tr = view.findViewById(R.id.detail3_uresult_tr);
        this.detail3_in_repair_tr = view.findViewById(R.id.detail3_in_repair_tr);
        this.detail3_out_repair_tr = view.findViewById(R.id.detail3_out_repair_tr);
        this.detail3_result_get_tr = view.findViewById(R.id.detail3_result_get_tr);
        this.detail3_hand_sure_tr = view.findViewById(R.id.detail3_hand_sure_tr);
        this.detail3_come_on_tr = view.findViewById(R.id.detail3_come_on_tr);
        this.detail3_get_pay_tr = view.findViewById(R.id.detail3_get_pay_tr);
        this.detail3_sell_all_tr = view.findViewById(R.id.detail3_sell_all_tr);
        this.detail3_all_get_tr = view.findViewById(R.id.detail3_all_get_tr);
        this.detail3_sure_get_tr = view.findViewById(R.id.detail3_sure_get_tr);
        this.detail3_scause_tr = view.findViewById(R.id.detail3_scause_tr);

        // Runs after every row field is bound, because the hide list and the label update both
        // reach those fields; the panel methods called later from initDatas may hide further rows
        // but never show these again.
        initRawVisitable();
        initCustomNames();
    }

    /**
     * Reads the hidden-field setting stored under "commentSet"/"TaskDetailHide" and hides each row
     * whose label appears in it. Labels are matched exactly, with no trimming, so a list item with
     * a space around it matches no case.
     */
    private void initRawVisitable() {
        String hiddensStr = CommonUtils.getSharedString(getContext(), "commentSet", "TaskDetailHide");
        // For example "来电,评价" splits into two labels, hiding the caller-phone row and the score
        // row; an empty string splits into a single empty label, which matches no case, so nothing
        // is hidden.
        String[] hiddens = hiddensStr.split(",");
        for (String hide : hiddens) {
            // Labels not listed here fall through the switch with no effect, and a repeated label
            // just sets GONE again.
            switch (hide) {
                case "来电":
                    detail3_tel_tr.setVisibility(View.GONE);
                    break;
                case "单据号码":
                    detail3_tcode_tr.setVisibility(View.GONE);
                    break;
                case "其他电话":
                    detail3_tel2_tr.setVisibility(View.GONE);
                    break;
                case "客户类型":
                    detail3_customtype_tr.setVisibility(View.GONE);
                    break;
                case "信息来源":
                    detail3_from_tr.setVisibility(View.GONE);
                    break;
                case "服务人员":
                    detail3_waiter_tr.setVisibility(View.GONE);
                    break;
                case "收费金额":
                    detail3_fee_tr.setVisibility(View.GONE);
                    break;
                case "是否交单":
                    detail3_ptask_tr.setVisibility(View.GONE);
                    break;
                case "是否收款":
                    detail3_fmoney_tr.setVisibility(View.GONE);
                    break;
                case "完成时间":
                    detail3_ftime_tr.setVisibility(View.GONE);
                    break;
                case "完工备注":
                    detail3_fmsg_tr.setVisibility(View.GONE);
                    break;
                case "收费人员":
                    detail3_ufee_tr.setVisibility(View.GONE);
                    break;
                case "评价":
                    detail3_uscore_tr.setVisibility(View.GONE);
                    break;
                case "回访结果":
                    detail3_uresult_tr.setVisibility(View.GONE);
                    break;
                case "退单信息":
                    detail3_ocancel_tr.setVisibility(View.GONE);
                    break;
                case "退单审核":
                    detail3_osure_tr.setVisibility(View.GONE);
                    break;
                case "未录原因":
                    detail3_oout_tr.setVisibility(View.GONE);
                    break;
                case "退回备注":
                    detail3_omsg_tr.setVisibility(View.GONE);
                    break;
                case "更换配件":
                    detail3_opart_tr.setVisibility(View.GONE);
                    break;
                case "保内结算":
                    detail3_in_repair_tr.setVisibility(View.GONE);
                    break;
                case "保外结算":
                    detail3_out_repair_tr.setVisibility(View.GONE);
                    break;
                case "厂商提成":
                    detail3_result_get_tr.setVisibility(View.GONE);
                    break;
                case "师傅结算":
                    detail3_hand_sure_tr.setVisibility(View.GONE);
                    break;
                case "正负激励":
                    detail3_come_on_tr.setVisibility(View.GONE);
                    break;
                case "用户收款":
                    detail3_get_pay_tr.setVisibility(View.GONE);
                    break;
                case "销售总额":
                    detail3_sell_all_tr.setVisibility(View.GONE);
                    break;
                case "总额提成":
                    detail3_all_get_tr.setVisibility(View.GONE);
                    break;
                case "毛利提成":
                    detail3_sure_get_tr.setVisibility(View.GONE);
                    break;
                case "核销信息":
                    detail3_scause_tr.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Replaces the captions of the bill-code and info-source rows with the names CommonUtils
     * returns for those two keys, each followed by a colon.
     */
    private void initCustomNames() {
        detail3_tcode_text.setText(CommonUtils.getCustomName(getContext(), "单据号码") + ":");
        detail3_from_text.setText(CommonUtils.getCustomName(getContext(), "信息来源") + ":");
    }


    /**
     * Both listener entry points share one path, so initData behaves exactly like initDatas.
     */
    @Override
    public void initData(Task task, Activity act) {
        initDatas(task, act);
    }

    /**
     * Entry point the activity calls with a task; it can run before onCreateView, so it may create
     * the view itself. It then fills the seven panels in a fixed order. Nothing in this class sets
     * a view back to VISIBLE, so a second call on the same view keeps every row and table an
     * earlier call hid.
     */
    @Override
    public void initDatas(Task task, Activity act) {
        // A null task leaves the page untouched, and the view is not inflated in that case.
        if (task == null) {
            return;
        }
        if (view == null) {
            // Uses the activity's inflater because getContext-based inflation is not available
            // before the fragment has a view; onCreateView later returns this same view instead of
            // inflating again.
            view = LayoutInflater.from(act).inflate(R.layout.pager_detail4, null);
            initView();
        }
        // Panel 1 fills regardless of state; the later panels each parse task.getState() on their
        // own, so a non-numeric state throws NumberFormatException in initPanel2 after panel 1 is
        // already filled.
        initPanel1(task);
        initPanel2(task);
        initPanel3(task);
        initPanel4(task);
        initPanel5(task);
        initPanel6(task);
        initPanel7(task);
    }

    /**
     * For state below 11 hides detail3_pay_fee_tl; otherwise writes the extend's total sales,
     * sales commissions and sales gross into the three sell rows.
     */
    private void initPanel6(Task task) {
        if (Integer.parseInt(task.getState()) < 11) {
            detail3_pay_fee_tl.setVisibility(View.GONE);
        } else {
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 3.0 shows
            // as "3" and 12.5 as "12.5".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            double sellAll = task.getExtend().getTotalSales();
            double allGet = task.getExtend().getSalesCommissions();
            double sureGet = task.getExtend().getSalesGross();
            detail3_sell_all_tv.setText(decimalFormat.format(sellAll));
            detail3_all_get_tv.setText(decimalFormat.format(allGet));
            detail3_sure_get_tv.setText(decimalFormat.format(sureGet));

            // Selected state is what a TextView needs for marquee scrolling, which applies if the
            // layout gives these views that ellipsize mode.
            detail3_sell_all_tv.setSelected(true);
            detail3_all_get_tv.setSelected(true);
            detail3_sure_get_tv.setSelected(true);
        }
    }

    /**
     * For state below 11 hides detail3_sell_tl; otherwise writes six amounts formatted like
     * initPanel6. Four come from task.getExtend() and two, hand calculation and user settlement,
     * from the task itself.
     */
    private void initPanel5(Task task) {
        if (Integer.parseInt(task.getState()) < 11) {
            detail3_sell_tl.setVisibility(View.GONE);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            double in_repair = task.getExtend().getMasterSettlement();
            double out_repair = task.getExtend().getMasterOuterSettlement();
            double result_get = task.getExtend().getSettlementFee();
            double hand_sure = task.getHandCalMoney();
            double come_on = task.getExtend().getIncentiveMoney();
            double get_pay = task.getUserSettlement();
            detail3_in_repair_tv.setText(decimalFormat.format(in_repair));
            detail3_out_repair_tv.setText(decimalFormat.format(out_repair));
            detail3_result_get_tv.setText(decimalFormat.format(result_get));
            detail3_hand_sure_tv.setText(decimalFormat.format(hand_sure));
            detail3_come_on_tv.setText(decimalFormat.format(come_on));
            detail3_get_pay_tv.setText(decimalFormat.format(get_pay));

            detail3_in_repair_tv.setSelected(true);
            detail3_out_repair_tv.setSelected(true);
            detail3_result_get_tv.setSelected(true);
            detail3_hand_sure_tv.setSelected(true);
            detail3_come_on_tv.setSelected(true);
            detail3_get_pay_tv.setSelected(true);
        }
    }

    /**
     * Shows the write-off cause table only when state is exactly 7, taking its text from
     * getCancelReason2.
     */
    private void initPanel7(Task task) {
        if (Integer.parseInt(task.getState()) != 7) {
            detail3_sure_tl.setVisibility(View.GONE);
        } else {
            if (task.getCancelReason2() == null) {
                detail3_scause_tv.setText("");
            } else {
                // Both a missing reason and the literal string "null" show as empty text.
                detail3_scause_tv.setText((task.getCancelReason2() == null || task.getCancelReason2().equals("null")) ? "" : task.getCancelReason2());
            }
        }
    }

    /**
     * Return details appear only for state exactly 6. Each of the five values is shown in its row
     * unless it is null, empty or the literal "null", in which case that row is hidden.
     */
    private void initPanel4(Task task) {
        if (Integer.parseInt(task.getState()) != 6) {
            detail3_other_tl.setVisibility(View.GONE);
        } else {
            // Records whether any row got a value, so the table can be dropped when all five are
            // absent.
            boolean has = false;
            if (task.getCancelReason() == null || task.getCancelReason().toString().length() <= 0
                    || task.getCancelReason().equals("null")) {
                detail3_ocancel_tr.setVisibility(View.GONE);
            } else {
                has = true;
                detail3_ocancel_tv.setText(task.getCancelReason());
                detail3_ocancel_tv.setSelected(true);
            }
            if (task.getCancelReason2() == null || task.getCancelReason2().toString().length() <= 0
                    || task.getCancelReason2().equals("null")) {
                detail3_osure_tr.setVisibility(View.GONE);
            } else {
                has = true;
                detail3_osure_tv.setText(task.getCancelReason2());
                detail3_osure_tv.setSelected(true);
            }
            if (task.getNoEntryReason() == null || task.getNoEntryReason().toString().length() <= 0
                    || task.getNoEntryReason().equals("null")) {
                detail3_oout_tr.setVisibility(View.GONE);
            } else {
                has = true;
                detail3_oout_tv.setText(task.getNoEntryReason());
                detail3_oout_tv.setSelected(true);
            }
            if (task.getUnFinishRemark() == null
                    || task.getUnFinishRemark().toString().length() <= 0
                    || task.getUnFinishRemark().equals("null")) {
                detail3_omsg_tr.setVisibility(View.GONE);
            } else {
                has = true;
                // Unlike the other four rows, this text view is not marked selected.
                detail3_omsg_tv.setText(task.getUnFinishRemark());
            }
            if (task.getChange() == null || task.getChange().toString().length() <= 0
                    || task.getChange().equals("null")) {
                detail3_opart_tr.setVisibility(View.GONE);
            } else {
                has = true;
                detail3_opart_tv.setText(task.getChange());
                detail3_opart_tv.setSelected(true);
            }
            // For example, with only a cancel reason present, has is true and the table stays with
            // one visible row; with none of the five, the whole table is hidden.
            if (!has) {
                detail3_other_tl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feedback table is shown only once state reaches 15; below that it is hidden and nothing is
     * filled.
     */
    private void initPanel3(Task task) {
        if (Integer.parseInt(task.getState()) < 15) {
            detail3_user_tl.setVisibility(View.GONE);
        } else {
            String ufee = task.getWaiterName();
            String uscore = task.getWorkScore();
            ufee = ufee == null ? "" : ufee;
            // The unit suffix is added only to a present score: "4" becomes "4分", while null
            // becomes an empty string without a suffix.
            uscore = uscore == null ? "" : uscore + "分";
            detail3_ufee_tv.setText(ufee);
            detail3_uscore_tv.setText(uscore);
            if (task.getComment() == null) {
                detail3_uresult_tv.setText("");
            } else {
                // The comment is blanked both when null and when it holds the text "null".
                detail3_uresult_tv.setText((task.getComment() == null || task.getComment().equals("null")) ? "" : task.getComment());
            }
            detail3_ufee_tv.setSelected(true);
            detail3_uscore_tv.setSelected(true);
        }
    }

    /**
     * Completion table needs state 11 or higher. It shows the waiter, the charge string from
     * getMoneyStr, the finish time and the work postscript; the submitted and received rows appear
     * only when their flags equal 1.
     */
    private void initPanel2(Task task) {
        if (Integer.parseInt(task.getState()) < 11) {
            detail3_finish_tl.setVisibility(View.GONE);
        } else {
            detail3_waiter_tv.setText(task.getWaiterShow());
            // getMoneyStr parses three price strings, so a null or non-numeric price throws here
            // before the remaining rows are filled.
            String temp = getMoneyStr(task);
            detail3_fee_tv.setText(temp);
            detail3_waiter_tv.setSelected(true);
            detail3_fee_tv.setSelected(true);
            // Any value other than 1 hides the row instead of showing a negative status.
            if (task.getIsSubmit() == 1) {
                detail3_ptask_tv.setText("已交单");
                detail3_ptask_tv.setSelected(true);
            } else {
                detail3_ptask_tr.setVisibility(View.GONE);
            }
            temp = task.getFinishTime();
            // A present finish time is passed through the Tools date helper before display; a null
            // one shows as empty.
            temp = temp == null ? ""
                    : Tools.NosubstringexpectantDateForString(task.getFinishTime());
            detail3_ftime_tv.setText(temp);
            if (task.getIsReceivables() == 1) {
                detail3_fmoney_tv.setText("已收款");
                detail3_fmoney_tv.setSelected(true);
            } else {
                detail3_fmoney_tr.setVisibility(View.GONE);
            }
            temp = (task.getWorkPostscript() == null ? ""
                    : task.getWorkPostscript());
            detail3_fmsg_tv.setText(temp);
        }
    }

    /**
     * Builds the charge text from the three price parts plus what was already collected. Online
     * payment takes precedence over the finished amount as the collected value, and the breakdown
     * is shown only when some price part is not near zero.
     */
    private String getMoneyStr(Task task) {
        String money = "";
        double onlineMoney = task.getOnlinePayMoneyShow();
        double moneyFinish = task.getMoneyFinish();

        // Each price is trimmed then parsed; a null or non-numeric string throws, so callers must
        // pass tasks with all three prices set.
        float priceService = Float.parseFloat(task.getPriceService().trim());
        float priceMaterials = Float.parseFloat(task.getPriceMaterials().trim());
        float priceAppend = Float.parseFloat(task.getPriceAppend().trim());

        String temp = "";
        // Collected amount example: onlineMoney 0 and moneyFinish 70 give temp "70"; onlineMoney
        // 30 gives "30" whatever moneyFinish is.
        if (onlineMoney > 0) {
            temp = new DecimalFormat("#.##").format(onlineMoney);
        } else if (moneyFinish > 0) {
            temp = new DecimalFormat("#.##").format(moneyFinish);
        }
        // Near-zero check: negative prices also pass it. In that case only an online payment is
        // shown, as plain double text, for example 30.0 becomes "30.0"; otherwise the result is
        // empty.
        if (priceService < 0.0001 && priceMaterials < 0.00001
                && priceAppend < 0.00001) {
            if (onlineMoney > 0) {
                money = onlineMoney + "";
            } else {
                money = "";
            }
        } else {
            // For prices "50", "20" and "0" with 70 collected the result is
            // "50.0+20.0+0.0=70.0（已收70）"; the floats print with Java's default formatting, not
            // "#.##".
            double sum = priceService + priceMaterials + priceAppend;
            money = priceService + "+" + priceMaterials + "+" + priceAppend
                    + "=" + sum + (temp.length() > 0 ? "（已收" + temp + "）" : temp);
        }
        return money;
    }

    /**
     * Contact panel, filled for every state. Null info source, caller phone and bill code become
     * empty strings, and the second phone drives whether its call action is shown.
     */
    private void initPanel1(Task task) {
        String from = task.getInfoFrom();
        String tel = task.getCallPhone();
        String tcode = task.getBillCode();
        from = from == null ? "" : from;
        tel = tel == null ? "" : tel;
        tcode = tcode == null ? "" : tcode;
        detail3_from_tv.setText(from);
        detail3_tel_tv.setText(tel);
        detail3_tcode_tv.setText(tcode);
        String otelStr = task.getBuyerPhone2();
        // The raw value is passed even when null, since only the call action's visibility depends
        // on it.
        detail3_tel2_tv.setText(otelStr);
        if (otelStr == null || otelStr.length() == 0) {
            // With no second phone the call action is hidden; no click listener is attached.
            detail3_tel2now_tv.setVisibility(View.GONE);
        } else {
            // The captured phone number is fixed when this runs, so a later initDatas with a
            // non-empty number replaces the listener and its number.
            detail3_tel2now_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.putExtra("telNum", otelStr);
                    if (listener != null) {
                        // Hands the activity an intent carrying "telNum" and request code 1;
                        // placing the call is left to the StartActListener implementation.
                        listener.start(intent, 1);
                    }
                }
            });
        }
        detail3_from_tv.setSelected(true);
        detail3_tel_tv.setSelected(true);
        detail3_tcode_tv.setSelected(true);
        detail3_tel2_tv.setSelected(true);
        detail3_customtype_tv.setText(task.getCustomType());
    }

    /**
     * Adds nothing to BaseFragment's handling; WechatTask data fills none of this page's widgets
     * here.
     */
    @Override
    public void initWeChatDatas(WechatTask task, Activity act) {
        super.initWeChatDatas(task, act);
    }
}
