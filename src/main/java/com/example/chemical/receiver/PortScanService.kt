/*
 * A service that rebroadcasts content received as an OnSerialListener as an ACTION_PORT_SCAN
 * intent with the "scan_content" extra, which PortScanHelper listens for. onConnected only logs,
 * and onBind returns null, so the service cannot be bound.
 */
package com.example.chemical.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.rc.core.log.RcLog

class PortScanService : Service(), OnSerialListener {

    companion object {

        const val ACTION_PORT_SCAN = "com.ralvefen.chemical.serial:PORT_SCAN"
    }

    private val mPortScanManager: Unit by lazy {
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        intent?.getStringExtra("path")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onConnected(success: Boolean, message: String?) {
        RcLog.info("PortScanService#onConnected() success=" + success + ", message=" + message)
    }

    override fun onReceive(content: String) {
        RcLog.info("PortScanService#onReceive() QRCode/IC content=" + content)
        // 以广播的形式发送数据
        val intent = Intent()
        intent.putExtra("scan_content", content)
        intent.action = ACTION_PORT_SCAN
        // setPackage limits delivery to receivers in this app's package, which matches the
        // not-exported registration in PortScanHelper.
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }


}
