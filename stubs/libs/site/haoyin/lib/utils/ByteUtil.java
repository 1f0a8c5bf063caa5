// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): byte helpers.
package site.haoyin.lib.utils;

public class ByteUtil {
    /** 接收缓冲区里有效数据的长度：到第一个 0 字节为止 */
    public static int returnActualLength(byte[] data) {
        int i = 0;
        while (i < data.length && data[i] != 0) {
            i++;
        }
        return i;
    }
}
