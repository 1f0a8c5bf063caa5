/*
 * Shows counts of task reminders in two groups of rows, one for time thresholds and one for
 * pending states, and hands taps on those rows to the host activity. When the activity is created,
 * the fragment builds a TaskStateFragmentPresenter, shows the host's wait indicator and asks the
 * presenter for reminders. The presenter answers through the ITaskStateFragmentView callbacks, and
 * initTaskCount hides the wait indicator and fills each row by matching reminder names. Tapping a
 * row passes a state, a reminder type, an empty time content and sometimes a title to the host's
 * StartTaskAlertDetailListener, then asks it to open the detail screen. A static flag lets
 * update() reload the counts once.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.inter.ITaskStateFragmentView;
import com.jalvilio.vkadvanced.presenter.TaskStateFragmentPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.List;

/**
 * Each reminder row uses three views: a name TextView (_tv), a count TextView (_count_tv) and a
 * clickable RelativeLayout (_rl). The rl views are the click targets wired in addListener, and
 * onClick reads the matching name view.
 */
public class TaskStateFragment extends BaseFragment implements ITaskStateFragmentView, View.OnClickListener {
    private ImageView alert_home_iv;
    private TextView quickmore_20h_tv;
    private TextView more_20h_tv;
    private TextView quickmore_24h_tv;
    private TextView quickmore_20h_count_tv;
    private TextView more_20h_count_tv;
    private TextView quickmore_24h_count_tv;
    private RelativeLayout quickmore_20h_rl;
    private RelativeLayout more_20h_rl;
    private RelativeLayout quickmore_24h_rl;
    private TextView more_24h_tv;
    private TextView more_48h_tv;
    private TextView more_72h_tv;
    private TextView more_24h_count_tv;
    private TextView more_48h_count_tv;
    private TextView more_72h_count_tv;
    private RelativeLayout more_24h_rl;
    private RelativeLayout more_48h_rl;
    private RelativeLayout more_72h_rl;
    private TextView Alert_DFP_tv;
    private TextView Alert_DWC_tv;
    private TextView Alert_DSH_tv;
    private TextView Alert_DFP_count_tv;
    private TextView Alert_DWC_count_tv;
    private TextView Alert_DSH_count_tv;
    private RelativeLayout Alert_DFP_rl;
    private RelativeLayout Alert_DWC_rl;
    private RelativeLayout Alert_DSH_rl;
    private TextView Alert_DHF_tv;
    private TextView Alert_DLR_tv;
    private TextView Alert_DYDL_tv;
    private TextView Alert_DHF_count_tv;
    private TextView Alert_DLR_count_tv;
    private TextView Alert_DYDL_count_tv;
    private RelativeLayout Alert_DHF_rl;
    private RelativeLayout Alert_DLR_rl;
    private RelativeLayout Alert_DYDL_rl;
    /**
     * The inflated root kept from onCreateView, so that initView and initHead can look up children
     * later.
     */
    private View view;
    /**
     * Created in onActivityCreated, so update() must not run before then or presenter is still
     * null.
     */
    private TaskStateFragmentPresenter presenter;
    /**
     * Reset to an empty string before every use in onClick and passed straight to the listener.
     */
    private String timeContent;
    /**
     * Null when the host activity does not implement the interface. In that case every
     * listener-guarded step does nothing: no wait indicator is shown or hidden, and only the home
     * icon responds to taps.
     */
    private StartTaskAlertDetailListener listener;


