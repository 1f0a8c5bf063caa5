// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): builds ESC/POS
// byte commands (GB18030 text) and sends each one through the CXComm link at once.
package site.haoyin.lib.escpos;

import java.nio.charset.Charset;

import site.haoyin.lib.CXComm;

public class CXEscpos {
    private static final int ESC = 0x1b;
    private static final int GS = 0x1d;
    private static final Charset GB = Charset.forName("GB18030");

    public enum ENABLE { ON, OFF }

    public enum FONT { FONTA }

    public enum HRI_POSITION {
        BELOW(2);
        final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1);
        final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    private final CXComm comm;

    private CXEscpos(CXComm comm) {
        this.comm = comm;
    }

    /**
     * @param channel SDK 的通道号；这里只有一条连接，不区分
     */
    public static CXEscpos getInstance(CXComm comm, int channel) {
        return new CXEscpos(comm);
    }

    private void send(int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        comm.write(bytes);
    }

    public void InitializePrinter() {
        send(ESC, '@');
    }

    public void PrintAndLineFeed() {
        send(0x0a);
    }

    public void PrintAndFeedLines(byte n) {
        send(ESC, 'd', n);
    }

    public void SelectJustification(JUSTIFICATION justification) {
        send(ESC, 'a', justification.value);
    }

    /** ESC ! n：字体 A，粗体、倍高、倍宽、下划线 */
    public void SelectPrintModes(FONT font, ENABLE bold, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = 0;
        if (bold == ENABLE.ON) n |= 0x08;
        if (doubleHeight == ENABLE.ON) n |= 0x10;
        if (doubleWidth == ENABLE.ON) n |= 0x20;
        if (underline == ENABLE.ON) n |= 0x80;
        send(ESC, '!', n);
    }

    public void SetHorAndVerMotionUnits(byte x, byte y) {
        send(GS, 'P', x, y);
    }

    public void SetAbsolutePrintPosition(short position) {
        send(ESC, '$', position & 0xff, (position >> 8) & 0xff);
    }

    public void Text(String text) {
        comm.write(text.getBytes(GB));
    }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        send(GS, 'H', position.value);
    }

    public void addSetBarcodeHeight(byte height) {
        send(GS, 'h', height);
    }

    public void addSetBarcodeWidth(byte width) {
        send(GS, 'w', width);
    }

    /** CODE128 数据前加上 B 字符集的选择码 */
    public String genCodeB(String data) {
        return "{B" + data;
    }

    /** GS k 73 n d1...dn */
    public void addCODE128(String code) {
        byte[] data = code.getBytes(GB);
        byte[] cmd = new byte[4 + data.length];
        cmd[0] = (byte) GS;
        cmd[1] = 'k';
        cmd[2] = 73;
        cmd[3] = (byte) data.length;
        System.arraycopy(data, 0, cmd, 4, data.length);
        comm.write(cmd);
    }

    public void addSelectSizeOfModuleForQRCode(byte size) {
        send(GS, '(', 'k', 3, 0, 0x31, 0x43, size);
    }

    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        send(GS, '(', 'k', 3, 0, 0x31, 0x45, level);
    }

    /** GS ( k pL pH 49 80 48 d1...dk */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(GB);
        int len = data.length + 3;
        byte[] cmd = new byte[8 + data.length];
        cmd[0] = (byte) GS;
        cmd[1] = '(';
        cmd[2] = 'k';
        cmd[3] = (byte) (len & 0xff);
        cmd[4] = (byte) ((len >> 8) & 0xff);
        cmd[5] = 0x31;
        cmd[6] = 0x50;
        cmd[7] = 0x30;
        System.arraycopy(data, 0, cmd, 8, data.length);
        comm.write(cmd);
    }

    public void addPrintQRCode() {
        send(GS, '(', 'k', 3, 0, 0x31, 0x51, 0x30);
    }
}
