// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): a printer is a
// device, so this link connects to nothing real. Commands built by CXCpcl/CXTspl/CXEscpos are
// kept here while "connected", so the device console or a test can read what would be printed.
package site.haoyin.lib;

import java.io.ByteArrayOutputStream;

public abstract class CXComm {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    public abstract boolean isConnected();

    /** 发送命令；未连接时丢弃，返回是否发出 */
    public synchronized boolean write(byte[] data) {
        if (!isConnected()) {
            return false;
        }
        sent.write(data, 0, data.length);
        return true;
    }

    /** 至今发给打印机的全部字节 */
    public synchronized byte[] getSentData() {
        return sent.toByteArray();
    }
}
