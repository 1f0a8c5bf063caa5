// Stand-in for lvrenyang's Bluetooth printer library (com.lvrenyang.myprinter, not available
// here): a printer is a device, so the work thread connects to nothing real. Connecting succeeds
// for a device bonded with Android's BluetoothAdapter while Bluetooth is on (Robolectric's
// ShadowBluetoothAdapter sets both); what would be printed is kept in WorkThread.getPrintedData().
// Results reach the registered Handlers with the library's message codes: 100 when the thread is
// ready, 100005 for a connect (arg1 1 = success), and command + 1 for each command (100101 after
// 100100), arg1 1 = sent.
package com.lvrenyang.myprinter;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WorkService extends Service {
    private static final int MSG_WORKTHREAD_READY = 100;
    private static final int MSG_CONNECTBT_RESULT = 100005;
    private static final int CMD_WRITE = 100100;
    private static final int CMD_PRINT_PICTURE = 100108;
    private static final int CMD_PRINT_FILE = 100307;

    public static WorkThread workThread;
    private static final List<Handler> handlers = new ArrayList<>();

    public static void addHandler(Handler handler) {
        synchronized (handlers) {
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
    }

    public static void delHandler(Handler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    private static void notifyHandlers(int what, int arg1) {
        synchronized (handlers) {
            for (Handler handler : handlers) {
                handler.obtainMessage(what, arg1, 0).sendToTarget();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        workThread = new WorkThread();
        workThread.start();
    }

    @Override
    public void onDestroy() {
        if (workThread != null) {
            workThread.disconnectBt();
            workThread.quit();
            workThread = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class WorkThread extends HandlerThread {
        private volatile boolean connected;
        private Handler handler;
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

        WorkThread() {
            super("WorkThread");
        }

        @Override
        protected void onLooperPrepared() {
            notifyHandlers(MSG_WORKTHREAD_READY, 0);
        }

        private synchronized Handler handler() {
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            return handler;
        }

        public boolean isConnected() {
            return connected;
        }

        public void connectBt(final String address) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    connected = isBonded(address);
                    notifyHandlers(MSG_CONNECTBT_RESULT, connected ? 1 : 0);
                }
            });
        }

        public void disconnectBt() {
            connected = false;
        }

        public void handleCmd(final int cmd, final Bundle data) {
            handler().post(new Runnable() {
                @Override
                public void run() {
                    boolean ok = connected && print(cmd, data);
                    notifyHandlers(cmd + 1, ok ? 1 : 0);
                }
            });
        }

        /** 至今发给打印机的全部字节 */
        public synchronized byte[] getPrintedData() {
            return printed.toByteArray();
        }

        private boolean print(int cmd, Bundle data) {
            switch (cmd) {
                case CMD_WRITE:
                case CMD_PRINT_FILE:
                    byte[] bytes = data.getByteArray("bytespara1");
                    if (bytes == null) {
                        return false;
                    }
                    int offset = data.getInt("intpara1", 0);
                    int count = data.getInt("intpara2", bytes.length);
                    write(bytes, offset, count);
                    return true;
                case CMD_PRINT_PICTURE:
                    Bitmap bitmap = data.getParcelable("parce1");
                    int width = data.getInt("intpara1", 384);
                    if (bitmap == null || width <= 0) {
                        return false;
                    }
                    byte[] raster = raster(bitmap, width);
                    write(raster, 0, raster.length);
                    return true;
                default:
                    return false;
            }
        }

        private synchronized void write(byte[] bytes, int offset, int count) {
            printed.write(bytes, offset, count);
        }

        /** 图片缩放到打印宽度（点），转成黑白点阵，用 ESC/POS 的 GS v 0 命令打印 */
        private static byte[] raster(Bitmap source, int width) {
            int w = width / 8 * 8;
            int h = Math.max(1, source.getHeight() * w / source.getWidth());
            Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true);
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            int bytesPerLine = w / 8;
            byte[] cmd = new byte[8 + bytesPerLine * h];
            cmd[0] = 0x1d;
            cmd[1] = 'v';
            cmd[2] = '0';
            cmd[3] = 0;
            cmd[4] = (byte) (bytesPerLine & 0xff);
            cmd[5] = (byte) ((bytesPerLine >> 8) & 0xff);
            cmd[6] = (byte) (h & 0xff);
            cmd[7] = (byte) ((h >> 8) & 0xff);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = pixels[y * w + x];
                    int gray = (((p >> 16) & 0xff) * 30 + ((p >> 8) & 0xff) * 59 + (p & 0xff) * 11) / 100;
                    boolean transparent = ((p >>> 24) & 0xff) < 128;
                    if (!transparent && gray < 128) {
                        cmd[8 + y * bytesPerLine + x / 8] |= (byte) (0x80 >> (x % 8));
                    }
                }
            }
            return cmd;
        }

        private static boolean isBonded(String address) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                if (adapter == null || !adapter.isEnabled() || address == null) {
                    return false;
                }
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (address.equalsIgnoreCase(device.getAddress())) {
                        return true;
                    }
                }
            } catch (SecurityException e) {
                return false;
            }
            return false;
        }
    }
}
