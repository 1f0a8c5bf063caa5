/*
 * Drives the return-visit form for one task: onCreate reads the Task extra and asks
 * HFDetailPresenter for the company's question and fee labels, which come back through
 * setDetailItem. Tapping the finish-measure or score row records in selected which list is pending
 * and asks the presenter for options; updateList stores them in tempList and opens a ListDialog,
 * and setSelected maps the chosen position back to a KeyValuePair. Remarks and custom finish
 * measures are typed in InputActivity and come back through onActivityResult. Submitting checks
 * the two required choices, gathers fees, switch states and choices into a map, shows the wait
 * dialog and hands the map to the presenter, whose reply arrives in setCommentResult.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.HFDetailItem;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IHFDetailView;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.presenter.HFDetailPresenter;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此类是回访详情的类
 *
 */
public class HFDetailActivity extends BaseActivity implements IHFDetailView,View.OnClickListener,IUpdateListData {

    /**
     * 进度条
     */
    private IDialog waitDialog ;
    /**
     * 返回按钮
     */
    private ImageView home_iv;
    /**
     * 1，没人接单？
     */
    private TextView review1Show_tv;
    /**
     * 2，未到约定上门时间？
     */
    private TextView review2Show_tv;
    /**
     * 3，客户说没有申报？
     */
    private TextView review3Show_tv;
    /**
     * 4，未到约定完工时间？
     */
    private TextView review4Show_tv;
    /**
     * 5，客户对该笔订单满意？
     */
    private TextView review5Show_tv;
    /**
     * 6，师傅对该笔订单结单满意？
     */
    private TextView review6Show_tv;
    /**
     * 1,7天内办安结单
     */
    private TextView collect1Show_tv;
    /**
     * 2,字段Remark中
     */
    private TextView collect2Show_tv;
    /**
     * 3,字段Remark中
     */
    private TextView collect3Show_tv;
    /**
     * 1,没人接单？
     */
    private SwitchButton check1_sb;
    /**
     * 2,未到约定上门时间？
     */
    private SwitchButton check2_sb;
    /**
     * 3,客户说没有申报？
     */
    private SwitchButton check3_sb;
    /**
     * 4,未到约定完工时间？
     */
    private SwitchButton check4_sb;
    /**
     * 5,客户对该笔订单满意？
     */
    private SwitchButton check5_sb;
    /**
     * 6,师傅对该笔订单结单满意？
     */
    private SwitchButton check6_sb;
    /**
     * 安装费用
     */
    private EditText hf_installFee_et;
    /**
     * 材料费
     */
    private EditText hf_stuffFee_et;
    /**
     * 其它费用
     */
    private EditText hf_otherFee_et;
    /**
     * 师傅工作评分
     */
    private LinearLayout hf_gradle_ll;
    /**
     * 师傅工作评分 显示的内容
     */
    private TextView hf_gradle_tv;
    /**
     * 保存的评分
     */
    private KeyValuePair selectedWorkScore = null;
    /**
     * 完工措施
     */
    private LinearLayout hf_finishWay_ll;
    /**
     * 完工措施内容
     */
    private TextView hf_finishWay_tv;
    /**
     * 保存完工措施
     */
    private KeyValuePair selectedFinishWay = null;
    /**
     * 完工措施的具体内容
     */
    private TextView hf_shortMsg_tv;
    /**
     * 备注
     */
    private LinearLayout hf_remark_ll;
    /**
     * 备注内容
     */
    private TextView hf_remark_tv;
    /**
     * 提交
     */
    private Button hf_sure_btn;
    /**
     * 取消
     */
    private Button hf_cancel_btn;

    /**
     * FINISH_WAY and WORK_SCORE are stored in selected to tell setSelected which list the dialog
     * is showing. EDIT_FINISHWAY and EDIT_REMARK are request codes matched in onActivityResult.
     */
    private final static int FINISH_WAY = 100;
    private final static int EDIT_FINISHWAY = 101;
    private final static int WORK_SCORE = 102;
    private final static int EDIT_REMARK = 103;

    private static int selected = -1;//which list the dialog is showing (finish way or work score)
    private ListDialog listDialog = null;
    private int key = 0;
    /**
     * Task from the launching intent's "task" extra; its IDs feed the finish-measure query and the
     * submitted taskId.
     */
    private Task task = null;

