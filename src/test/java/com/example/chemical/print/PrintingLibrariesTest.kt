/*
 * Runs the two library examples under Robolectric against a shadowed USB connection. The first
 * test attaches a fake printer and sends an ESC/POS and a TSPL command through USBUtil. It checks
 * the exact bytes that reached the bulk OUT endpoint and waits for a queued status reply to come
 * back as a PrinterState broadcast. The second test builds a label with WHDrawLabelManager. It
 * checks the rendered bitmap against codes drawn by CreateBarCode, and the print data byte by
 * byte.
 */
package com.example.chemical.print

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import com.galnotra.usbprint.command.Esc
import com.galnotra.usbprint.command.Label
import com.galnotra.usbprint.util.USBUtil
import com.google.zxing.BarcodeFormat
import com.mivano.whdrawlabel.CreateBarCode
import com.mivano.whdrawlabel.WHDrawCodeType
import com.mivano.whdrawlabel.WHDrawLabelManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The printing libraries: USBUtil drives a USB printer, WHDrawLabelManager lays out
 * and renders a label. The README's examples, run as written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintingLibrariesTest.Printer::class])
class PrintingLibrariesTest {

    /**
     * The printer at the other end of the USB cable: what the host sends out (bulk OUT) is kept;
     * a read (bulk IN) gets the printer's next status reply, or times out. Robolectric's own shadow
     * takes every bulk transfer, in or out, as sent data.
     */
    @Implements(UsbDeviceConnection::class)
    class Printer : ShadowUsbDeviceConnection() {
        companion object {
            /**
             * These are static, so the test shares them with the shadow that Robolectric makes for
             * each connection. The locks on received keep the writes and the final read apart.
             */
            val received = ByteArrayOutputStream()
            val replies = LinkedBlockingQueue<ByteArray>()
            @Volatile var unplugged = false
        }

