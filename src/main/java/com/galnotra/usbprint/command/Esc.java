package com.galnotra.usbprint.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds an ESC/POS command for a receipt printer; USBUtil.CommandEsc sends getCommand().
 */
public class Esc {
    private final Vector<Byte> command = new Vector<>();

    private Esc add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
        return this;
    }

    /** ESC @: resets the printer. */
    public Esc addInitializePrinter() {
        return add((byte) 0x1B, (byte) 0x40);
    }

    /** Text in the printer's GBK code page. */
    public Esc addText(String text) {
        return add(text.getBytes(Charset.forName("GBK")));
    }

    /** LF: prints the line and feeds one. */
    public Esc addPrintAndLineFeed() {
        return add((byte) 0x0A);
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
