/*
 * Downloads images over HTTP into Bitmaps, lists a task's picture URLs from the server, and
 * uploads a file as a multipart POST. setImage starts a background thread that downloads through
 * getUrlImage and hands the Bitmap to a PicHandler, which sets it on the ImageView on the
 * handler's thread. url, imgView and pic_hdl are shared fields that setImage overwrites on each
 * call. The thread and handler copy them when constructed, so the fields must be set before those
 * objects are created. The other methods block the caller and return null on failure instead of
 * throwing.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.branoto.net.HttpRequest;
import com.branoto.tool.JsonHelper;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DownPicUrl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

public class PicDao {
    public static final String FAILURE = "0";
    public static final String SUCCESS = "1";
    private static final String TAG = "uploadFile";
    /**
     * 10 * 10000000 is 100,000,000 milliseconds, used for both the connect and read timeouts of
     * uploads.
     */
    private static final int TIME_OUT = 10 * 10000000; // 超时时间
    private static final String CHARSET = "utf-8"; // 设置编码
    private String url;
    private PicHandler pic_hdl;
    private ImageView imgView;
    private Context context;
    /**
     * Created when the class loads; getInstance only swaps in the caller's context.
     */
    private static PicDao picDao = new PicDao();

    private PicDao() {
    }

    public static PicDao getInstance(Context context) {
        picDao.context = context;
        return picDao;
    }

    /**
     * 将一个网络图片的url转换为bitmap 并返回。
     *
     * @param httpUrl
     * @return
     */
    public Bitmap returnBitMap(String httpUrl) {
        // A null or empty URL returns null before any network work.
        if (null == httpUrl || httpUrl.length() == 0) {
            return null;
        }
        URL u = null;
        Bitmap bitmap = null;
        try {
            // On a malformed URL, null is returned before any connection is attempted.
            u = new URL(httpUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        try {

            // Only IOException is caught, so a failed connect or read leaves bitmap null.
            // decodeStream also returns null when the bytes are not a decodable image.
            HttpURLConnection con = (HttpURLConnection) u.openConnection();
            con.setDoInput(true);
            con.connect();
            InputStream input = con.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 设置图片显示。
     *
     * @param imageV
     * @param httpUrl
     */
    public void setImage(ImageView imageV, String httpUrl) {
        // State goes into shared fields. Each thread and handler copies the url and view when it is
        // created here. The handler created here is the one messages go to.
        this.url = httpUrl;
        this.imgView = imageV;
        // The no-argument Handler constructor binds to the Looper of the calling thread. So
        // setImage must run on a thread that has a Looper, normally the main thread, for the
        // ImageView update to happen there.
        pic_hdl = new PicHandler();
        LoadPicThread load_pic_thd = new LoadPicThread();
        load_pic_thd.start();
    }

    /**
     * 子线程 加载图片
     */
    class LoadPicThread extends Thread {
        /**
         * A later setImage replaces the shared fields but not these copies. Overlapping loads
         * therefore each report to their own handler and view.
         */
        private final String loadUrl = url;
        private final PicHandler handler = pic_hdl;

        public void run() {
            // A failed download yields null, and the null is still sent on, so the view's image is
            // cleared.
            Bitmap bm = getUrlImage(loadUrl);
            System.out.println(bm + "---");
            //  返回消息给handler
            Message msg = handler.obtainMessage();
            msg.what = 0; // set the message.what
            msg.obj = bm;
            handler.sendMessage(msg);
        }
    }

    /**
     * 代开连接，加载图片。
     *
     * @param httpUrl
     * @return
     */
    public Bitmap getUrlImage(String httpUrl) {
        Bitmap bmp = null;
        try {
            // Unlike returnBitMap, the URL is not checked up front; a null or malformed URL is
            // caught by the broad catch and gives null. Caches are disabled, so each call fetches
            // again.
            URL url = new URL(httpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * 取得客户在某个任务里的所有图片url
     *
     * @param userId
     * @param comid
     * @param taskid
     * @return
     */
    public ArrayList<DownPicUrl> getImageUrls(String userId, String comid, String taskid) {
        // taskid, comid and userId are appended without URL encoding.
        String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
                + HttpRequestURL.URL2 + "api.ashx?action=gettaskfile&taskid=" + taskid + "&comid=" + comid + "&uid=" + userId;
        ArrayList<DownPicUrl> al = null;
        try {
            String RequestRet = HttpRequest.sendGet(urlStr);
            // A body that is empty or does not start with "[", such as an error object, returns
            // null. An IOException also ends in null, because al is never assigned.
            if (RequestRet.equals("") || !RequestRet.startsWith("[")) {
                return null;
            }
            al = (ArrayList<DownPicUrl>) JsonHelper.parseArray(RequestRet, DownPicUrl.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return al;
    }

    /**
     * 上传文件的方法
     *
     * @param type
     * @param file
     * @param userId
     * @param RequestURL
     * @return
     */
    public String uploadFile(int type, File file, int userId, String RequestURL) {
        // The random UUID separates the parts of the body and is repeated in the Content-Type
        // header, so the server can find the part borders.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        try {
            URL url = new URL(RequestURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            // With a null file nothing is written or read, and the method returns null.
            if (file != null) {
                /** * 当文件不为空，把文件包装并且上传 */
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb = new StringBuffer();
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                // 文件名形如 a.jpg 时改为 aFE.jpg
                String fileNameItem = file.getName();
                String[] nameItem = fileNameItem.split("\\.");
                // Only names with exactly one dot are renamed. "a.b.jpg" splits into three pieces
                // and "readme" into one, so both keep their names.
                if (nameItem.length == 2) {
                    fileNameItem = nameItem[0] + "FE." + nameItem[1];
                }
                sb.append("Content-Disposition: form-data; name=\"FE\"; filename=\"" + fileNameItem + "\"" + LINE_END);
                sb.append("Content-Type: application/octet-stream; charset=utf-8" + LINE_END);
                sb.append(LINE_END);
                // The part header ends with an empty line, and the raw file bytes follow it
                // directly.
                dos.write(sb.toString().getBytes());
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.write(LINE_END.getBytes());
                // The closing delimiter is "--", the boundary, then "--" and a line end, which
                // marks the end of the whole body.
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                // The userId field is added only when positive, as a second part after the file
                // and before the closing delimiter; 0 or a negative value sends the file alone.
                if (userId > 0) {
                    String userIdStr = PREFIX + BOUNDARY + LINE_END + "Content-Disposition: form-data; name=\"userId\""
                            + LINE_END + LINE_END + userId + LINE_END;
                    dos.write(userIdStr.getBytes());
                }
                // 请求结束标志
                dos.write(end_data);
                dos.flush();
                dos.close();
                // 得到响应码
                int res = conn.getResponseCode();
                // Only status 200 reads the response body; any other code falls through to return
                // null.
                if (res == 200) {
                    InputStream inptStream = conn.getInputStream();
                    try {
                        return readData(inptStream, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        inptStream.close();
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects the whole stream in memory in 1024-byte reads, turns it into a String, then closes
     * both streams.
     */
    private static String readData(InputStream inSream, String charsetName) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len = -1;
        while ((len = inSream.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }
        String data = bos.toString();
        bos.close();
        inSream.close();
        return data;
    }

    /**
     * 消息队列
     */
    class PicHandler extends Handler {
        private final ImageView view = imgView;

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is null when the download failed.
            Bitmap data = (Bitmap) msg.obj;
            // Runs on the handler's looper thread. It sets the imgView held when this handler was
            // created.
            view.setImageBitmap(data);
        }
    }
}
