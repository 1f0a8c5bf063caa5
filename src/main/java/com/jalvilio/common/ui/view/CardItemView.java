/*
 * A form-row widget that inflates a title, an optional left icon, a description EditText and a
 * right arrow into a ConstraintLayout, then configures them from XML attributes. The constructor
 * inflates the children first and then setValue reads the attributes and builds the divider paint,
 * so every later setter finds the child views and the paint ready. Changing the description text
 * or hint runs checkDes, which hides the description when it is read-only with no text and no
 * hint. Clicking an editable row focuses the editor and asks for the keyboard, and onDraw paints
 * an optional bottom divider.
 */
package com.jalvilio.common.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvilio.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CardItemView extends ConstraintLayout {


    /**
     * Background variants for setItemBackgoundType; any value outside these four falls back to the
     * plain selector background.
     */
    public static final int BG_ROUND_NO = 0;

    public static final int BG_ROUND_ALL = 1;

    public static final int BG_ROUND_TOP = 2;

    public static final int BG_ROUND_BOTTOM = 3;

    private EditText mDesEditor;

    private ImageView mIcon;

    private TextView mTitle;

    private ImageView mArrowIcon;

    /**
     * Divider paint created in setValue; onDraw uses its stroke width to keep the line inside the
     * bottom edge.
     */
    private Paint mPaint;

    /**
     * Horizontal inset in pixels, applied at both ends of the divider.
     */
    private int mLineMargin;
    private int mBackgrounType = BG_ROUND_NO;


    /**
     * Set only from XML; it controls clickability and editor focus, and whether an empty
     * description stays visible.
     */
    private boolean isEditable;

    private boolean isShowLine;

    /**
     * Read before setValue calls setTitle, so the XML title already gets the required marker.
     */
    private boolean isRequired;

    public CardItemView(Context context) {
        this(context, null);
    }

    public CardItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * initView must run before setValue, because setValue writes into the child views that
     * initView looks up.
     */
    public CardItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CardItemView);
        setValue(typedArray);
        typedArray.recycle();



    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.card_item_layout, this);

        mTitle = findViewById(R.id.card_title);
        mDesEditor = findViewById(R.id.card_et_des);
        mIcon = findViewById(R.id.card_left_icon);
        mArrowIcon = findViewById(R.id.card_right_arrow);
    }

    private void setValue(TypedArray typedArray) {
        Resources resources = getResources();

        // Minimum height and the equal top and bottom padding come from dimension resources, not
        // from per-item attributes.
        int minHeight = resources.getDimensionPixelSize(R.dimen.card_item_height);
        int verticaPadding = resources.getDimensionPixelSize(R.dimen.card_item_padding);


        setMinHeight(minHeight);
        setPadding(0, verticaPadding, 0, verticaPadding);

        String title = typedArray.getString(R.styleable.CardItemView_card_title);
        @ColorInt
        int titleColor = typedArray.getColor(R.styleable.CardItemView_card_title_color, resources.getColor(R.color.black));
        mTitle.setTextColor(titleColor);

        String des = typedArray.getString(R.styleable.CardItemView_card_des_text);
        String desHint = typedArray.getString(R.styleable.CardItemView_card_des_hint);
        @ColorInt
        int desColor = typedArray.getColor(R.styleable.CardItemView_card_des_color, resources.getColor(R.color.black_transparent_50));

        isEditable = typedArray.getBoolean(R.styleable.CardItemView_card_des_editable, false);

        // When these attributes are absent, the editor defaults to a plain text input type and
        // IME_NULL.
        int inputType = typedArray.getInt(R.styleable.CardItemView_android_inputType, InputType.TYPE_CLASS_TEXT);

        int imeOptions = typedArray.getInt(R.styleable.CardItemView_android_imeOptions, EditorInfo.IME_NULL);

        isRequired = typedArray.getBoolean(R.styleable.CardItemView_card_required, false);

        int arrowIconRes = typedArray.getResourceId(R.styleable.CardItemView_card_right_icon, R.drawable.ic_arrow_right_black);


        setTitle(title);
        setDesText(des);
        setDesHint(desHint);
        // A read-only row is not clickable, and its editor is disabled, not long-clickable and not
        // focusable, so it cannot be typed into.
        setClickable(isEditable);
        mDesEditor.setTextColor(desColor);
        mDesEditor.setInputType(inputType);
        mDesEditor.setEnabled(isEditable);
        mDesEditor.setLongClickable(isEditable);
        mDesEditor.setFocusable(isEditable);
        mDesEditor.setFocusableInTouchMode(isEditable);
        mDesEditor.setImeOptions(imeOptions);

        boolean isShowArrow = typedArray.getBoolean(R.styleable.CardItemView_card_show_arrow, true);
        if (!isShowArrow) {
            mArrowIcon.setVisibility(GONE);
        }
        mArrowIcon.setImageResource(arrowIconRes);


        // -1 marks a missing left-icon attribute; the icon view is then hidden instead of loaded.
        int icon = typedArray.getResourceId(R.styleable.CardItemView_card_left_icon, -1);
        if (icon == -1) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setImageResource(icon);
        }
        isShowLine = typedArray.getBoolean(R.styleable.CardItemView_card_show_line, false);
        int backgroundType = typedArray.getInt(R.styleable.CardItemView_card_round_type, mBackgrounType);
        // Without the attribute, the default BG_ROUND_NO applies the plain selector background.
        setItemBackgoundType(mBackgrounType = backgroundType);

        @ColorInt
        int lineColor = typedArray.getColor(R.styleable.CardItemView_card_line_color, resources.getColor(R.color.black_transparent_15));
        // Divider thickness is read as a float dimension and becomes the paint's stroke width.
        float lineHeight = typedArray.getDimension(R.styleable.CardItemView_card_line_width, resources.getDimension(R.dimen.card_item_line_height));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(lineHeight);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mLineMargin = resources.getDimensionPixelSize(R.dimen.card_item_line_margin);

    }

    /**
     * Example: a read-only row with empty text and no hint is hidden, while the same row with a
     * hint, or any editable row, stays visible. In setValue, the call made from setDesHint runs
     * last and decides the starting state.
     */
    private void checkDes() {

        Editable editable = mDesEditor.getText();

        CharSequence hint = mDesEditor.getHint();

        if (TextUtils.isEmpty(editable) && TextUtils.isEmpty(hint)) {
            if (!isEditable) {
                setDesVisibility(GONE);
                return;
            }
        }
        setDesVisibility(VISIBLE);

    }

    /**
     * 按需显示des
     */
    public void setDesVisibility(@DesVisibility int visible) {
        mDesEditor.setVisibility(visible);
    }


    @Override
    public boolean performClick() {
        // On an editable row, the editor is made focusable again and the cursor moves to the end
        // of its text. The input method is then asked to toggle the soft keyboard before the
        // normal click handling runs.
        if (isEditable) {
            mDesEditor.setFocusable(true);
            mDesEditor.setFocusableInTouchMode(true);
            mDesEditor.requestFocus();
            mDesEditor.setSelection(mDesEditor.getText().length());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.performClick();
    }

    /**
     * 设置圆角式样
     */
    public void setItemBackgoundType(@BackgroundType int round) {
        // Each case replaces the whole background resource, so only the last type set takes
        // effect.
        mBackgrounType = round;

        switch (round) {
            case BG_ROUND_ALL:
                setBackgroundResource(R.drawable.item_bg_selector_round);
                break;
            case BG_ROUND_TOP:
                setBackgroundResource(R.drawable.item_bg_selector_round_top);
                break;
            case BG_ROUND_BOTTOM:
                setBackgroundResource(R.drawable.item_bg_selector_round_bottom);
                break;
            default:
                setBackgroundResource(R.drawable.item_bg_selector);
                break;
        }
    }

    /**
     * 是否显示分割线
     */
    public void showLine(boolean isShowLine) {
        // Skips the redraw when the value is unchanged.
        if (this.isShowLine == isShowLine) {
            return;
        }
        this.isShowLine = isShowLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowLine) {
            // The line is placed half a stroke above the bottom edge so the whole line stays
            // inside the view. For example, a 2px stroke on a 100px-high row is drawn at y = 99.
            float y = getHeight() - mPaint.getStrokeWidth() / 2;
            canvas.drawLine(mLineMargin, y, getWidth() - mLineMargin, y, mPaint);
        }
    }

    public void setDesText(@StringRes int res) {
        setDesText(getResources().getString(res));
    }

    public void setDesText(CharSequence des) {
        mDesEditor.setText(des);
        checkDes();
    }

    /**
     * Returns an empty string, not null, when the editor has no text.
     */
    public String getDesText() {


        Editable text = mDesEditor.getText();

        if (text == null) {
            return "";
        } else {
            return text.toString();
        }

    }

    public void setDesHint(@StringRes int res) {
        setDesHint(getResources().getString(res));
    }

    public void setDesHint(String des) {
        mDesEditor.setHint(des);
        checkDes();
    }

    public String getDesHintText() {
        CharSequence text = mDesEditor.getHint();
        if (text == null) {
            return "";
        } else {
            return text.toString();
        }
    }

    public EditText getDesView() {
        return mDesEditor;
    }

    public void setLeftIcon(@DrawableRes int res) {
        // A resource id of 0 hides the icon instead of loading an image.
        if (res != 0) {
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(res);
        } else {
            mIcon.setVisibility(GONE);
        }
    }

    public ImageView getLeftIcon() {
        return mIcon;
    }

    public void setTitle(@StringRes int titleRes) {
        setTitle(getResources().getString(titleRes));
    }

    public void setTitle(String title) {
        // Required rows format the title into the required_tips string and render it as HTML. The
        // flag is fixed at construction, so later calls follow the XML setting.
        if (isRequired) {
            mTitle.setText(Html.fromHtml(getContext().getString(R.string.required_tips, title)));
        } else {
            mTitle.setText(title);
        }
    }

    public String getTitle() {
        // Returns the displayed text, which on required rows includes the rendered marker and not
        // just the title that was passed in.
        return mTitle.getText().toString();
    }

    public TextView getTitleView() {
        return mTitle;
    }


    public void setArrowClickListener(OnClickListener l) {
        mArrowIcon.setOnClickListener(l);
    }

    /**
     * Limits setDesVisibility arguments to the View visibility constants at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VISIBLE, INVISIBLE, GONE})
    public @interface DesVisibility {

    }


    /**
     * Limits background type arguments to the four BG_ROUND constants at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BG_ROUND_NO, BG_ROUND_ALL, BG_ROUND_TOP, BG_ROUND_BOTTOM})
    public @interface BackgroundType {
    }
}
