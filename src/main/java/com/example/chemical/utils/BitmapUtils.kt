/*
 * Renders 400×400 label bitmaps on a white background, with a QR code near the top, one line of
 * text centered under it and left-aligned lines below. generateBitmap fills these from a
 * PrintBean, and airBottlePrint fills them from a single RFID string. Both use the same private
 * drawQRCode, drawText and getTextWidth helpers, which create a fresh Paint on every call and
 * share no state.
 */
package com.example.chemical.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import com.example.chemical.ui.PrintBean
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.rc.core.log.RcLog

object BitmapUtils {

    /**
     * Text y values are baselines, so the code line sits at 219 and the three info lines at 249,
     * 273 and 297, each 24 px lower than the one before.
     */
    fun generateBitmap(printDate: PrintBean): Bitmap {
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 白色背景
        canvas.drawColor(Color.WHITE)

        // 二维码
        val qrCodeSize = 230
        drawQRCode(printDate.wxCode, canvas, 87, 0, qrCodeSize)

        // 底部文本
        val codeText = "编码：" + printDate.tag
        val codeTextWidth = getTextWidth(codeText, 20)
        // Centering works like this: a text 160 px wide gives x = (400 − 160) / 2 = 120.
        val codeX = (400 - codeTextWidth) / 2
        var codeY = 219f
        drawText(canvas, codeText, codeX, codeY, 19)

        // 信息行
        val nameText = printDate.level+" 一 "+printDate.name
        val casText = "CAS：" + printDate.casNo+"      "+printDate.types
        val manText = "归属人：" + printDate.person
        codeY = 249f
        var headers = arrayOf(nameText, casText, manText)
        for ((i, value) in headers.withIndex()) {
            drawText(canvas, value, 10f, codeY + i * 24f, 20)
        }


        return bitmap
    }


    private fun drawQRCode(
        content: String?,
        canvas: Canvas,
        x: Int,
        y: Int,
        size: Int
    ) {
        val writer = MultiFormatWriter()
        try {
            // ZXing returns a matrix at least 230 px wide, with the modules padded by a white
            // margin, and the UTF-8 hint lets non-ASCII content be encoded.
            val bitMatrix = writer.encode(
                content.toString(),
                BarcodeFormat.QR_CODE,
                size,
                size,
                hashMapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Fills the array row by row at index y × width + x, with set modules black
                    // and every other pixel white.
                    pixels[y * width + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            canvas.drawBitmap(qrCodeBitmap, x.toFloat(), y.toFloat(), null)
        } catch (e: WriterException) {
            Log.e("BitmapUtils", "Failed to generate QR code: " + e.message)
        }
    }


    private fun drawText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        textSize: Int
    ) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        paint.textSize = textSize.toFloat()
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText(text, x, y, paint)
    }

    private fun getTextWidth(text: String, textSize: Int): Float {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize.toFloat()
        return paint.measureText(text)
    }

    /**
     * Uses the same layout as generateBitmap, but the QR is 6 px lower and the RFID itself is the
     * centered line at 225. The three lines below are empty strings, so that area stays blank.
     */
    fun airBottlePrint(rfid: String): Bitmap {
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 白色背景
        canvas.drawColor(Color.WHITE)

        // 二维码
        val qrCodeSize = 230
        RcLog.info("======二维码剧中数据" + 87)
        drawQRCode(rfid, canvas, 87, 6, qrCodeSize)

        // 底部文本
        val codeText = "" + rfid
        val codeTextWidth = getTextWidth(codeText, 20)
        val codeX = (400 - codeTextWidth) / 2
        val codeY = 225f
        drawText(canvas, codeText, codeX, codeY, 19)

        // 信息行（均为空）
        val nameText = ""
        val casText = ""
        val manText = ""

        val headers = arrayOf(nameText, casText, manText)
        for ((i, value) in headers.withIndex()) {


            drawText(canvas, value, 10f, 255f+ i * 24f, 20)
        }

        return bitmap


    }
}
