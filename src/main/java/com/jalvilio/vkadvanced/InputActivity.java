/*
 * Single-field text editor started for a result: callers pass the initial text, title, input type,
 * length limit and patterns as extras under the D_* keys. initView reads them and fills the field,
 * addListener attaches a MaxLengthWatcher built from the limit and the first pattern, and
 * confirming asks InputPresenter whether the text matches before returning it under inputBack with
 * RESULT_OK.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.inter.IInputView;
import com.jalvilio.vkadvanced.presenter.InputPresenter;
import com.jalvilio.vkadvanced.util.MaxLengthWatcher;
import com.jalvilio.vkadvanced.util.MeasureUtil;

/**
 * 此类是输入页面
 *
 */
public class InputActivity extends BaseActivity implements IInputView,View.OnClickListener {

    private InputPresenter presenter ;
    private ImageView input_home_iv;
    private TextView input_title_tv;
    private EditText input_content_et;
    private TextView input_word_tv;
    private Button input_sure_btn;
    private Button input_cancel_btn;
    private TextView input_sure_tv;
    private int inputMax;
    private String regex;
    private String regex2;

    /**
     * Extra keys shared with callers such as HFDetailActivity; D_TYPE and D_REGEX2 may be left
     * out.
     */
    public final static String D_BEFORE = "inputBefore";
    public final static String D_CONTENT = "inputContent";
    public final static String D_TYPE = "inputType";
    public final static String D_MAX = "inputMax";
    public final static String D_REGEX1 = "inputRegex";
    public final static String D_REGEX2 = "inputRegex2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        presenter = new InputPresenter(this,this);
        if(regex2!=null&&regex2.length()>0){
            presenter.setRegex(regex2);
        }

        //添加到Activity栈中
        ActivityList.addActivity(this);
    }

    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.input_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int titleHight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHight;
            title_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // getExtras() must be non-null, so callers have to put at least one extra; missing keys
        // fall back to empty text or -1.
        String before =  intent.getExtras().getString(D_BEFORE,"");
        String content =  intent.getExtras().getString(D_CONTENT,"");
        int inputType = intent.getIntExtra(D_TYPE,-1);
        inputMax = intent.getIntExtra(D_MAX,-1);
        regex = intent.getExtras().getString(D_REGEX1,"");
        regex2 = intent.getExtras().getString(D_REGEX2,"");

        input_home_iv = (ImageView)findViewById(R.id.input_home_iv);
        input_title_tv = (TextView)findViewById(R.id.input_title_tv);
        input_content_et = (EditText)findViewById(R.id.input_content_et);
        input_title_tv.setText(content);
        // -1 means no D_TYPE was passed, so the layout's input type is kept.
        if(inputType!=-1){
            input_content_et.setInputType(inputType);
        }

        input_word_tv = (TextView)findViewById(R.id.input_word_tv);
        input_sure_btn = (Button)findViewById(R.id.input_sure_btn);
        input_cancel_btn = (Button)findViewById(R.id.input_cancel_btn);
        input_sure_tv = (TextView)findViewById(R.id.input_sure_tv);

        input_content_et.setText(before);

        // The cursor goes to the end of the preset text and the counter shows length over limit,
        // e.g. 3 characters with D_MAX 300 reads 3/300; without D_MAX it reads 3/-1.
        Editable ea = input_content_et.getText();
        input_content_et.setSelection(ea.length());
        input_word_tv.setText( ea.length() + "/" + inputMax);
    }

    @Override
    public void addListener() {
        input_home_iv.setOnClickListener(this);
        // The watcher is built from inputMax, regex and both views set in initView, so initView
        // must run before this.
        input_content_et.addTextChangedListener(new MaxLengthWatcher(inputMax,regex, input_content_et,input_word_tv));
        input_sure_btn.setOnClickListener(this);
        input_cancel_btn.setOnClickListener(this);
        input_sure_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.input_home_iv:
                finish();
                break;
            case R.id.input_sure_btn:
            case R.id.input_sure_tv:
                String re = input_content_et.getText().toString();
                // The presenter decides validity; on a mismatch a toast is shown and the editor
                // stays open with the text intact.
                boolean w = presenter.isMatch(re);
                if(!w){
                    Toast.makeText(InputActivity.this,"您输入的格式不正确！",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                // Returned under inputBack, the key HFDetailActivity reads in onActivityResult.
                intent.putExtra("inputBack",re);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.input_cancel_btn:
                // Finishing without setResult gives the caller RESULT_CANCELED, so
                // HFDetailActivity keeps its earlier values.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so ActivityList drops this screen once it is
        // destroyed.
        ActivityList.removeActivity(this);
    }
}
