package com.jalvilio.common.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.view.item.BaseItemView;
import com.jalvilio.common.ui.view.photo.PhotoView;
import com.jalvilio.common.ui.widget.UndlineEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemViewsTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * 按 200x60 布局后画到位图上，返回第 y 行中点的像素
     */
    private static int pixel(View view, int y) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(100, y);
    }

    /**
     * 红色分割线画过的像素偏红
     */
    private static boolean isRedLine(int pixel) {
        return Color.red(pixel) > 200 && Color.green(pixel) < 100 && Color.blue(pixel) < 100;
    }

    @Test
    public void cardItemViewReadsItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.card_title, "备注")
                .addAttribute(R.attr.card_required, "true")
                .addAttribute(R.attr.card_des_hint, "请输入备注")
                .addAttribute(R.attr.card_des_editable, "true")
                .addAttribute(android.R.attr.inputType, "number")
                .addAttribute(R.attr.card_show_arrow, "false")
                .addAttribute(R.attr.card_round_type, "top")
                .addAttribute(R.attr.card_show_line, "true")
                .addAttribute(R.attr.card_line_color, "#FF0000")
                .addAttribute(R.attr.card_line_width, "4px")
                .build();
        CardItemView item = new CardItemView(mActivity, attrs);

        assertEquals("*备注", item.getTitle());
        assertEquals("请输入备注", item.getDesHintText());
        assertTrue(item.getDesView().isEnabled());
        assertEquals(InputType.TYPE_CLASS_NUMBER, item.getDesView().getInputType());
        assertEquals(View.GONE, item.findViewById(R.id.card_right_arrow).getVisibility());
        assertEquals(View.GONE, item.getLeftIcon().getVisibility());
        assertEquals(R.drawable.item_bg_selector_round_top, shadowOf(item.getBackground()).getCreatedFromResId());
        assertTrue(isRedLine(pixel(item, 59)));

        // 默认：只读、无文字无提示时隐藏描述，显示箭头，不画线
        CardItemView plain = new CardItemView(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.card_title, "仓库").build());
        assertEquals("仓库", plain.getTitle());
        assertFalse(plain.getDesView().isEnabled());
        assertEquals(View.GONE, plain.getDesView().getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.card_right_arrow).getVisibility());
        assertEquals(R.drawable.item_bg_selector, shadowOf(plain.getBackground()).getCreatedFromResId());
        assertFalse(isRedLine(pixel(plain, 59)));
    }

    @Test
    public void itemViewsDrawTheLineTheirAttributesAsk() {
        class Row extends BaseItemView {
            Row(AttributeSet attrs) {
                super(mActivity, attrs);
            }

            @Override
            protected int getLayoutResId() {
                return R.layout.item_dialog_list;
            }
        }
        assertTrue(isRedLine(pixel(new Row(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.item_show_line, "true")
                .addAttribute(R.attr.item_line_color, "#FF0000").build()), 59)));
        assertFalse(isRedLine(pixel(new Row(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.item_line_color, "#FF0000").build()), 59)));

        UndlineEditText edit = new UndlineEditText(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lineColor, "#FF0000")
                .addAttribute(R.attr.lineWidth, "3px").build());
        // 线画在 高度 - 线宽 处：60 - 3 = 57
        assertTrue(isRedLine(pixel(edit, 57)));
    }

    @Test
    public void photoViewFitsThePictureAndZoomsOnDoubleTap() {
        PhotoView photo = new PhotoView(mActivity);
        photo.enable();
        photo.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        photo.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        photo.layout(0, 0, 200, 200);
        // 100x50 的图放进 200x200：放大 2 倍，上下居中
        assertEquals(new RectF(0, 50, 200, 150), shownRect(photo));

        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        // 双击后以点击处为中心放大 2 倍
        assertEquals(new RectF(-100, 0, 300, 200), shownRect(photo));
    }

    private static RectF shownRect(PhotoView photo) {
        RectF rect = new RectF(0, 0, 100, 50);
        photo.getImageMatrix().mapRect(rect);
        return rect;
    }

    @Test
    public void moneyTicketViewShowsPrefixAndTruncatedMoney() {
        MoneyTicketView money = new MoneyTicketView(mActivity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefix, "¥").build());
        money.setMoney("1234.567", false);
        assertEquals("¥1234.56", money.getText());
        money.setMoney("", false);
        assertEquals("¥1234.56", money.getText());
    }
}
