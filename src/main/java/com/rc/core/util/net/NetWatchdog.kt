/*
 * Registers one receiver for CONNECTIVITY_ACTION while watching and forwards each broadcast to the
 * listener. wasLost records whether a loss was seen since the last connected broadcast.
 */
package com.rc.core.util.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Watches the connectivity broadcasts between startWatch and stopWatch and tells its listener;
 * isReconnect is true when the network comes back after it was lost.
 */
class NetWatchdog(private val context: Context) {

    private var listener: NetConnectedListener? = null
    private var wasLost = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            if (manager.activeNetworkInfo?.isConnected == true) {
                // Passing wasLost before clearing it gives true only to the first connected
                // broadcast after a loss. Repeated connected broadcasts give false.
                listener?.onReNetConnected(wasLost)
                wasLost = false
            } else {
                wasLost = true
                listener?.onNetUnConnected()
            }
        }
    }

    fun setNetConnectedListener(listener: NetConnectedListener) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    fun startWatch() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun stopWatch() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so stopWatch can run before startWatch or twice.
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not watching
        }
    }
}
