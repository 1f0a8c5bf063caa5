/*
 * Runs a record-then-review screen for one video. A tap on the circular progress button toggles
 * recording in the MovieRecorderView. When recording stops, either from a tap or from the
 * recorder's finish callback, the layout switches to a playback SurfaceView and the recorded file
 * loops through a MediaPlayer. From review, the back icon stops playback and restores the
 * recording layout, while the confirm icon returns the file's absolute path under "video_path"
 * with RESULT_OK. The isRecording and isPlaying flags track the two modes, and position carries a
 * paused playback offset so that surfaceCreated can restart and seek to it.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.view.CircleImageProgressView;
import com.jalvilio.vkadvanced.view.MovieRecorderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频录制页
 */
public class VideoRecordActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {
    private CircleImageProgressView circleImageProgressView;
    private MovieRecorderView movie_rv;
    private SurfaceView play_surfaceView;
    private ImageView record_back_iv;
    private ImageView record_sure_iv;
    // 播放器
    private MediaPlayer mPlayer;
    /** 是否正在播放 */
    private boolean isPlaying = false;
    // 播放
    private SurfaceHolder play_surfaceHolder;
    /**
     * Holds the playback offset in milliseconds saved by onPause; surfaceCreated resumes from it
     * only when it is above zero, then clears it.
     */
    private int position;// 播放位置
    /**
     * Read from the "task" extra and may be null when the caller sends none; saveToLocalFile
     * checks for that before using it.
     */
    private Task task;
    /**
     * Decides whether a tap on the progress button starts or stops recording; the tap handler, the
     * recorder's finish callback and the back key all flip it.
     */
    private boolean isRecording = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record1);
        Intent intent = getIntent();
        task = (Task) intent.getSerializableExtra("task");
        // initView must run before addListener, because addListener dereferences the views that
        // initView looks up.
        initView();
        addListener();
        ActivityList.addActivity(this);
    }

    private void addListener() {
        record_back_iv.setOnClickListener(this);
        record_sure_iv.setOnClickListener(this);
        circleImageProgressView.setOnClickListener(this);
    }

    private void initView() {
        circleImageProgressView = (CircleImageProgressView) findViewById(R.id.circleImageProgressView);
        // Passes the difference 25500f - 15950f, which is 9550f, as the progress view's total
        // time.
        circleImageProgressView.setToatalTime(25500f - 15950f);
        movie_rv = (MovieRecorderView) findViewById(R.id.movie_rv);
        record_back_iv = (ImageView) findViewById(R.id.record_back_iv);
        record_sure_iv = (ImageView) findViewById(R.id.record_sure_iv);

        play_surfaceView = (SurfaceView) findViewById(R.id.play_movie_surfaceView);
        play_surfaceHolder = play_surfaceView.getHolder();
        play_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this activity as the callback keeps play_surfaceHolder current and lets
        // surfaceCreated resume a paused playback.
        play_surfaceHolder.addCallback(this);

    }

    @Override
    protected void onPause() {
        try {
            // Saves the offset before stopPlay releases the player, so that the offset survives
            // until the surface is created again.
            if (mPlayer.isPlaying()) {
                position = mPlayer.getCurrentPosition();
                stopPlay();
            }
        } catch (Exception e) {
            super.onPause();
        }
        super.onPause();
    }
    /**
     * 播放录制
     **/
    private void startPlay() {
        // Creates the player lazily and reuses it. reset() returns an existing player to the idle
        // state that setDataSource requires.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        mPlayer.reset();
        mPlayer.setLooping(true);
        // 设置类型
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Plays back the file the recorder wrote. Each failure here is only printed, and the
            // method carries on to prepareAsync.
            mPlayer.setDataSource(movie_rv.getmVecordFile().getAbsolutePath());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Preparation runs asynchronously. The display is attached, playback started and
            // isPlaying set only when onPrepared fires.
            mPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Binds the display to whichever holder the surface callbacks reported most
                // recently.
                mPlayer.setDisplay(play_surfaceHolder);
                mPlayer.start();
                isPlaying = true;
            }
        });

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mPlayer != null)
                    mPlayer.release();
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // While recording, a tap stops the countdown and the recorder, switches to the review
            // layout and starts playback; otherwise a tap starts recording.
            case R.id.circleImageProgressView:
                if (isRecording) {
                    isRecording = false;
                    circleImageProgressView.stopCountDown();
                    movie_rv.stop();
                    setRecordStop();
                    //自动播放录制视频
                    startPlay();
                } else {
                    isRecording = true;
                    setRecordStart();
                    circleImageProgressView.startCountDown();
                    // The recorder calls this back when it ends on its own. The callback repeats
                    // the manual stop path except for movie_rv.stop().
                    movie_rv.record(new MovieRecorderView.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish() {
                            LogUtil.e("task123", "onRecordFinish");
                            isRecording = false;
                            circleImageProgressView.stopCountDown();
                            setRecordStop();
                            //自动播放录制视频
                            startPlay();
                        }
                    });
                }
                break;
            case R.id.record_back_iv:
                // stopPlay acts only when isPlaying is set; backRecord then clears both flags and
                // restores the recording layout.
                stopPlay();
                backRecord();
                break;
            //录制完成，返回视频路径
            case R.id.record_sure_iv:
                // Releases the player before finishing. The path returned is the same file that
                // was just played back.
                stopPlay();
                String recordPathAndFile = movie_rv.getmVecordFile().getAbsolutePath();
                Intent intent=new Intent();
                intent.putExtra("video_path",recordPathAndFile);
                setResult(RESULT_OK,intent);
                VideoRecordActivity.this.finish();
                break;


        }
    }

    /**
     * 构建录制视频的上传项列表
     */
    private void saveToLocalFile() {
        List<UploadImageItem> dataList = new ArrayList<>();
        String recordPathAndFile = movie_rv.getmVecordFile().getAbsolutePath();

        // Builds an item only when the recorder file path is non-empty and a task was passed in.
        if (recordPathAndFile != null && recordPathAndFile.length() > 0 && task != null) {
            String UserID = DataClass.getUser(this).getID();
            long recordTime = System.currentTimeMillis();
            String videoName = ImageTimeUtils.getUpLoadName(recordTime);
            UploadImageItem item = new UploadImageItem();
            // The item ID joins the millisecond timestamp with ImageTimeUtils.getRandom(). The
            // upload name derived from the same timestamp appears in both the storage path and the
            // query.
            item.setID(recordTime + ImageTimeUtils.getRandom());
            item.setTaskId("" + task.getID());
            item.setOriginalPath(recordPathAndFile);
            item.setUploadName("voucher/video/" + videoName);
            item.setUploadUrl("/Task.ashx?action=updateSignVoiceVoucher"
                    + "&type=1&taskId=" + task.getID() + "&uid=" + UserID + "&voucher=" + videoName);
            dataList.add(item);
        }

    }

    /**
     * 返回录制状态
     */
    private void backRecord() {
        // Returns the screen to its idle recording layout: the recorder is visible with its time
        // reset, playback is hidden, the button shows the record icon, and both review icons are
        // hidden.
        isPlaying = false;
        isRecording = false;
        movie_rv.setVisibility(View.VISIBLE);
        movie_rv.setRecordSurfaceViewVisible();
        movie_rv.resetRecordTime();
        play_surfaceView.setVisibility(View.GONE);
        circleImageProgressView.setImageResource(R.drawable.record);
        circleImageProgressView.setVisibility(View.VISIBLE);
        record_back_iv.setVisibility(View.GONE);
        record_sure_iv.setVisibility(View.GONE);
    }

    /**
     * 停止播放
     **/
    private void stopPlay() {
        // Does nothing until onPrepared has set isPlaying. After release the field is nulled, so
        // the next startPlay builds a fresh player.
        if (isPlaying && mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isPlaying = false;
        }
    }


    /**
     * 停止录制
     **/
    private void setRecordStop() {
        // Switches to the review layout: the recorder is hidden, the playback surface is shown,
        // the record button is hidden, and the back and confirm icons are shown.
        movie_rv.setRecordSurfaceViewGone();
        movie_rv.setVisibility(View.GONE);

        play_surfaceView.setVisibility(View.VISIBLE);
        circleImageProgressView.setImageResource(R.drawable.record);
        circleImageProgressView.setVisibility(View.GONE);
        record_back_iv.setVisibility(View.VISIBLE);
        record_sure_iv.setVisibility(View.VISIBLE);
    }


    /**
     * 开始录制
     **/
    private void setRecordStart() {
        // Shows the recorder and turns the still-visible button into a stop icon, while playback
        // and both review icons are hidden.
        movie_rv.setRecordSurfaceViewVisible();
        movie_rv.setVisibility(View.VISIBLE);
        play_surfaceView.setVisibility(View.GONE);

        circleImageProgressView.setImageResource(R.drawable.record_stop);
        record_back_iv.setVisibility(View.GONE);
        record_sure_iv.setVisibility(View.GONE);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        play_surfaceHolder = holder;
        // For example, a saved offset of 3200 makes startPlay rebuild the player and then
        // seekTo(3200). The offset is then cleared, so later surface creations do not seek again.
        if (position > 0) {
            try {
                startPlay();
                mPlayer.seekTo(position);
                position = 0;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        play_surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key stops an active recording and hides its surface before finishing,
            // without switching to playback. Returning true consumes the key.
            if (isRecording) {
                if (movie_rv != null) {
                    isRecording = false;
                    circleImageProgressView.stopCountDown();
                    movie_rv.stop();
                    movie_rv.setRecordSurfaceViewGone();
                }

            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added to ActivityList.
        ActivityList.removeActivity(this);
    }

}
