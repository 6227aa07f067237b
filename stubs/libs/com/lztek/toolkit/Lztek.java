// Stand-in for the Lztek board toolkit (a vendor jar that no registry serves): the board's
// Ethernet MAC, which the app uses as its device number. Read from the system property
// "lztek.ethMac" if set, else from the first non-loopback network interface with a hardware
// address (java.net.NetworkInterface), else "00:00:00:00:00:00".
package com.lztek.toolkit;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public final class Lztek {
    private final Context context;

    private Lztek(Context context) {
        this.context = context;
    }

    public static Lztek create(Context context) {
        return new Lztek(context);
    }

    public String getEthMac() {
        String set = System.getProperty("lztek.ethMac");
        if (set != null && !set.trim().isEmpty()) return set.trim();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback()) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length != 6) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (SocketException | NullPointerException e) {
            // no interface list on this host: fall through
        }
        return "00:00:00:00:00:00";
    }
}
