package com.jalvilio.vkadvanced.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.jalvilio.vkadvanced.util.VideoContants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录像控件：内部的 SurfaceView 显示后置摄像头的预览，record 用 MediaRecorder 把画面和声音录成 mp4，
 * 最长 RECORD_MAX_TIME 秒，到时自动停止并回调 OnRecordFinishListener。
 * 预览面显示时打开摄像头，隐藏（setRecordSurfaceViewGone）时释放。
 */
public class MovieRecorderView extends LinearLayout implements SurfaceHolder.Callback {

    private static final String TAG = "MovieRecorderView";
    /** 最长录制时间（秒） */
    private static final int RECORD_MAX_TIME = 10;
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 480;
    private static final int VIDEO_BIT_RATE = 1024 * 1024;

    private final SurfaceView surfaceView;
    /**
     * Runs tick on the main thread, so the automatic stop and onRecordFinish happen on the UI
     * thread whichever thread called record.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File mVecordFile;
    /** 已录制的秒数 */
    private int timeCount;
    private OnRecordFinishListener onRecordFinishListener;

    /** 每秒计时一次，到最长时间就停止录制 */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts whole seconds. With RECORD_MAX_TIME 10, the tenth tick (about 10 s after
            // start) ends the recording.
            timeCount++;
            if (timeCount >= RECORD_MAX_TIME) {
                // The recorder and camera are stopped and released before the listener runs, and
                // stop also removes any further ticks.
                stop();
                if (onRecordFinishListener != null) {
                    onRecordFinishListener.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * 开始录制，到最长时间自动停止并回调 listener；手动结束调用 stop，此时不回调。
     */
    public void record(OnRecordFinishListener listener) {
        onRecordFinishListener = listener;
        try {
            // The file must exist as a field before initRecorder, which passes its path to
            // setOutputFile.
            mVecordFile = createRecordFile();
            initRecorder();
            mediaRecorder.start();
            // The counter starts only after start succeeds, so a failed start posts no tick.
            timeCount = 0;
            handler.postDelayed(tick, 1000);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "录制视频失败: " + e);
            // Only the recorder is released here; the camera stays as it was.
            releaseRecorder();
        }
    }

    /**
     * 停止录制并释放录像机和摄像头，录好的文件是 getmVecordFile。
     */
    public void stop() {
        // Removed first so a pending tick cannot call stop again or fire the listener after a
        // manual stop.
        handler.removeCallbacks(tick);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就停止时没有录到数据，stop 会抛出异常
                Log.e(TAG, "停止录制失败: " + e);
            }
        }
        releaseRecorder();
        // The preview stops with the camera. The next record reopens it through initRecorder.
        freeCamera();
    }

    /**
     * Does not repost tick. A running recording gets another full RECORD_MAX_TIME counted from the
     * next tick.
     */
    public void resetRecordTime() {
        timeCount = 0;
    }

    public File getmVecordFile() {
        return mVecordFile;
    }

    public void setRecordSurfaceViewGone() {
        surfaceView.setVisibility(GONE);
    }

    public void setRecordSurfaceViewVisible() {
        surfaceView.setVisibility(VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens each time the surface appears; initCamera returns at once if the camera is already
        // held.
        initCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 录制中预览面没了就结束录制
        if (mediaRecorder != null) {
            stop();
        }
        // Harmless after stop, because freeCamera does nothing when camera is null.
        freeCamera();
    }

    private void initCamera() {
        // Both surfaceCreated and initRecorder call this, so an open camera is kept rather than
        // opened twice.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // 竖屏显示
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // The focus mode is set only when listed as supported, because setParameters rejects
            // unsupported values.
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "打开摄像头失败: " + e);
            // Leaves camera null on failure, so initRecorder then records without setCamera.
            freeCamera();
        }
    }

    private void initRecorder() throws IOException {
        initCamera();
        mediaRecorder = new MediaRecorder();
        if (camera != null) {
            // The camera must be unlocked before MediaRecorder can take it in setCamera.
            camera.unlock();
            mediaRecorder.setCamera(camera);
        }
        mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        // MediaRecorder needs this order: sources, then output format, then size, bit rate and
        // encoders, then the output file and prepare last. Otherwise it throws
        // IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT);
        mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
        // 摄像头横着装，竖屏拍的视频播放时转 90 度
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
        mediaRecorder.prepare();
    }

    /**
     * 视频存到 VideoContants.SAVE_PATH，建不了这个目录时存到应用自己的影片目录。
     */
    private File createRecordFile() throws IOException {
        File dir = new File(VideoContants.SAVE_PATH);
        // Falls back only when SAVE_PATH is not a directory and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        }
        // getExternalFilesDir returns null when external storage is unavailable.
        if (dir == null) {
            throw new IOException("无法创建视频目录");
        }
        // Named to the second, so two recordings started within the same second get the same file
        // name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(dir, "VID_" + name + ".mp4");
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Nulled so stop and surfaceDestroyed see that no recorder is active.
            mediaRecorder = null;
        }
    }

    private void freeCamera() {
        if (camera != null) {
            // The preview is stopped before the camera is released.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public interface OnRecordFinishListener {
        /** 录到最长时间自动停止后回调 */
        void onRecordFinish();
    }
}
