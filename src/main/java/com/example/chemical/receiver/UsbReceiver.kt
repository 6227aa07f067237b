/*
 * Reacts to three USB broadcasts. On attach it asks the user for access to the device unless
 * access is already held. The answer comes back as an ACTION_USB_PERMISSION broadcast and is only
 * logged, as is a detach.
 */
package com.example.chemical.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.rc.core.log.RcLog

/**
 * Asks for the permission to use a USB device (card reader, label printer) as soon as it is
 * attached, and logs the answer and the detaching.
 */
class UsbReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val device: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                if (device != null && !manager.hasPermission(device)) {
                    // setPackage keeps the permission reply inside this app.
                    val permission = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
                    manager.requestPermission(
                        device,
                        PendingIntent.getBroadcast(context, 0, permission, PendingIntent.FLAG_MUTABLE)
                    )
                }
            }
            // Only logs the answer. An absent granted extra reads as false.
            ACTION_USB_PERMISSION -> RcLog.info(
                "USB ${device?.deviceName}: permission " +
                    intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
            )
            UsbManager.ACTION_USB_DEVICE_DETACHED -> RcLog.info("USB ${device?.deviceName} detached")
        }
    }

    companion object {
        /**
         * The permission request and the when branch above both use this string, so the two must
         * stay equal.
         */
        const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
    }
}
