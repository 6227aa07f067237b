// Stand-in for caysn's AutoReplyPrint (a vendor AAR + JNA native library that no registry serves):
// the label printer. A JNA-style interface, used both as AutoReplyPrint.INSTANCE.CP_xxx(...) and as
// AutoReplyPrint.CP_xxx(...) (its companion is the printer). CP_Port_OpenUsb gives a handle
// (null when the system property "autoreplyprint.disabled" is "true"); PrintRasterImageFromBitmap
// keeps the bitmap for the handle; CP_Label_PagePrint writes the kept bitmap as a numbered PNG
// (label-0001.png, ...) into the folder of the system property "autoreplyprint.dir" (default
// java.io.tmpdir/printed-labels); CP_Port_Close releases the handle. Calls on a handle that
// isn't open return false.
package com.caysn.autoreplyprint

import android.graphics.Bitmap
import com.sun.jna.Library
import com.sun.jna.Pointer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

interface AutoReplyPrint : Library {
    fun CP_Port_OpenUsb(name: String, autoreplyMode: Int): Pointer?
    fun CP_Port_Close(handle: Pointer?): Boolean
    fun CP_Label_BackPaperToPrintPosition(handle: Pointer?): Boolean
    fun CP_Label_PagePrint(handle: Pointer?, copies: Int): Boolean
    fun CP_Pos_HalfCutPaper(handle: Pointer?): Boolean

    object CP_Pos_PrintRasterImageFromData_Helper {
        fun PrintRasterImageFromBitmap(
            handle: Pointer?, dstw: Int, dsth: Int, bitmap: Bitmap,
            binaryzation_method: Int, compression_method: Int,
        ): Boolean {
            val peer = Pointer.nativeValue(handle ?: return false)
            if (!openPorts.containsKey(peer)) return false
            val page = if (bitmap.width == dstw && bitmap.height == dsth) bitmap
            else Bitmap.createScaledBitmap(bitmap, dstw, dsth, true)
            openPorts[peer] = Page(page)
            return true
        }
    }

    companion object : AutoReplyPrint {
        val INSTANCE: AutoReplyPrint get() = this

        override fun CP_Port_OpenUsb(name: String, autoreplyMode: Int): Pointer? {
            if (System.getProperty("autoreplyprint.disabled") == "true") return Pointer.NULL
            val peer = nextHandle.incrementAndGet()
            openPorts[peer] = Page(null)
            return Pointer(peer)
        }

        override fun CP_Port_Close(handle: Pointer?): Boolean =
            handle != null && openPorts.remove(Pointer.nativeValue(handle)) != null

        override fun CP_Label_BackPaperToPrintPosition(handle: Pointer?): Boolean = isOpen(handle)

        override fun CP_Label_PagePrint(handle: Pointer?, copies: Int): Boolean {
            val peer = Pointer.nativeValue(handle ?: return false)
            val page = openPorts[peer]?.bitmap ?: return false
            val dir = File(System.getProperty("autoreplyprint.dir")
                ?: (System.getProperty("java.io.tmpdir") + "/printed-labels"))
            synchronized(this) {
                dir.mkdirs()
                var n = (dir.list()?.mapNotNull { Regex("label-(\\d+)\\.png").matchEntire(it)?.groupValues?.get(1)?.toInt() }
                    ?.maxOrNull() ?: 0)
                repeat(maxOf(copies, 1)) {
                    n++
                    File(dir, String.format("label-%04d.png", n)).outputStream().use {
                        if (!page.compress(Bitmap.CompressFormat.PNG, 100, it)) return false
                    }
                }
            }
            openPorts[peer] = Page(null)
            return true
        }

        override fun CP_Pos_HalfCutPaper(handle: Pointer?): Boolean = isOpen(handle)

        private fun isOpen(handle: Pointer?) = handle != null && openPorts.containsKey(Pointer.nativeValue(handle))
    }
}

/** What an open port holds: the raster image waiting for CP_Label_PagePrint. */
private class Page(val bitmap: Bitmap?)

private val openPorts = ConcurrentHashMap<Long, Page>()
private val nextHandle = AtomicLong()
