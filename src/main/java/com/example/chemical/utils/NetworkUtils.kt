/*
 * Checks in one call whether the active network is connected, using the deprecated NetworkInfo
 * API.
 */
package com.example.chemical.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
