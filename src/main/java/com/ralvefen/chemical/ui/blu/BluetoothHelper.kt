/*
 * Connects to a bonded Bluetooth device named "HF-18" over an RFCOMM socket and reports progress
 * through IBluetoothCallback. onResume checks the adapter, picks the device and creates the
 * socket. connect then posts a delayed task that does the blocking connect on a worker thread and
 * posts every result back through mHandler. onCloses closes the socket and drops everything
 * pending on the handler, while the callers clear mSocket themselves.
 */
package com.ralvefen.chemical.ui.blu

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Handler
import android.widget.Toast
import com.example.chemical.blu.bean.IBluetoothCallback
import com.rc.core.log.RcLog
import com.rc.core.util.Weak
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.util.UUID

class BluetoothHelper(
    context: Context,
    private val iBluetoothCallback: IBluetoothCallback? = null
) {
    /**
     * This context is held through the Weak delegate and is only used for the failure toast.
     */
    private val mContext: Context by Weak { context }              //UTILS的上下文
    private var mBluetoothAdapter: BluetoothAdapter? = null        //蓝牙适配器 连接需要
    private var mSocket: BluetoothSocket? = null
    private var mInputBluetooth: InputStream? = null
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord when the socket is created.
     */
    val UUIDString = "00001101-0000-1000-8000-00805F9B34FB"
    private var device: BluetoothDevice? = null

    private var mAddress: String? = null //设置一台设备的地址
    private var gotoLoginAct: Runnable? = null
    private var out: PrintWriter? = null


    /**
     * Serializes the blocking connect across worker threads, so overlapping onResume calls never
     * connect at the same time.
     */
    private val lock = Any()

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this helper, and every
     * callback is delivered on that thread.
     */
    private val mHandler = Handler()

    @SuppressLint("NewApi")
    fun onResume() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // If the adapter is off, the caller is told through onIsConnected and nothing else
        // happens; otherwise onReStart fires before the device search.
        if (!mBluetoothAdapter!!.isEnabled) {
            RcLog.info("=========" + "不支持蓝牙")
            iBluetoothCallback?.onIsConnected("蓝牙未开启")
            return
        } else {
            iBluetoothCallback?.onReStart()
        }

        //获取配对设备
        for (device in mBluetoothAdapter!!.bondedDevices) { //设备是配对设备
            // The first bonded device named "HF-18" is kept; if none matches, the last one in
            // iteration order is kept and fails the check below.
            this.device = device
            if (device.name == "HF-18") break
        }
        // With no bonded devices the loop never runs, so this.device keeps the value from an
        // earlier call, or null on the first call.
        var name = this.device?.name
        RcLog.info("=========" + "蓝牙已配置参数name" + name)

        // Only an exact "HF-18" name proceeds, and any other result reports failure with the name
        // found, which may read "null".
        if (name!=null&& name == "HF-18") {
            mAddress = this.device?.address
            RcLog.info("=========" + "蓝牙已配置参数" + mAddress)

            //根据其Mac地址实例化设备
            val btDev = mBluetoothAdapter!!.getRemoteDevice(mAddress)
            try {
                // If socket creation or scheduling throws, the old socket is closed, mSocket is
                // cleared and a toast is shown instead of a callback.
                mSocket = btDev.createRfcommSocketToServiceRecord(UUID.fromString(UUIDString))
                connect()
            } catch (e: Exception) {
                onCloses()
                mSocket = null
                Toast.makeText(mContext, "蓝牙1连接异常", Toast.LENGTH_SHORT).show()
            }

        } else {
            onCloses()
            mSocket = null
            iBluetoothCallback?.onIsConnected("蓝牙秤1连接失败$name")
        }
    }

    private fun connect() {
        // Handler() binds to the creating thread's Looper; after 100 ms a worker thread runs the
        // blocking connect and the results are posted back to that Looper.
        gotoLoginAct = object : Runnable {
            override fun run() {
                // The socket is captured now, so the identity check on failure only clears mSocket
                // if no newer socket has replaced it.
                val socket = mSocket!!
                Thread {
                    try {
                        synchronized(lock) {
                            socket.connect()
                            if (socket.isConnected) {
                                mHandler.post { iBluetoothCallback?.onBluetoothSocketBean(socket) }
                            } else {
                                // onCloses runs on the worker thread here, while the failure
                                // message still goes through the Handler.
                                onCloses()
                                mHandler.post { iBluetoothCallback?.onIsConnected("蓝牙秤连接失败") }
                            }
                        }
                    } catch (e: IOException) {
                        try { socket.close() } catch (ignored: IOException) { }
                        if (mSocket === socket) mSocket = null
                        mHandler.removeCallbacks(gotoLoginAct!!)//取消上一次的任务
                        // This also drops pending result posts from other attempts, so only
                        // onConnectError reaches the callback.
                        mHandler.removeCallbacksAndMessages(null)
                        mHandler.post { iBluetoothCallback?.onConnectError() }
                        e.printStackTrace()
                        RcLog.info("=========蓝牙3连接异常" + e.toString())
                    }
                }.start()
            }
        }
        // The 100 ms delay means the socket is created immediately but the connect starts slightly
        // later.
        mHandler.postDelayed(gotoLoginAct!!, 100.toLong())
    }

    /**退出时关闭相关蓝牙级资源**/
    fun onCloses() {
        // The socket is closed but not nulled, so callers in onResume set mSocket to null
        // themselves.
        if (mSocket != null) {
            mSocket?.close()
            mHandler.removeCallbacks(gotoLoginAct!!)//取消上一次的任务
            mHandler.removeCallbacksAndMessages(null)
        }
    }
}
