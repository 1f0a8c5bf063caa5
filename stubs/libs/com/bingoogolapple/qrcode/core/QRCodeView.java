// Stand-in for BGA QRCode's QRCodeView (BGAQRCode-Android, not available here): the
// camera is a device, so this is a plain view. The device console hands in what the camera would have
// read through onScanResult; it reaches the delegate while the camera is on and spotting is on, and one
// hit stops spotting until startSpot, as the scanning screens expect. The scan box is drawn as a frame while it is shown.
package com.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    private final Paint boxPaint = new Paint();
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean scanRectShown;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GREEN);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        // Opens no camera, so onScanQRCodeOpenCameraError is never called, unlike the library when
        // the camera fails.
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
        hiddenScanRect();
    }

    public void startSpot() {
        spotting = true;
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    private void hiddenScanRect() {
        scanRectShown = false;
        invalidate();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        hiddenScanRect();
    }

    /** There is no flashlight here. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * The device console's scan: gives text to the delegate as a scanned code when the camera and
     * spotting are on (spotting then stops until startSpot), and tells whether it was taken.
     */
    public boolean onScanResult(String text) {
        if (!cameraOn || !spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanRectShown) {
            // A centred square, two thirds of the shorter side.
            float side = Math.min(getWidth(), getHeight()) * 2f / 3;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