    /**
     * Captures the host as the listener only through the instanceof check, so any activity can
     * host this fragment without a cast failure.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof StartTaskAlertDetailListener) {
            listener = (StartTaskAlertDetailListener) activity;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // resolved against container. The view is stored because the other callbacks look up
        // children through this field.
        view = inflater.inflate(R.layout.frag_task_state, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because the presenter needs getActivity(), and this fragment is passed to it
        // as the ITaskStateFragmentView it reports back to.
        presenter = new TaskStateFragmentPresenter(getActivity(), this);
        if (listener != null) {
            // showWait comes before the request, and initTaskCount is where hideWait is called
            // once the reminders arrive.
            listener.showWait();
        }
        presenter.getTaskRemind();
    }

    @Override
    public void initView() {

        // Depends on view having been set in onCreateView. Every findViewById below would fail
        // with a NullPointerException if it ran earlier.
        alert_home_iv = (ImageView) view.findViewById(R.id.alert_home_iv);
        //超时
        quickmore_20h_tv = (TextView) view.findViewById(R.id.quickmore_20h_tv);
        more_20h_tv = (TextView) view.findViewById(R.id.more_20h_tv);
        quickmore_24h_tv = (TextView) view.findViewById(R.id.quickmore_24h_tv);

        quickmore_20h_count_tv = (TextView) view.findViewById(R.id.quickmore_20h_count_tv);
        more_20h_count_tv = (TextView) view.findViewById(R.id.more_20h_count_tv);
        quickmore_24h_count_tv = (TextView) view.findViewById(R.id.quickmore_24h_count_tv);

        quickmore_20h_rl = (RelativeLayout) view.findViewById(R.id.quickmore_20h_rl);
        more_20h_rl = (RelativeLayout) view.findViewById(R.id.more_20h_rl);
        quickmore_24h_rl = (RelativeLayout) view.findViewById(R.id.quickmore_24h_rl);

        more_24h_tv = (TextView) view.findViewById(R.id.more_24h_tv);
        more_48h_tv = (TextView) view.findViewById(R.id.more_48h_tv);
        more_72h_tv = (TextView) view.findViewById(R.id.more_72h_tv);

        more_24h_count_tv = (TextView) view.findViewById(R.id.more_24h_count_tv);
        more_48h_count_tv = (TextView) view.findViewById(R.id.more_48h_count_tv);
        more_72h_count_tv = (TextView) view.findViewById(R.id.more_72h_count_tv);

        more_24h_rl = (RelativeLayout) view.findViewById(R.id.more_24h_rl);
        more_48h_rl = (RelativeLayout) view.findViewById(R.id.more_48h_rl);
        more_72h_rl = (RelativeLayout) view.findViewById(R.id.more_72h_rl);

        //我要提醒
        Alert_DFP_tv = (TextView) view.findViewById(R.id.Alert_DFP_tv);
        Alert_DWC_tv = (TextView) view.findViewById(R.id.Alert_DWC_tv);
        Alert_DSH_tv = (TextView) view.findViewById(R.id.Alert_DSH_tv);

        Alert_DFP_count_tv = (TextView) view.findViewById(R.id.Alert_DFP_count_tv);
        Alert_DWC_count_tv = (TextView) view.findViewById(R.id.Alert_DWC_count_tv);
        Alert_DSH_count_tv = (TextView) view.findViewById(R.id.Alert_DSH_count_tv);

        Alert_DFP_rl = (RelativeLayout) view.findViewById(R.id.Alert_DFP_rl);
        Alert_DWC_rl = (RelativeLayout) view.findViewById(R.id.Alert_DWC_rl);
        Alert_DSH_rl = (RelativeLayout) view.findViewById(R.id.Alert_DSH_rl);

        Alert_DHF_tv = (TextView) view.findViewById(R.id.Alert_DHF_tv);
        Alert_DLR_tv = (TextView) view.findViewById(R.id.Alert_DLR_tv);
        Alert_DYDL_tv = (TextView) view.findViewById(R.id.Alert_DYDL_tv);

        Alert_DHF_count_tv = (TextView) view.findViewById(R.id.Alert_DHF_count_tv);
        Alert_DLR_count_tv = (TextView) view.findViewById(R.id.Alert_DLR_count_tv);
        Alert_DYDL_count_tv = (TextView) view.findViewById(R.id.Alert_DYDL_count_tv);

        Alert_DHF_rl = (RelativeLayout) view.findViewById(R.id.Alert_DHF_rl);
        Alert_DLR_rl = (RelativeLayout) view.findViewById(R.id.Alert_DLR_rl);
        Alert_DYDL_rl = (RelativeLayout) view.findViewById(R.id.Alert_DYDL_rl);
    }

    @Override
    public void initTaskCount(List<TaskRemind> taskReminds) {
        // The wait indicator is hidden before the list is checked, so a null or empty result still
        // ends the wait and leaves every row showing its layout text.
        if (listener != null) {
            listener.hideWait();
        }
        if (taskReminds != null && taskReminds.size() > 0) {
            for (TaskRemind taskRemind : taskReminds) {
                // Each pass of the loop first writes elements 0 and 1 into the quickmore_20h and
                // more_20h rows, whatever the current element is. The name match below can then
                // overwrite those rows. Example: for [待分配, 即将超24小时], the quickmore_20h row shows
                // 待分配 and the more_20h row shows 即将超24小时, and the loop also fills Alert_DFP and
                // quickmore_24h.
                quickmore_20h_tv.setText(taskReminds.get(0).getName());
                quickmore_20h_count_tv.setText(taskReminds.get(0).getCount());
                if (taskReminds.size() > 1) {
                    more_20h_tv.setText(taskReminds.get(1).getName());
                    more_20h_count_tv.setText(taskReminds.get(1).getCount());
                }

                // Matching uses exact string equality on the name. A name that is not in this
                // chain is ignored. When a name appears twice, the later entry's text is what
                // remains, and a row whose name never arrives keeps its previous text.
                if ("即将超24小时".equals(taskRemind.getName())) {
                    quickmore_24h_tv.setText(taskRemind.getName());
                    quickmore_24h_count_tv.setText(taskRemind.getCount());
                } else if ("即将超20小时".equals(taskRemind.getName())) {
                    quickmore_20h_tv.setText(taskRemind.getName());
                    quickmore_20h_count_tv.setText(taskRemind.getCount());
                } else if ("超过24小时".equals(taskRemind.getName())) {
                    more_24h_tv.setText(taskRemind.getName());
                    more_24h_count_tv.setText(taskRemind.getCount());
                } else if ("超过48小时".equals(taskRemind.getName())) {
                    more_48h_tv.setText(taskRemind.getName());
                    more_48h_count_tv.setText(taskRemind.getCount());
                } else if ("超过72小时".equals(taskRemind.getName())) {
                    more_72h_tv.setText(taskRemind.getName());
                    more_72h_count_tv.setText(taskRemind.getCount());
                } else if ("即将超20小时".equals(taskRemind.getName())) {
                    more_20h_tv.setText(taskRemind.getName());
                    more_20h_count_tv.setText(taskRemind.getCount());
                } else if ("待分配".equals(taskRemind.getName())) {
                    Alert_DFP_tv.setText(taskRemind.getName());
                    Alert_DFP_count_tv.setText(taskRemind.getCount());
                } else if ("待审核".equals(taskRemind.getName())) {
                    Alert_DSH_tv.setText(taskRemind.getName());
                    Alert_DSH_count_tv.setText(taskRemind.getCount());
                } else if ("待完成".equals(taskRemind.getName())) {
                    Alert_DWC_tv.setText(taskRemind.getName());
                    Alert_DWC_count_tv.setText(taskRemind.getCount());
                } else if ("待回访".equals(taskRemind.getName())) {
                    Alert_DHF_tv.setText(taskRemind.getName());
                    Alert_DHF_count_tv.setText(taskRemind.getCount());
                } else if ("待录入".equals(taskRemind.getName())) {
                    Alert_DLR_tv.setText(taskRemind.getName());
                    Alert_DLR_count_tv.setText(taskRemind.getCount());
                } else if ("当月单量".equals(taskRemind.getName())) {
                    Alert_DYDL_tv.setText(taskRemind.getName());
                    Alert_DYDL_count_tv.setText(taskRemind.getCount());
                }
            }
        }
    }

    @Override
    public void addListener() {
        // All thirteen clickable views share this fragment as their one OnClickListener, and
        // onClick tells them apart by view id.
        alert_home_iv.setOnClickListener(this);
        quickmore_20h_rl.setOnClickListener(this);
        more_20h_rl.setOnClickListener(this);
        quickmore_24h_rl.setOnClickListener(this);
        more_24h_rl.setOnClickListener(this);
        more_48h_rl.setOnClickListener(this);
        more_72h_rl.setOnClickListener(this);
        Alert_DFP_rl.setOnClickListener(this);
        Alert_DWC_rl.setOnClickListener(this);
        Alert_DSH_rl.setOnClickListener(this);
        Alert_DHF_rl.setOnClickListener(this);
        Alert_DLR_rl.setOnClickListener(this);
        Alert_DYDL_rl.setOnClickListener(this);
    }

    @Override
    public void initHead() {
        // On API 19 and later, alert_ll is moved down by the height from
        // MeasureUtil.getTitleHeight. That height is added to the existing top margin, so a margin
        // of 10px and a height of 50px give 60px, and each further call adds the height again. The
        // cast requires alert_ll's layout params to be LinearLayout.LayoutParams.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout alert_ll = (LinearLayout) view.findViewById(R.id.alert_ll);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) alert_ll.getLayoutParams();
            int statusHeight = MeasureUtil.getTitleHeight(getActivity());
            lp.topMargin += statusHeight;
            alert_ll.setLayoutParams(lp);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_home_iv:
                // The home icon closes the whole host activity, not just this fragment, and it is
                // the only action that does not need the listener.
                getActivity().finish();
                break;
            case R.id.quickmore_20h_rl:
                if (listener != null) {
                    // The six time-threshold rows all pass the DWC state and differ only in their
                    // RmindType and title. The title is read from the row's name view at tap time,
                    // so it shows whatever initTaskCount last wrote there. setType and setState
                    // are called in different orders in different cases, but both are set before
                    // startTaskAlertDetail.
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DWC);
                    listener.setType(TaskRemind.RmindType.KC20);
                    listener.setTitle(quickmore_20h_tv.getText().toString());
                    // startTaskAlertDetail is always the last call, after every value it may read
                    // has been set on the listener.
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.more_20h_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DWC);
                    listener.setType(TaskRemind.RmindType.C20);
                    listener.setTitle(more_20h_tv.getText().toString());
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.quickmore_24h_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setType(TaskRemind.RmindType.KC24);
                    listener.setState(Task.StateType.DWC);
                    listener.setTitle(quickmore_24h_tv.getText().toString());
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.more_24h_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setType(TaskRemind.RmindType.C24);
                    listener.setState(Task.StateType.DWC);
                    listener.setTitle(more_24h_tv.getText().toString());
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.more_48h_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setType(TaskRemind.RmindType.C48);
                    listener.setState(Task.StateType.DWC);
                    listener.setTitle(more_48h_tv.getText().toString());
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.more_72h_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setType(TaskRemind.RmindType.C72);
                    listener.setState(Task.StateType.DWC);
                    listener.setTitle(more_72h_tv.getText().toString());
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DFP_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    // The pending-state rows pair a Task.StateType with RmindType.ZERO and make no
                    // setTitle call, unlike the time-threshold rows above.
                    listener.setState(Task.StateType.DFP);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DWC_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DWC);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DSH_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DSH);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DHF_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DHF);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DLR_rl:
                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    // This row passes Task.StateType.YHF as its state. Like the other
                    // pending-state rows, it pairs that state with RmindType.ZERO.
                    listener.setState(Task.StateType.YHF);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
            case R.id.Alert_DYDL_rl:

                if (listener != null) {
                    timeContent = "";
                    listener.setTimeContent(timeContent);
                    listener.setState(Task.StateType.DYDL);
                    listener.setType(TaskRemind.RmindType.ZERO);
                    listener.startTaskAlertDetail();
                }
                break;
        }
    }

    /**
     * The contract a host activity implements to receive wait-indicator calls and detail requests.
     * onClick calls the setters first and then startTaskAlertDetail, so an implementation can read
     * the stored state, type, time content and title when the detail is started.
     */
    public interface StartTaskAlertDetailListener {
        void hideWait();

        void showWait();

        void startTaskAlertDetail();

        void setState(String state);

        void setType(String type);

        void setTimeContent(String timeContent);

        void setTitle(String alert_title);
    }

    @Override
    public void update() {
        // Reloads only when the static flag equals REFRSH_BACKGROUND. The flag is reset to 0
        // before the request, so later update() calls do nothing until some code sets it again.
        // Unlike onActivityCreated, this path does not call showWait, although initTaskCount still
        // calls hideWait when the result arrives.
        if (selecet_refresh == REFRSH_BACKGROUND) {
            selecet_refresh = 0;
            presenter.getTaskRemind();
        }
    }

    /**
     * The only value of selecet_refresh that update() acts on. Any other value, including the
     * starting 0, leaves the counts as they are.
     */
    public final static int REFRSH_BACKGROUND = 1;
    /**
     * Static, so one setting is shared by every instance of this fragment, and the first instance
     * whose update() sees it consumes it.
     */
    public static int selecet_refresh = 0;  //为 REFRSH_BACKGROUND 时 update() 重新加载提醒
}
