/*
 * Routes scanner input from two sources to an optional OnSerialScanListener. Key events passed to
 * dispatchKeyEvent go to a lazily built ScanKeyEventHelper, and its decoded text is reported as
 * Rfid. ACTION_PORT_SCAN broadcasts, sent by PortScanService, are received only between onResume
 * and onPause. They are reported as Rfid when the content is numeric and as QRCode otherwise. The
 * nullable mContext means registering and unregistering are skipped when it yields null.
 */
package com.example.chemical.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.KeyEvent
import com.rc.core.log.RcLog
import com.rc.core.util.Weak

class PortScanHelper(context: Context, private val listener: OnSerialScanListener? = null) {

    private val mScanKeyEventHelper: ScanKeyEventHelper by lazy {
        ScanKeyEventHelper { content: String ->
            listener?.dispatchScanEvent(OnSerialScanListener.ScanType.Rfid, content)
        }
    }

    // 监听器
    private var mScanBroadcastReceiver: BroadcastReceiver? = null

    // 上下文
    private val mContext: Context? by Weak { context }

    fun dispatchKeyEvent(event: KeyEvent?) {
        if (event != null) {
            RcLog.info("PortScanHelper#dispatchKeyEvent====111======"+event)
            mScanKeyEventHelper.analysisKeyEvent(event)
        }
    }

    fun onPause() {
        if (mScanBroadcastReceiver != null) {
            mContext?.unregisterReceiver(mScanBroadcastReceiver)
        }
        mScanBroadcastReceiver = null
    }

    fun onResume() {
        registerScanBroadcastReceiver()
    }

    private fun registerScanBroadcastReceiver() {
        // The null check makes repeated onResume calls register only once. onPause clears the
        // field, so the next onResume builds a new receiver.
        if (mScanBroadcastReceiver == null) {
            val filter = IntentFilter(PortScanService.ACTION_PORT_SCAN)
            mScanBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (PortScanService.ACTION_PORT_SCAN == intent?.action) {
                        // The !! throws if a matching broadcast lacks the "scan_content" extra.
                        var content = intent.getStringExtra("scan_content")!!
                        val isOctNum = isOctNum(content)
                        RcLog.info("=============isOctNum====="+isOctNum)
                        if (isOctNum(content)) {
                            listener?.dispatchScanEvent(
                                OnSerialScanListener.ScanType.Rfid,
                                content
                            )
                        } else {
                            listener?.dispatchScanEvent(
                                OnSerialScanListener.ScanType.QRCode,
                                content
                            )
                        }
                    }
                }
            }
            // From API 33 a registration must state whether it is exported. RECEIVER_NOT_EXPORTED
            // keeps other apps from delivering to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext?.registerReceiver(mScanBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                mContext?.registerReceiver(mScanBroadcastReceiver, filter)
            }
        }
    }

    private fun isOctNum(str: String) = try {
        str.toDouble()
        true
    } catch (e: NumberFormatException) {
        false
    }


}
