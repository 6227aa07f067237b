package com.galnotra.usbprint.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds a TSPL command for a label printer; USBUtil.CommandLabel sends getCommand().
 */
public class Label {
    private final Vector<Byte> command = new Vector<>();

    private Label add(String line) {
        for (byte b : (line + "\r\n").getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
        return this;
    }

    /** SIZE: the label's width and height in millimetres. */
    public Label addSize(int width, int height) {
        return add("SIZE " + width + " mm," + height + " mm");
    }

    /** GAP: the gap between labels in millimetres. */
    public Label addGap(int gap) {
        return add("GAP " + gap + " mm,0 mm");
    }

    /** CLS: clears the image buffer. */
    public Label addCls() {
        return add("CLS");
    }

    /** TEXT: a line of text at x, y dots in the printer's simplified Chinese font. */
    public Label addText(int x, int y, String text) {
        return add("TEXT " + x + "," + y + ",\"TSS24.BF2\",0,1,1,\"" + text + "\"");
    }

    /** PRINT: prints the buffer count times. */
    public Label addPrint(int count) {
        return add("PRINT " + count + ",1");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
