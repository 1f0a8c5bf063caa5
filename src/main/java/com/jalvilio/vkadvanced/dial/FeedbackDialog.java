/*
 * Runs a centred popup for reading and posting feedback on the host activity's task; the activity
 * must implement FeedbackListener. create builds the views and a wait dialog, shows the popup,
 * then loadFeedList fetches existing feedback on a background thread and fills the list on the UI
 * thread. Sending starts at the send button: with a video attached, a background thread checks
 * whether that video may be sent and posts the answer to MyHandler, which may drop the video
 * before calling feedAll; without one, feedAll runs directly. feedAll builds a local echo entry in
 * sendFeed, and addFeedback uploads pictures, queues videos and posts the feedback before
 * prepending the echo on the UI thread. paths, videoPath and sendFeed are shared by the listener
 * callbacks, the background threads and the UI thread.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.FeedBackAdapter;
import com.jalvilio.vkadvanced.adapter.RecyclerViewDivider;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.FeedBackInfo;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.PicDao;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dao.UploadImageLocalDao;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.DateUtils;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.UploadVideoUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog implements IDialog {

    private EditText feedbackEditText;
    private Button button;
    private TextView info;
    private Button closeBtn;
    private Button btn_feedVideo;
    private Button btn_feedpic;
    private IDialog waitDialog;
    private FeedbackListener listener;
    private FeedBackAdapter adapter;
    /**
     * Starts empty and is replaced wholesale by loadFeedList; successful sends insert their echo
     * at index 0, so the newest entry comes first.
     */
    private List<FeedBackInfo> feedbackLists = new ArrayList<>();
    private RecyclerView rvFeedBack;
    private NestedScrollView feedback_lists_scrollview;
    /**
     * Holds whatever list listener.getPics returned, so clearing it after a successful send clears
     * that same list object.
     */
    private List<String> paths = new ArrayList<>();
    private List<String> videoPath = new ArrayList<>();
    private Activity activity;
    /**
     * Echo entry built by feedAll before the upload thread starts; sendPic and sendVideo later
     * replace its picture and video lists with the uploaded names.
     */
    private FeedBackInfo sendFeed;
    private static final int CHECK_VIDEO_POWER = 6666;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this dialog, so
     * construct the dialog on the UI thread for handleMessage to touch views.
     */
    private MyHandler myHandler = new MyHandler();
    private VerificationModel verificationModel;
    private PopupWindow popupWindow;
    /**
     * Upload queue that keeps growing across sends; each sendVideo passes the whole list to
     * insertByNoRepeat.
     */
    private List<UploadImageItem> items = new ArrayList<>();

    /**
     * Sets the video button to "视频[1]"; any label other than plain "视频" makes the video button
     * refuse another recording until a send resets it.
     */
    public void updateVideo() {
        btn_feedVideo.setTextSize(15);
        btn_feedVideo.setText("视频[1]");
    }

    @Override
    public IDialog create(final Activity activity) {
        // Stored before the listener check so feedAll, sendPic and MyHandler can reach the
        // activity later.
        this.activity = activity;
        if (activity instanceof FeedbackListener) {
            listener = (FeedbackListener) activity;
        } else {
            // Returns null, not this, when the activity cannot supply task data, pictures and
            // videos.
            return null;
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);

        // The wait dialog is created once here and shown and hidden by both loadFeedList and
        // addFeedback.
        waitDialog = new WaitDialog();
        waitDialog.create(activity);
        waitDialog.canCancel(true);

        feedbackEditText = (EditText) contentView
                .findViewById(R.id.txt_feedback);
        button = (Button) contentView.findViewById(R.id.btn_feedback);
        info = (TextView) contentView.findViewById(R.id.tv_info);
        closeBtn = (Button) contentView.findViewById(R.id.btn_close);
        btn_feedpic = (Button) contentView.findViewById(R.id.btn_feedpic);
        btn_feedVideo = (Button) contentView.findViewById(R.id.btn_feedVideo);

        rvFeedBack = contentView.findViewById(R.id.feedback_lists);
        feedback_lists_scrollview = (NestedScrollView) contentView.findViewById(R.id.feedback_lists_scrollview);
        adapter = new FeedBackAdapter(activity);

        // Overriding the default layout params makes every feedback row fill the list's width
        // while wrapping its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        rvFeedBack.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeedBack.setAdapter(adapter);
        rvFeedBack.addItemDecoration(new RecyclerViewDivider(activity, 0));

        // The last argument makes the popup focusable so its text field can receive the keyboard.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // Runs after the popup is shown so the wait dialog appears over it while the list loads.
        loadFeedList(activity);
        addListener(activity);
        return this;
    }

    private void addListener(final Activity activity) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // Both lists are re-read from the listener on every send, so attachments chosen
                // after create are picked up here.
                paths = listener.getPics();
                videoPath = listener.getVideos();
                if (videoPath != null && videoPath.size() > 0) {
                    String path = videoPath.get(0);
                    // Keeps the text after the last slash, e.g. "/sdcard/rec/clip.mp4" gives
                    // "clip.mp4"; with no slash lastIndexOf returns -1 and the whole path is used.
                    final String code = path.substring(path.lastIndexOf("/") + 1);//获取视频文件名
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Network call off the UI thread; on IOException no message is
                                // posted, so MyHandler never calls feedAll for this tap.
                                verificationModel = TaskDao.getInstance(activity).checkShortVideoPower(com.jalvilio.vkadvanced.bean.DataClass.getUser(activity), listener.getTaskData().getID(), code);
                                Message message = new Message();
                                message.obj = verificationModel;
                                message.what = CHECK_VIDEO_POWER;
                                myHandler.sendMessage(message);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    feedAll();
                }
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        btn_feedpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.selectPictures(paths);
                }
            }
        });

        btn_feedVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own label serves as the "video already attached" state; it is plain
                // "视频" only when nothing is attached.
                if (!"视频".equals(btn_feedVideo.getText().toString())) {
                    Toast.makeText(activity, "一次只能发送一条反馈视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.recordVideo();
                }
            }
        });
    }

    private void feedAll() {
        String msg = feedbackEditText.getText().toString();
        // Stops only when text, pictures and videos are all absent; a picture or a video alone is
        // enough to send.
        if (msg.length() == 0 && (paths == null || paths.isEmpty())
                && (videoPath == null || videoPath.isEmpty())
                ) {
            Toast.makeText(activity, "请输入回复的内容或图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text box is cleared before the send is attempted, so a failed send loses the typed
        // text.
        feedbackEditText.setText("");
        User user = com.jalvilio.vkadvanced.bean.DataClass.getUser(activity);
        if (listener == null) {
            return;
        }

        Task task = listener.getTaskData();
        // sendFeed must exist before addFeedback starts its thread, because sendPic and sendVideo
        // write into it from there.
        sendFeed = getData(user, task, msg);
        addFeedback(user, task, msg, activity);
    }


    private void addFeedback(User user, final Task task, final String content, final Activity activity) {
        // Both IDs are read on the UI thread; a non-numeric task ID throws NumberFormatException
        // here, before the wait dialog is shown.
        final int tID = Integer.parseInt(task.getID());
        final String uID = user.getID();
        waitDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Pictures upload one after another on this thread and videos are only queued,
                // both before the feedback request that carries their names.
                String pics = sendPic();
                String videosPath = sendVideo(task);
                LogUtil.e("aaaaaaaa", videosPath + " " + pics);
                boolean result;
                try {
                    result = TaskDao.getInstance(activity).addFeedback(tID, uID, content, pics, videosPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
                final boolean finalResult = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The wait dialog stays up for one more second after the result arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                waitDialog.dismiss();
                            }
                        }, 1000);


                        // On success the list becomes visible if it was hidden by an empty load,
                        // and the echo entry goes to the top.
                        if (finalResult) {
                            if (feedback_lists_scrollview.getVisibility() == View.GONE) {
                                feedback_lists_scrollview.setVisibility(View.VISIBLE);
                                info.setVisibility(View.GONE);
                            }
                            if (feedbackLists == null) {
                                feedbackLists = new ArrayList<>();
                            }
                            feedbackLists.add(0, sendFeed);
                            adapter.updateFeedBackList(feedbackLists);
                            LogUtil.e("bbbbbbbbbbb1", sendFeed.toString());
                            Toast.makeText(activity, "回复成功...", Toast.LENGTH_SHORT).show();
                            // Attachment labels are reset only when something was attached, which
                            // also re-enables the video button's label check.
                            if (paths != null && paths.size() > 0) {
                                paths.clear();
                                btn_feedpic.setText("图片");
                            }
                            if (videoPath != null && videoPath.size() > 0) {
                                videoPath.clear();
                                btn_feedVideo.setText("视频");
                            }
                        } else {
                            Toast.makeText(activity, "回复失败...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds one upload item per video, named from the current time, and joins the names with a
     * trailing comma that is not trimmed, e.g. two videos give
     * "feedback/video/a,feedback/video/b,". The loop's local videoPath shadows the field.
     */
    private String sendVideo(Task task) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> upddVideoName = new ArrayList<>();
        if (videoPath != null) {
            for (String str : videoPath) {
                long millis = System.currentTimeMillis();
                String videoPath = ImageTimeUtils.getUpLoadVideoName(millis);
                UploadImageItem item = new UploadImageItem();
                item.setID(millis + "");
                item.setTaskId(task.getID());
                item.setOriginalPath(str);
                item.setUploadName("feedback/video/" + videoPath);
                upddVideoName.add("feedback/video/" + videoPath);
                stringBuilder.append("feedback/video/").append(videoPath).append(",");
                // A new item starts with result and count at 0, and is inserted into the local
                // upload queue below.
                item.setUploadResult(0);
                item.setUploadCount(0);
                items.add(item);
            }
            sendFeed.setVideoPath(upddVideoName);
        }
        // The queue is saved and the video uploader started even when there were no videos, so
        // earlier pending items are still handed over.
        UploadImageLocalDao.getInstance(activity).insertByNoRepeat(items);
        UploadVideoUtil.getInstance(activity).start();
        return stringBuilder.toString();
    }

    /**
     * Builds the echo entry with the task's target user as sender and the current user as
     * receiver, stamped with the current time. Its picture and video lists are the local paths at
     * this point and are replaced after upload.
     */
    protected FeedBackInfo getData(User user, Task task, String content) {
        int fromID = task.getToUserID();
        String fromName = task.getToUserName();
        // Integer.valueOf throws NumberFormatException if the stored user ID is not numeric.
        int toID = Integer.valueOf(user.getID());
        String sendTime = DateUtils.getCurrTime();
        String toName = user.getName();
        FeedBackInfo feedBackInfo = new FeedBackInfo(fromID, fromName, content, toID, toName, sendTime);
        feedBackInfo.setPicPath(paths);
        feedBackInfo.setVideoPath(videoPath);
        return feedBackInfo;
    }

    /**
     * Shows the wait dialog, then hides it and returns at once if there is no listener or no task.
     * Otherwise the fetch runs on a new thread; on IOException feedbackLists keeps its earlier
     * value, so the failure toast appears only when getFeedbackList itself returns null.
     */
    private void loadFeedList(final Activity activity) {
        if (waitDialog != null) {
            waitDialog.show();
        }

        if (listener == null) {
            dismiss();
            return;
        }
        if (listener.getTaskData() == null) {
            dismiss();
            return;
        }

        new Thread() {
            public void run() {
                try {
                    feedbackLists = TaskDao.getInstance(activity.getApplicationContext()).getFeedbackList(Integer.parseInt(listener.getTaskData().getID()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateFeedList();
                    }

                    private void updateFeedList() {

                        if (feedbackLists == null) {
                            Toast.makeText(activity, "获取反馈失败...", Toast.LENGTH_SHORT).show();
                        } else {
                            adapter.updateFeedBackList(feedbackLists);
                            // An empty result hides the list and shows a no-records message in the
                            // info text instead.
                            if (feedbackLists.size() == 0) {
                                feedback_lists_scrollview.setVisibility(View.GONE);
                                info.setVisibility(View.VISIBLE);
                                info.setText("暂无反馈记录");
                            } else {
                                feedback_lists_scrollview.setVisibility(View.VISIBLE);
                                info.setVisibility(View.GONE);
                            }
                        }

                        // The wait dialog is hidden 500 ms after the list is filled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (waitDialog != null) {
                                    waitDialog.dismiss();
                                }
                            }
                        }, 500);

                    }
                });
            }
        }.start();
    }

    /**
     * Called by the host after it changes the picture selection; re-reads the list and shows its
     * count, e.g. three paths give "图片[3]", none gives "图片".
     */
    public void update() {
        if (listener == null) {
            return;
        }
        paths = listener.getPics();
        if (this.paths == null || this.paths.size() <= 0) {
            btn_feedpic.setText("图片");
        } else {
            btn_feedpic.setText("图片[" + this.paths.size() + "]");
        }
    }

    /**
     * Uploads each picture path in order, type 4, to a URL built from two fixed parts around the
     * user's host number plus an action path. Results that are null, "null" or empty are dropped
     * from the returned string and the trailing comma is trimmed, e.g. "a.jpg", "null", "b.jpg"
     * give "a.jpg,b.jpg". The echo entry still receives every raw result. Returns "" with no
     * listener.
     */
    private String sendPic() {
        StringBuilder stringBuilder = new StringBuilder();
        if (listener == null) {
            return "";
        }
        String userID = listener.getUserID();
        PicDao dao = PicDao.getInstance(activity);
        StringBuilder sUrl = new StringBuilder();
        sUrl.append(HttpRequestURL.URL1);
        sUrl.append(com.jalvilio.vkadvanced.bean.DataClass.getUser(activity).getHostNum());
        sUrl.append(HttpRequestURL.URL2);
        sUrl.append("uploadFile.ashx?action=uploadInfoimages");
        String url = sUrl.toString();
        LogUtil.e("uploadFeedPic=" + url);
        List<String> picPaths = new ArrayList<>();
        // The user ID from the listener must be numeric or parseInt throws on this background
        // thread.
        int id = Integer.parseInt(userID);
        if (paths != null) {
            for (String path : paths) {
                String result = dao.uploadFile(4, new File(path), id, url);

                LogUtil.e("uploadFeedPic.result=" + result);
                picPaths.add(result);
            }
        }
        if (picPaths.size() > 0 && sendFeed != null) {
            sendFeed.setPicPath(picPaths);
        }
        if (picPaths.size() > 0) {
            for (String picPath : picPaths) {
                if (picPath != null && !"null".equals(picPath) && picPath.length() != 0) {
                    stringBuilder.append(picPath);
                    stringBuilder.append(",");
                }
            }
            // all uploads may have failed, leaving nothing to trim
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void show() {
    }

    /**
     * Only hides the wait dialog; the popup itself is closed by the close button or an outside
     * tap.
     */
    @Override
    public void dismiss() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public IDialog canCancel(boolean isCanCancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int time) {
        return this;
    }

    /**
     * Callbacks the host activity supplies: the current task, the chosen picture and video paths,
     * the user ID, and actions to pick pictures or record a video.
     */
    public interface FeedbackListener {
        Task getTaskData();

        List<String> getPics();

        List<String> getVideos();

        void selectPictures(List<String> paths);

        String getUserID();

        void recordVideo();

    }

    /**
     * Receives the video permission check on the Looper thread. A ret other than "1" drops the
     * video, restores the plain label at 18 sp and shows the server message. feedAll runs in both
     * cases, so text and pictures are still sent.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {

            if (msg.what == CHECK_VIDEO_POWER) {
                VerificationModel verificationModel = (VerificationModel) msg.obj;
                if (!"1".equals(verificationModel.getRet())) {
                    Toast.makeText(activity, verificationModel.getMsg() + "，视频发送失败，其他内容可正常发送", Toast.LENGTH_SHORT).show();
                    videoPath.clear();
                    btn_feedVideo.setTextSize(18);
                    btn_feedVideo.setText("视频");
                }
                feedAll();
            }

        }
    }
}
