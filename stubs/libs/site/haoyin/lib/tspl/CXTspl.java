// Stand-in for the CX label printer SDK (site.haoyin.lib, not available here): builds TSPL
// command lines (GB18030 text) and sends each one through the CXComm link at once.
package site.haoyin.lib.tspl;

import java.nio.charset.Charset;

import site.haoyin.lib.CXComm;

public class CXTspl {
    private static final Charset GB = Charset.forName("GB18030");

    public enum ALIGNMENT {
        ALIGNRIGHT_3("3");
        final String value;

        ALIGNMENT(String value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");
        final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        DNESITY15(15);
        private final int value;

        DENSITY(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DIRECTION {
        FORWARD("0");
        final String value;

        DIRECTION(String value) {
            this.value = value;
        }
    }

    public enum EEC {
        LEVEL_L("L");
        final String value;

        EEC(String value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1("1"), MUL_2("2");
        final String value;

        FONTMUL(String value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        FONT_0("0"), FONT_1("1"), FONT_2("2"), FONT_ROMANTTF("ROMAN.TTF");
        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL("0");
        final String value;

        MIRROR(String value) {
            this.value = value;
        }
    }

    public enum READABEL {
        EANBEL("1");
        final String value;

        READABEL(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0("0"), ROTATION_90("90"), ROTATION_180("180"), ROTATION_270("270");
        final String value;

        ROTATION(String value) {
            this.value = value;
        }
    }

    public enum SPEED {
        SPEED1DIV5("1.5");
        final String value;

        SPEED(String value) {
            this.value = value;
        }
    }

    private final CXComm comm;

    private CXTspl(CXComm comm) {
        this.comm = comm;
    }

    /**
     * @param channel SDK 的通道号；这里只有一条连接，不区分
     */
    public static CXTspl getInstance(CXComm comm, int channel) {
        return new CXTspl(comm);
    }

    private void send(String line) {
        comm.write((line + "\r\n").getBytes(GB));
    }

    /** TSPL 的字符串里不能换行，去掉内容里的回车换行 */
    private static String quote(String content) {
        return "\"" + content.replace("\r", "").replace("\n", "").replace("\"", "\\[\"]") + "\"";
    }

    /** 标签尺寸（点）；偏移、分辨率和份数由 TSPL 的其他命令决定 */
    public void PrintAreaSize(int offset, int hRes, int vRes, int width, int height, int qty) {
        send("SIZE " + width + " dot," + height + " dot");
    }

    public void Cls() {
        send("CLS");
    }

    public void Density(int density) {
        send("DENSITY " + density);
    }

    public void Speed(SPEED speed) {
        send("SPEED " + speed.value);
    }

    public void Direction(DIRECTION direction, MIRROR mirror) {
        send("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void Reference(int x, int y) {
        send("REFERENCE " + x + "," + y);
    }

    public void Text(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String content) {
        send("TEXT " + x + "," + y + "," + quote(font.value) + "," + rotation.value + ","
                + xMul.value + "," + yMul.value + "," + quote(content));
    }

    public void Text(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul,
                     ALIGNMENT alignment, String content) {
        send("TEXT " + x + "," + y + "," + quote(font.value) + "," + rotation.value + ","
                + xMul.value + "," + yMul.value + "," + alignment.value + "," + quote(content));
    }

    public void QRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String content) {
        send("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value
                + "," + quote(content));
    }

    public void Barcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation,
                        String content) {
        send("BARCODE " + x + "," + y + "," + quote(type.value) + "," + height + "," + readable.value
                + "," + rotation.value + ",2,2," + quote(content));
    }

    public void Box(int x, int y, int xEnd, int yEnd, int thickness) {
        send("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness);
    }

    public void Circle(int x, int y, int diameter, int thickness) {
        send("CIRCLE " + x + "," + y + "," + diameter + "," + thickness);
    }

    /** 横平竖直的线（实心矩形） */
    public void Line(int x, int y, int width, int height) {
        send("BAR " + x + "," + y + "," + width + "," + height);
    }

    /** 两点之间的线 */
    public void Line(int x0, int y0, int x1, int y1, int thickness) {
        send("DIAGONAL " + x0 + "," + y0 + "," + x1 + "," + y1 + "," + thickness);
    }

    public void Print(int sets, int copies) {
        send("PRINT " + sets + "," + copies);
    }

    public void getDeviceInfo() {
        send("~!T");
    }

    public void setSelf() {
        send("SELFTEST");
    }
}
