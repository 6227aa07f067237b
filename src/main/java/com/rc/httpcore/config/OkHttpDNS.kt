package com.rc.httpcore.config

import android.text.TextUtils

import java.net.InetAddress

import okhttp3.Dns

/**
 * Resolves a hostname, keeps the textual form of the last address returned, and resolves that
 * literal again, so OkHttp gets a single address. Empty hostnames or a missing address fall back
 * to Dns.SYSTEM.
 */
class OkHttpDNS : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        var ipString: String? = null
        if (!TextUtils.isEmpty(hostname)) {
            // The loop overwrites ipString each time, so with three addresses only the third
            // survives.
            for (ip in InetAddress.getAllByName(hostname)) {
                ipString = ip.hostAddress
            }
            if (ipString == null || TextUtils.isEmpty(ipString)) {
                return Dns.SYSTEM.lookup(hostname)
            }
            // Resolving an IP literal returns just that address without a further name lookup.
            val addresses =
                InetAddress.getAllByName(ipString)
            return addresses.toList()
        }
        return Dns.SYSTEM.lookup(hostname)
    }
}
