/*
 * Polls one USB bulk IN endpoint on a background thread and rebroadcasts each non-empty read to
 * the app as an Intent. The endpoint, connection, manager and context all come from the
 * constructor and are used until the loop exits; once the connection is closed its file descriptor
 * turns negative, which is what lets an outside close stop the thread.
 */
package com.galnotra.usbprint.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class USBReadThread implements Runnable {

    private UsbEndpoint usbEndpointIn;
    private UsbManager usbManager ;
    private Context context ;
    private UsbDeviceConnection usbDeviceConnection;
    /**
     * Serves as both the broadcast action and the extra key, so a receiver must register for this
     * exact string and read the byte array under it.
     */
    private static String PrinterState = "PrinterState";
    public USBReadThread(UsbEndpoint usbEndpointIn ,UsbManager usbManager , UsbDeviceConnection usbDeviceConnection , Context context){
        this.usbEndpointIn = usbEndpointIn;
        this.usbManager = usbManager;
        this.usbDeviceConnection = usbDeviceConnection;
        this.context = context ;
    }

    @Override
    public void run() {
        // Runs until the thread is interrupted, the connection is closed or no device remains
        // attached. Each pass makes one read per attached device, each bounded by a 500 ms timeout.
        while (!Thread.currentThread().isInterrupted() && usbDeviceConnection.getFileDescriptor() >= 0) {
            HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
            // An empty device list ends the thread outright; it does not wait for a device to
            // reappear.
            if (usbDeviceList.isEmpty()) {
                break;
            }
            for (UsbDevice device : usbDeviceList.values()) {
                // 从打印机获取数据的缓存
                ByteBuffer byteBufferIn = ByteBuffer.allocate(100);

                // Returns the count of bytes read, or a negative value on error or timeout; only
                // positive counts are forwarded.
                int inTransfered = usbDeviceConnection.bulkTransfer(usbEndpointIn, byteBufferIn.array() , 100, 500);
                if (inTransfered >0 ){
                    // Copies only the bytes received, so a 12-byte reply becomes a 12-byte extra
                    // rather than the full 100-byte buffer.
                    byte[] bytesIn = new byte[inTransfered];
                    System.arraycopy(byteBufferIn.array(), 0, bytesIn, 0, inTransfered);
                    try {
                        Intent intent = new Intent();
                        intent.setAction(PrinterState);
                        intent.putExtra(PrinterState , bytesIn);
                        context.sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