        @Implementation
        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int {
            if (endpoint.direction == UsbConstants.USB_DIR_OUT) return synchronized(received) { received.write(buffer, 0, length); length }
            // The cable is pulled when the test ends: the reading thread stops quietly.
            @Suppress("DEPRECATION") if (unplugged) throw ThreadDeath()
            // Waits up to the caller's timeout for a queued reply. No reply gives -1, as a
            // timed-out transfer does.
            val reply = replies.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return -1
            reply.copyInto(buffer)
            return reply.size
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A label printer 0FE6:811E with one printer-class interface: bulk IN 0x81, bulk OUT 0x01. */
    private fun attachPrinter() {
        val printerInterface = UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2)
        // Bit 7 of the endpoint address sets the direction: 0x81 is IN and 0x01 is OUT, which is
        // what bulkTransfer checks.
        printerInterface.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0), UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)))
        val configuration = UsbConfiguration(1, "default", 0, 50).apply { setInterfaces(arrayOf(printerInterface)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x0FE6, 0x811E, 0, 0, 0, "Printer", "Label printer", "1.0",
            arrayOf(configuration), "1", false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "1"
        })
        // The second argument marks the device as already permitted, so opening it needs no
        // permission prompt.
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun usbUtilSendsEscAndLabelCommandsAndReportsThePrinterState() {
        attachPrinter()
        var state: ByteArray? = null
        // USBUtil reports the printer state as a broadcast whose action and byte-array extra are
        // both named PrinterState.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { state = intent.getByteArrayExtra("PrinterState") }
        }, IntentFilter("PrinterState"))
        // Queued before the port opens, so the first status read gets it.
        Printer.replies.add(byteArrayOf(0x12))
        try {
            // README example
            val usb = USBUtil.getInstance()
            usb.init(context)
            val printer = usb.getUsbDevice(0x0FE6, 0x811E)
            usb.openUSB(printer, context)
            usb.CommandEsc(Esc().addInitializePrinter().addText("编码：2409001").addPrintAndLineFeed())
            usb.CommandLabel(Label().addSize(40, 30).addGap(2).addCls().addText(16, 16, "无水乙醇").addPrint(1))
            // end of the example

            val esc = byteArrayOf(0x1B, 0x40) + "编码：2409001".toByteArray(charset("GBK")) + 0x0A
            val label = "SIZE 40 mm,30 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\nTEXT 16,16,\"TSS24.BF2\",0,1,1,\"无水乙醇\"\r\nPRINT 1,1\r\n"
            // The two commands must arrive back to back, byte for byte as built, with the ESC/POS
            // command first.
            assertArrayEquals(esc + label.toByteArray(charset("GBK")), synchronized(Printer.received) { Printer.received.toByteArray() })
            val end = System.currentTimeMillis() + 5000
            // Robolectric delivers the broadcast only when the main looper runs. The looper is
            // idled until the state arrives or five seconds pass.
            while (state == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertArrayEquals(byteArrayOf(0x12), state)
        } finally {
            Printer.unplugged = true
            USBUtil.getInstance().closeport(0)
        }
    }

    @Test
    fun whDrawLabelManagerLaysOutAndRendersALabel() {
        val logo = Bitmap.createBitmap(IntArray(32 * 32) { Color.BLACK }, 32, 32, Bitmap.Config.ARGB_8888)
        val qrText = "http://127.0.0.1/qc?code=2409001&type=9"

        // README example
        val label = WHDrawLabelManager.getInstance()
        // A label of 384 by 240 dots: 240 rows make 30 bands of 8 rows each.
        label.createNewLabel(384, 240)
        label.addCMDtoHeader(byteArrayOf(0x1B, 0x40))
        label.addText(16f, 32f, 24f, "无水乙醇  2409001")
        label.addBarCode(WHDrawCodeType.CODE_128, 16f, 40f, 232, 64, "2409001")
        label.addQrCode(WHDrawCodeType.QR_CODE, 256f, 16f, 112, 112, qrText)
        label.addLine(16f, 136f, 368f, 136f, 2)
        label.addBitmap(16f, 192f, 32f, 32f, logo)
        label.addCMDtoEnd(byteArrayOf(0x0C))
        val picture: Bitmap = label.getBitmap()
        val bytes: ByteArray = label.getPrintData()
        // end of the example

        assertEquals(listOf(384, 240), listOf(picture.width, picture.height))
        // Reference codes drawn at the same sizes. The checks below expect the label to hold them
        // unscaled at their offsets.
        val qr = CreateBarCode.createQRCode(BarcodeFormat.QR_CODE, qrText, 112, 112)
        val bar = CreateBarCode.createQRCode(BarcodeFormat.CODE_128, "2409001", 232, 64)
        // Every third pixel of the QR code must match the label at offset (256, 16).
        for (y in 0 until 112 step 3) for (x in 0 until 112 step 3) assertEquals(qr.getPixel(x, y), picture.getPixel(256 + x, 16 + y))
        // Row 32 of the bar code lies at label row 40 + 32 = 72.
        for (x in 0 until 232) assertEquals(bar.getPixel(x, 32), picture.getPixel(16 + x, 72))
        // The point (31, 207) lies inside the all-black logo drawn from (16, 192).
        assertEquals(Color.BLACK, picture.getPixel(31, 207))

        // Header, 30 bands of 8 dot rows (ESC K, width 384 low byte first, a byte per dot column, CR), end.
        assertEquals(2 + 30 * (4 + 384 + 1) + 1, bytes.size)
        assertArrayEquals(byteArrayOf(0x1B, 0x40, 0x1B, 0x4B, 0x80.toByte(), 0x01), bytes.copyOfRange(0, 6))
        assertArrayEquals(byteArrayOf(0x0D, 0x0C), bytes.copyOfRange(bytes.size - 2, bytes.size))
        // Gives the offset of a band's first dot-column byte: 2 header bytes, then 389 bytes for
        // each earlier band, then the 4 ESC K bytes. Band 2 starts at 2 + 778 + 4 = 784.
        val band = { row: Int -> 2 + row * 389 + 4 }
        // Bands 24 to 27 cover rows 192 to 223, where the logo is. Column 20 falls inside the
        // logo, so all 8 dots are set.
        for (row in 24..27) assertEquals(0xFF.toByte(), bytes[band(row) + 20])
        for (x in 0 until 112) {
            // Band 2 covers rows 16 to 23, the QR code's first 8 rows. Its top row is bit 7 of
            // each column byte.
            val column = (0 until 8).fold(0) { acc, i -> acc or ((if (qr.getPixel(x, i) == Color.WHITE) 0 else 1) shl (7 - i)) }
            assertEquals("QR column $x", column.toByte(), bytes[band(2) + 256 + x])
        }
    }
}
