package com.example.chemical.ui.login

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.request.RequestOptions
import com.example.chemical.support.KioskRule
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertTrue
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** What the people in front of the kiosk do with its camera and their phones, for the log-in and verification tests. */
object KioskDevices {

    /** The camera stand-in photographs a seeded face picture ("face_2002"), or a grey stranger. */
    fun camera(picture: String) {
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        val seeded = javaClass.getResourceAsStream("/stubserver/files/$picture.png")
        if (seeded != null) seeded.use { file.writeBytes(it.readBytes()) }
        else ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = java.awt.Color.GRAY; fillRect(0, 0, 64, 64) }
        }, "png", file)
        System.setProperty("fotoapparat.picture", file.path)
    }

    fun reset() {
        System.clearProperty("fotoapparat.picture")
        Glide.tearDown()
    }

    /** Glide shows bitmaps as they are: Robolectric's legacy graphics mode draws no scaled pixels. */
    fun showPicturesUnscaled(kiosk: KioskRule) {
        Glide.tearDown()
        Glide.init(kiosk.app, GlideBuilder().setDefaultRequestOptions(RequestOptions().dontTransform()))
    }

    /** What the QR code that a screen shows reads, once Glide (on its own threads) has set the picture. */
    fun qrText(kiosk: KioskRule, screen: Activity, id: Int): String {
        val image = screen.findViewById<ImageView>(id)
        kiosk.waitUntil("the QR code's picture", 60000) { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The phone's part: the user's phone scanned the code and says so to the server. */
    fun phoneScans(kiosk: KioskRule, code: String, userId: String) {
        val c = URL(kiosk.server.baseUrl + "auth/scanCode/confirm").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"code":"$code","userId":"$userId"}""".toByteArray()) }
        assertTrue(c.inputStream.reader().readText().contains("\"code\":\"200\""))
    }

    /** The texts of the dialog on top, if one shows. */
    fun dialog(kiosk: KioskRule): List<String> =
        kiosk.latestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { kiosk.shownText(it) }.orEmpty()

    /** Waits (the server answers on its own threads) until a dialog shows text. */
    fun waitForDialog(kiosk: KioskRule, text: String) =
        kiosk.waitUntil("a dialog showing $text", 60000) { dialog(kiosk).contains(text) }
}
