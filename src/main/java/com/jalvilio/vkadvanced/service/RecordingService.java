package com.jalvilio.vkadvanced.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * 通话录音服务。任务详情在拨打客户电话前启动它，extra "task" 是任务ID。
 * 电话接通（摘机）时开始录音，挂断后停止录音并结束服务；
 * 录音文件按任务ID和时间命名，保存在应用外部存储的 record 目录中。
 */
public class RecordingService extends Service {
    private MediaRecorder recorder;
    private TelephonyManager telephonyManager;
    /**
     * Stays empty until a start intent carries extras; the file name then reads
     * task__<millis>.amr.
     */
    private String taskId = "";

    private final PhoneStateListener callListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Other states, such as ringing, are ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    startRecord();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 开始监听时也会先收到一次空闲状态，只有录音开始后的空闲才表示挂断
                    if (recorder != null) {
                        stopSelf();
                    }
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // Any extra type is turned into text. If the extras exist but "task" is missing,
            // taskId becomes the string "null".
            taskId = String.valueOf(intent.getExtras().get("task"));
        }
        // Checked on every start, so without the permission the service ends before it listens to
        // any call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Log.w("RecordingService", "没有录音权限，不录音");
            stopSelf();
            return START_NOT_STICKY;
        }
        // The listener is registered only once; later start commands only update taskId.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    private void startRecord() {
        // Off-hook can be reported more than once; each service makes only one recording.
        if (recorder != null) {
            return;
        }
        File dir = getExternalFilesDir("record");
        // getExternalFilesDir returns null when external storage is unavailable, so the file goes
        // to internal storage instead.
        if (dir == null) {
            dir = new File(getFilesDir(), "record");
        }
        dir.mkdirs();
        File file = new File(dir, "task_" + taskId + "_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source, format, encoder and file set in this order before
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            Log.i("RecordingService", "开始通话录音：" + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // The recorder is released and set to null, so onDestroy does not call stop on a
            // recorder that never started.
            recorder.release();
            recorder = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (telephonyManager != null) {
            // Listening stops first, so no off-hook event can start a recording while the service
            // shuts down.
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 录音时间太短时 stop 会抛异常，文件作废
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
