package com.jalvilio.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvilio.network.bean.BaseResult;
import com.jalvilio.network.call.BaseCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Query;
import vkstub.console.Phone;

@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {

    interface Api {
        @GET("api.ashx?action=save")
        retrofit2.Call<BaseResult> save(@Query("answer") String answer);
    }

    private HttpServer mServer;

    @Before
    public void startServer() throws Exception {
        Phone.retrofitOnTheMainThread();
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // 按 answer 参数回答：ok 成功、fail 失败、empty 空内容、其他 500
        mServer.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body = "";
            int code = 200;
            if (query.contains("answer=ok")) {
                // Success is sent as the string "1", and the test expects it still to read as
                // success.
                body = "{\"Success\":\"1\",\"Message\":\"保存成功\"}";
            } else if (query.contains("answer=fail")) {
                body = "{\"Success\":false,\"Message\":\"签收执不存在\"}";
            } else if (!query.contains("answer=empty")) {
                code = 500;
                body = "error";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body. The empty answer is a 200 with no content.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    /**
     * 记录 BaseCallback 收到的结果
     */
    private static class Recorder extends BaseCallback<BaseResult> {
        /**
         * Counts down on whichever of the three callbacks arrives first.
         */
        final CountDownLatch done = new CountDownLatch(1);
        BaseResult data;
        Throwable error;
        String errMsg;

        @Override
        public void onSuccess(BaseResult data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onThrowable(Throwable t) {
            error = t;
            done.countDown();
        }

        @Override
        public void onFailure(int errNo, String errMsg) {
            this.errMsg = errMsg;
            done.countDown();
        }
    }

    /** Waits for the answer, which comes on the main thread as on the phone. */
    private static void await(Recorder recorder) throws InterruptedException {
        // Waits up to 1000 × 10 ms, about 10 s, running the main looper each round because the
        // callbacks are delivered there.
        for (int i = 0; i < 1000 && !recorder.done.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A count of 0 means a callback arrived within the wait.
        assertEquals(0, recorder.done.getCount());
    }

    private Recorder call(String answer) throws InterruptedException {
        String baseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        Recorder recorder = new Recorder();
        // The base URL is set on each call because every test gets a new server port.
        NetworkApi.getInstance().setBaseUrl(baseUrl).getService(Api.class).save(answer).enqueue(recorder);
        await(recorder);
        return recorder;
    }

    @Test
    public void answersReachTheCallback() throws Exception {
        Recorder ok = call("ok");
        assertTrue(ok.data.isSuccess());
        assertEquals("保存成功", ok.data.getMessage());

        Recorder fail = call("fail");
        assertEquals(false, fail.data.isSuccess());
        assertEquals("签收执不存在", fail.data.getMessage());

        // A 200 with no body goes to onFailure with this message, not to onSuccess.
        assertEquals("数据获取失败", call("empty").errMsg);

        // "crash" matches no case, so the server answers 500 and the callback gets an
        // HttpException through onThrowable.
        Throwable error = call("crash").error;
        assertTrue(error instanceof HttpException);
        assertEquals(500, ((HttpException) error).code());
    }

    @Test
    public void unreachableServerIsAFailure() throws Exception {
        int port = mServer.getAddress().getPort();
        // Stopping the server first makes the port refuse the connection, which arrives as an
        // IOException through onThrowable.
        mServer.stop(0);
        Recorder recorder = new Recorder();
        NetworkApi.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/").getService(Api.class)
                .save("ok").enqueue(recorder);
        await(recorder);
        assertTrue(recorder.error instanceof java.io.IOException);
    }
}