    /**
     * p层对象
     */
    private HFDetailPresenter presenter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hf_detail);

        // Created once here, so showWait normally just shows this instance.
        waitDialog = new WaitDialog();
        waitDialog.create(this);
        task = (Task) getIntent().getSerializableExtra("task");

        presenter = new HFDetailPresenter(this,this);

        // Requests the question and fee labels for the signed-in user's company; the presenter
        // delivers them to setDetailItem.
        presenter.getHFDetailItem(DataClass.getUser(HFDetailActivity.this).getCompanyID());
        //添加到Activity栈中
        ActivityList.addActivity(this);
    }

    /**
     *
     * 初始化界面
     */
    @Override
    public void initView() {
        // Binds every view; addListener and onClick dereference these fields, so this binding has
        // to happen before listeners are attached.
        home_iv  = (ImageView) findViewById(R.id.home_iv);
        review1Show_tv  = (TextView) findViewById(R.id.review1Show_tv);
        review2Show_tv  = (TextView) findViewById(R.id.review2Show_tv);
        review3Show_tv  = (TextView) findViewById(R.id.review3Show_tv);
        review4Show_tv  = (TextView) findViewById(R.id.review4Show_tv);
        review5Show_tv  = (TextView) findViewById(R.id.review5Show_tv);
        review6Show_tv  = (TextView) findViewById(R.id.review6Show_tv);
        collect1Show_tv  = (TextView) findViewById(R.id.collect1Show_tv);
        collect2Show_tv  = (TextView) findViewById(R.id.collect2Show_tv);
        collect3Show_tv  = (TextView) findViewById(R.id.collect3Show_tv);
        check1_sb  = (SwitchButton) findViewById(R.id.check1_sb);
        check2_sb  = (SwitchButton) findViewById(R.id.check2_sb);
        check3_sb  = (SwitchButton) findViewById(R.id.check3_sb);
        check4_sb  = (SwitchButton) findViewById(R.id.check4_sb);
        check5_sb  = (SwitchButton) findViewById(R.id.check5_sb);
        check6_sb  = (SwitchButton) findViewById(R.id.check6_sb);
        hf_installFee_et  = (EditText) findViewById(R.id.hf_installFee_et);
        hf_stuffFee_et  = (EditText) findViewById(R.id.hf_stuffFee_et);
        hf_otherFee_et  = (EditText) findViewById(R.id.hf_otherFee_et);
        hf_gradle_ll  = (LinearLayout) findViewById(R.id.hf_gradle_ll);
        hf_gradle_tv  = (TextView) findViewById(R.id.hf_gradle_tv);
        hf_finishWay_ll  = (LinearLayout) findViewById(R.id.hf_finishWay_ll);
        hf_finishWay_tv  = (TextView) findViewById(R.id.hf_finishWay_tv);
        hf_shortMsg_tv  = (TextView) findViewById(R.id.hf_shortMsg_tv);
        hf_remark_ll  = (LinearLayout) findViewById(R.id.hf_remark_ll);
        hf_remark_tv  = (TextView) findViewById(R.id.hf_remark_tv);
        hf_sure_btn  = (Button) findViewById(R.id.hf_sure_btn);
        hf_cancel_btn  = (Button) findViewById(R.id.hf_cancel_btn);

        // All six switches start on, so a switch the user never touches is submitted as 1.
        check1_sb.setChecked(true);
        check2_sb.setChecked(true);
        check3_sb.setChecked(true);
        check4_sb.setChecked(true);
        check5_sb.setChecked(true);
        check6_sb.setChecked(true);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        hf_gradle_ll.setOnClickListener(this);
        hf_finishWay_ll.setOnClickListener(this);
        hf_remark_ll.setOnClickListener(this);
        hf_shortMsg_tv.setOnClickListener(this);
        hf_sure_btn.setOnClickListener(this);
        hf_cancel_btn.setOnClickListener(this);
    }

    /**
     *
     * 适配状态栏
     */
    @Override
    public void initHead() {
        // On API 19 and later, pushes the title bar down by the height MeasureUtil.getTitleHeight
        // reports, adding to the margin already set in the layout rather than replacing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int titleHight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHight;
            title_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv://返回
                finish();
                break;
            case R.id.hf_finishWay_ll://完工措施
                // Finish-measure options depend on the task's product and service classify IDs, so
                // without a task the tap is ignored and selected stays unchanged.
                if(task==null){return;}
                selected = FINISH_WAY;
                presenter.getHFFinishWay(
                        DataClass.getUser(HFDetailActivity.this).getCompanyID(),
                        task.getProductClassifyID(),
                        task.getServiceClassifyID()
                );
                break;
            case R.id.hf_gradle_ll://工作评分
                // The score list needs no task data; selected is set before the request so the
                // pick is routed to the score branch of setSelected.
                selected = WORK_SCORE;
                presenter.getWoreScore();
                break;
            case R.id.hf_remark_ll://备注
                //修改备注
                Intent intent5 = new Intent(HFDetailActivity.this,InputActivity.class);
                // Opens the shared editor seeded with the current remark, titled 备注, limited to
                // 300 characters and given a pattern of Chinese characters, Latin letters, digits,
                // '-' and '_'; the result returns as EDIT_REMARK.
                intent5.putExtra(InputActivity.D_BEFORE,hf_remark_tv.getText());
                intent5.putExtra(InputActivity.D_CONTENT,"备注");
                intent5.putExtra(InputActivity.D_MAX,300);
                intent5.putExtra(InputActivity.D_REGEX1,"^[\u4E00-\u9FA5A-Za-z0-9-_]+$");
                startActivityForResult(intent5,EDIT_REMARK);
                break;
            case R.id.hf_shortMsg_tv:
                break;
            case R.id.hf_sure_btn://提交回访
                String hf_finishWay_tv_str = hf_finishWay_tv.getText().toString();
                // The placeholder 请选择 counts as no choice and becomes an empty string; each pair
                // carries a field's text and its prompt, e.g. an untouched finish-measure row
                // becomes ("", 请选择完工措施).
                hf_finishWay_tv_str = hf_finishWay_tv_str.equals("请选择")?"":hf_finishWay_tv_str;
                String hf_gradle_tv_str = hf_gradle_tv.getText().toString();
                hf_gradle_tv_str = hf_gradle_tv_str.equals("请选择")?"":hf_gradle_tv_str;
                String hf_remark_tv_str = hf_remark_tv.getText().toString();
                List<KeyValuePair> inputList = new ArrayList<>();
                inputList.add(new KeyValuePair(hf_finishWay_tv_str,"请选择完工措施"));
                inputList.add(new KeyValuePair(hf_gradle_tv_str,"请选择评分"));
                // Only finish measure and score are required; the remark and the three fees may be
                // empty. When the check reports an empty field the method returns before the wait
                // dialog is shown.
                if(new CheckInputUtil().isEmpty(inputList,HFDetailActivity.this)){
                    return;
                }

                // Each switch becomes 1 when on and 0 when off.
                int review1Value = check1_sb.isChecked()?1:0;
                int review2Value = check2_sb.isChecked()?1:0;
                int review3Value = check3_sb.isChecked()?1:0;
                int review4Value = check4_sb.isChecked()?1:0;
                int review5Value = check5_sb.isChecked()?1:0;
                int review6Value = check6_sb.isChecked()?1:0;

                // Fees go as trimmed strings, not numbers, so a blank fee field is sent as an
                // empty string.
                Map<String,Object> map = new HashMap<>();
                map.put("taskId",task.getID());//任务Id
                map.put("userId",DataClass.getUser(HFDetailActivity.this).getID());//用户ID
                map.put("moneyService",hf_installFee_et.getText().toString().trim());//安装费
                map.put("moneyMaterials",hf_stuffFee_et.getText().toString().trim());//材料费
                map.put("moneyAppend",hf_otherFee_et.getText().toString().trim());//其它费
                map.put("radsReview1",review1Value);//1，没人接单？
                map.put("radsReview2",review2Value);//2，未到约定上门时间？
                map.put("radsReview3",review3Value);//3，客户说没有申报？
                map.put("radsReview4",review4Value);//4，未到约定完工时间？
                map.put("radsReview5",review5Value);//5，客户对该笔订单满意？
                map.put("radsReview6",review6Value);//6，师傅对该笔订单结单满意？
                // finishWay sends the pair's text, which for a typed measure is the text stored in
                // onActivityResult, while workScore sends the score pair's value.
                map.put("finishWay",selectedFinishWay.getText());//完工措施
                map.put("workScore",selectedWorkScore.getValue());//评分
                map.put("comment",hf_remark_tv_str);//备注
                // The wait dialog stays up until setCommentResult hides it.
                showWait();
                presenter.submitComment(map);
                break;
            case R.id.hf_cancel_btn://取消
                finish();
                break;
        }
    }

    /**
     * 设置回访信息内容
     * @param item
     */
    @Override
    public void setDetailItem(final HFDetailItem item) {
        // A null item leaves the labels as laid out. The updates are posted with runOnUiThread so
        // the presenter may call this from another thread.
        if(item==null)return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                review1Show_tv.setText(item.getReview1Show());
                review2Show_tv.setText(item.getReview2Show());
                review3Show_tv.setText(item.getReview3Show());
                review4Show_tv.setText(item.getReview4Show());
                review5Show_tv.setText(item.getReview5Show());
                review6Show_tv.setText(item.getReview6Show());
                // Fee labels get the unit （元） appended, e.g. a label 安装费 shows as 安装费（元）.
                collect1Show_tv.setText(item.getCollect1Show()+"（元）");
                collect2Show_tv.setText(item.getCollect2Show()+"（元）");
                collect3Show_tv.setText(item.getCollect3Show()+"（元）");
            }
        });
    }

    /**
     *
     * 要用来显示列表
     */
    private List<KeyValuePair> tempList = null;

    @Override
    public void updateList(List<KeyValuePair> list) {
        // Null and empty lists get different toasts, and neither replaces tempList, so the
        // previously stored list stays in place.
        if(list==null){
            Toast.makeText(this, "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if(list.size()==0){
            Toast.makeText(this, "暂时没数据哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the dialog opens because getData returns it and setSelected indexes into
        // it.
        tempList = list;
        startList(list);
    }

    /**
     *
     * 开始显示列表
     */
    private void startList(List<KeyValuePair> list){
        if(list!=null&&list.size()>0){
            // A new ListDialog is built on every call, bound to this activity.
            listDialog = new ListDialog();
            listDialog.create(this);
            listDialog.show();
        }
    }


    @Override
    public List<KeyValuePair> getData() {
        return tempList;
    }

    @Override
    public void setSelected(int key) {
        // key must be a position in tempList. Each branch resets selected to -1, so a later call
        // with no pending request matches no case and changes nothing.
        this.key = key;
        switch (selected){
            case FINISH_WAY://完工措施
                selected = -1;
                KeyValuePair picked = tempList.get(key);
                // An option whose value is "-1" stands for a custom measure: instead of storing
                // it, the editor opens with the current text (the placeholder becomes empty) and
                // the typed text arrives as EDIT_FINISHWAY. Any other option is stored and its
                // text shown.
                if(picked.getValue().equals("-1")){
                    String before = hf_finishWay_tv.getText().toString().trim();
                    before = before.equals("请选择")?"":before;
                    Intent intent = new Intent(HFDetailActivity.this,InputActivity.class);
                    intent.putExtra(InputActivity.D_BEFORE,before);
                    intent.putExtra(InputActivity.D_CONTENT,"完工措施");
                    intent.putExtra(InputActivity.D_MAX,300);
                    intent.putExtra(InputActivity.D_REGEX1,"^[\u4E00-\u9FA5A-Za-z0-9-_]+$");
                    startActivityForResult(intent,EDIT_FINISHWAY);
                }else {
                    selectedFinishWay = picked;
                    hf_finishWay_tv.setText(selectedFinishWay.getText());
                }
                break;
            case WORK_SCORE://评分
                selected = -1;
                // E.g. key 2 stores the third score option; its text is shown and its value is
                // what submit sends.
                selectedWorkScore = tempList.get(key);
                hf_gradle_tv.setText(selectedWorkScore.getText());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; backing out of the editor leaves the earlier label and pair
        // unchanged. The typed text comes under inputBack, defaulting to empty.
        if(resultCode == RESULT_OK){
            Bundle bundle = null;
            switch (requestCode){
                case EDIT_FINISHWAY://完工措施
                    bundle = data.getExtras();
                    String returnStr = bundle.getString("inputBack","");
                    hf_finishWay_tv.setText(returnStr);
                    // Stores the typed text as a custom pair so that submit sends it as
                    // finishWay.
                    selectedFinishWay = new KeyValuePair("-1","-1");
                    selectedFinishWay.setText(returnStr);

                    break;
                case EDIT_REMARK://备注
                    bundle = data.getExtras();
                    String remark = bundle.getString("inputBack","");
                    hf_remark_tv.setText(remark);
                    break;
            }
        }
    }

    @Override
    public void setCommentResult(final VerificationModel ver) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideWait();
                if (ver != null) {
                    // ret "1" means success: the server message is shown, RESULT_OK goes back to
                    // the opener and the screen closes. Any other ret keeps the form open with the
                    // server message; a null reply gets the network message.
                    if (ver.getRet().equals("1")) {
                        showToast(ver.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else{
                        showToast(ver.getMsg());
                    }
                } else {
                    showToast("网络故障,请检查网络");
                }
            }
        });
    }

    @Override
    public void showWait() {
        // Builds a new dialog only when the field is null; onCreate has normally created it
        // already.
        if(waitDialog==null){
            waitDialog = new WaitDialog().create(this);
            waitDialog.show();
        }else {
            waitDialog.show();
        }
    }

    @Override
    public void hideWait() {
        // Does nothing when no dialog exists.
        if(waitDialog!=null){
            waitDialog.dismiss();
        }
    }
}
