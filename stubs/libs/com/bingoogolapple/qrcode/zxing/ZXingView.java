// Stand-in for BGA QRCode's ZXingView (BGAQRCode-Android, not available here): the
// scanner view of the layouts; everything it does comes from the QRCodeView stand-in.
package com.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
