package com.rc.httpcore.config

import android.text.TextUtils

import java.net.InetAddress

import okhttp3.Dns

class OkHttpDNS : Dns {
    private var mIpString: String? = null
    override fun lookup(hostname: String): List<InetAddress> {
        if (!TextUtils.isEmpty(hostname)) {
            // Only the last address survives the loop, so OkHttp gets that single address and no
            // others.
            for (ip in InetAddress.getAllByName(hostname)) {
                mIpString = ip.hostAddress
            }
            if (mIpString == null || TextUtils.isEmpty(mIpString)) {
                return Dns.SYSTEM.lookup(hostname)
            }
            val addresses =
                InetAddress.getAllByName(mIpString)
            return addresses.toList()
        }
        // Blank hostnames go straight to system DNS.
        return Dns.SYSTEM.lookup(hostname)
    }
}
