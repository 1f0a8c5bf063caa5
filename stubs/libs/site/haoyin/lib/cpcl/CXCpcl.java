// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): builds CPCL
// command lines (GB18030 text) and sends each one through the CXComm link at once, as the SDK does.
package site.haoyin.lib.cpcl;

import java.nio.charset.Charset;

import site.haoyin.lib.CXComm;

public class CXCpcl {
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";
    public static final String LEFT = "LEFT";
    public static final String CENTER = "CENTER";

    private static final Charset GB = Charset.forName("GB18030");
    private final CXComm comm;

    private CXCpcl(CXComm comm) {
        this.comm = comm;
    }

    /**
     * @param channel SDK 的通道号；这里只有一条连接，不区分
     */
    public static CXCpcl getInstance(CXComm comm, int channel) {
        return new CXCpcl(comm);
    }

    private void send(String line) {
        comm.write((line + "\r\n").getBytes(GB));
    }

    /** 标签头：偏移、横向/纵向分辨率、宽、高、份数 */
    public void PrintAreaSize(int offset, int hRes, int vRes, int width, int height, int qty) {
        send("! " + offset + " " + hRes + " " + vRes + " " + height + " " + qty);
        send("PAGE-WIDTH " + width);
    }

    public void Align(String align) {
        send(align);
    }

    public void Text(String command, String font, String size, String x, String y, String data) {
        send(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    /**
     * 条码；showText 为 true 时先用 BARCODE-TEXT 打开条码下方的文字（字体、大小、间距）
     */
    public void Barcode(String command, String type, String width, String ratio, String height,
                        String x, String y, boolean showText, String textFont, String textSize,
                        String textOffset, String data) {
        if (showText) {
            send("BARCODE-TEXT " + textFont + " " + textSize + " " + textOffset);
        }
        send(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
        if (showText) {
            send("BARCODE-TEXT OFF");
        }
    }

    public void Box(int x0, int y0, int x1, int y1, int width) {
        send("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void Line(int x0, int y0, int x1, int y1, int width) {
        send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public void SetBold(String bold) {
        send("SETBOLD " + bold);
    }

    public void SetMag(String w, String h) {
        send("SETMAG " + w + " " + h);
    }

    public void SetSp(String spacing) {
        send("SETSP " + spacing);
    }

    public void Form() {
        send("FORM");
    }

    public void Print() {
        send("PRINT");
    }

    public void getDeviceInfo() {
        send("! U1 getvar \"device.info\"");
    }
}
