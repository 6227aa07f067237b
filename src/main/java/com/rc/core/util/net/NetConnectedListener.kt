package com.rc.core.util.net

/**
 * Told by NetWatchdog when the network comes or goes.
 */
interface NetConnectedListener {
    fun onReNetConnected(isReconnect: Boolean)
    fun onNetUnConnected()
}
