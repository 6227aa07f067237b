/*
 * Keeps a single process-wide USB printer session. init obtains the UsbManager and a permission
 * PendingIntent, requestPermission asks the user for access, and openUSB opens a device, claims a
 * printer, CDC-data or vendor-class interface, picks its bulk IN and OUT endpoints and starts a
 * USBReadThread on the IN side. Output goes through sendMessage or writeDataImmediately, which the
 * ESC and label helpers feed. The connection, interface and endpoints are shared fields that
 * openUSB sets and closeport clears, so sending needs a successful open in between.
 */
package com.galnotra.usbprint.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.galnotra.usbprint.command.Esc;
import com.galnotra.usbprint.command.Label;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class USBUtil {

    public static final String Paper = "need_paper";
    private PendingIntent mPermissionIntent;
    private static String normal = "normal";
    private Context context;
    private Toast toast;
    private UsbManager usbManager;
    /**
     * Grows as getDeviceList adds devices it has not seen; setDeviceList swaps in the caller's
     * list instead.
     */
    private List<UsbDevice> usbDevices = new ArrayList<>();
    private UsbInterface usbInterface;
    private UsbDeviceConnection usbConnection;
    private UsbEndpoint usbEndpointIn; // 读取接口
    private UsbEndpoint usbEndpointOut; // 发送接口
    private USBReadThread readThread;
    private static USBUtil instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each constructing one.
     */
    public static USBUtil getInstance() {
        if (instance == null) {
            synchronized (USBUtil.class) {
                if (instance == null) {
                    instance = new USBUtil();
                }
            }
        }
        return instance;
    }

    public void setUsbManager(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    public UsbManager getUsbManager() {
        return this.usbManager;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        setUsbManager(usbManager);
        // FLAG_MUTABLE lets the system add the device and the grant result to the broadcast when
        // the user answers, and setPackage limits delivery to this app.
        mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                new Intent("com.android.example.USB_PERMISSION").setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
    }

    public void setDeviceList(List<UsbDevice> usbDevices) {
        this.usbDevices = usbDevices;
    }

    /**
     * 获取USB设备集合
     */
    public List<UsbDevice> getDeviceList(Context context) {
        // Returns null rather than an empty list when neither init nor setUsbManager has supplied
        // a manager.
        if (usbManager == null) {
            Log.i("刷新设备时", "未获得设备！");
            return null;
        }
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        // Merges rather than replaces: devices seen in earlier calls stay in the list even after
        // being unplugged, and contains uses UsbDevice equality to skip ones already present.
        for (UsbDevice device : usbDeviceList.values()) {
            if (!usbDevices.contains(device)) {
                usbDevices.add(device);
            }
            Log.e("USBUtil", "getDeviceList: " + device.getDeviceName());
        }
        return usbDevices;
    }

    /**
     * Returns the first attached device whose vendor and product IDs both match; otherwise it
     * shows a toast, which needs a context from init or openUSB, and returns null.
     */
    public UsbDevice getUsbDevice(int VENDORID, int PRODUCTID) {
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        for (UsbDevice device : usbDeviceList.values()) {
            if (device.getVendorId() == VENDORID && device.getProductId() == PRODUCTID) {
                Log.e("USBUtil", "getDeviceList: " + device.getDeviceName());
                return device;
            }
        }
        Toast.makeText(context,"没有对应的设备",Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * 是否有USB权限
     */
    public boolean hasPermission(UsbDevice device) {
        return usbManager.hasPermission(device);
    }

    /**
     * 请求USB权限
     */
    public void requestPermission(UsbDevice device) {
        // A null device is ignored without any message.
        if (device != null) {
            // 是否已经获取到权限
            if (usbManager.hasPermission(device)) {
                showToast("已经获取到权限");
            } else {
                // A request is made only when init has set the PendingIntent. Otherwise the user
                // only sees a prompt.
                if (mPermissionIntent != null) {
                    // 申请uSB权限
                    usbManager.requestPermission(device, mPermissionIntent);
                    showToast("请求USB权限");
                } else {
                    showToast("请注册USB广播");
                }
            }
        }
    }

    /**
     * 打开USB
     */
    public void openUSB(UsbDevice usbDevice, Context context) {
        // Kept for later toasts and handed to the read thread for its broadcasts.
        this.context = context;
        // 如果没有设备
        if (usbDevice == null) {
            showToast("获取的usb设备为空，请检查确认！");
            return;
        }
        if (!hasPermission(usbDevice)) {
            showToast("无该设备的权限");
            return;
        }
        // 有可用的接口才可以进行通讯
        int deviceInterfaceCount = usbDevice.getInterfaceCount();
        Log.i("Interface数量：", String.valueOf(deviceInterfaceCount));
        if (deviceInterfaceCount < 1) {
            showToast("该usb设备无可用接口");
            return;
        }
        // 打开设备获取 UsbDeviceConnection 对象，连接设备，用于后面的通讯
        if (usbConnection != null) {
            usbConnection.close();
            usbEndpointIn = null;
            usbEndpointOut = null;
        }
        usbConnection = usbManager.openDevice(usbDevice);
        if (usbConnection == null) {
            showToast("无法建立连接，请检查Usb连接是否稳定");
            return;
        }
        // 选用打印机类、CDC数据类或厂商自定义类的接口
        this.usbInterface = null;
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            // Class codes 7 (printer), 10 (CDC data) and 255 (vendor-specific). A later match
            // overwrites an earlier one, so the last matching interface wins. With no match, the
            // field stays null and opening stops.
            if (usbInterface.getInterfaceClass() == 10 || usbInterface.getInterfaceClass() == 7 || usbInterface.getInterfaceClass() == 255){
                this.usbInterface = usbInterface;
            }
        }

        if (usbInterface == null) {
            showToast("该usb设备无可用接口");
            return;
        }
        // The true argument forces the claim by detaching any kernel driver bound to the
        // interface; endpoints are chosen only when the claim succeeds.
        boolean claimInterface = usbConnection.claimInterface(usbInterface, true);
        if (claimInterface){
            // Only bulk endpoints count; if several share a direction, the last one found is kept.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
                if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        usbEndpointIn = usbEndpoint;
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        usbEndpointOut = usbEndpoint;
                    }
                }
            }
        }
        // Reading starts only when both a bulk IN and a bulk OUT endpoint were found; otherwise
        // the connection stays open with no reader running.
        if (usbEndpointIn != null && usbEndpointOut != null) {
            if (usbConnection.claimInterface(usbInterface, true)) {
                startReading();
            }
        }
    }

    /**
     * usb打开状态
     */
    public boolean IsOpen(UsbDevice usbDevice, Context context) {
        // Attempts the open as a side effect, then reports success as both endpoint fields being
        // set; when that check fails any connection held is closed.
        openUSB(usbDevice, context);
        boolean isOpen = (usbEndpointIn != null && usbEndpointOut != null);
        Log.i("是否打开", String.valueOf(isOpen));
        if (!isOpen) {
            if (usbConnection != null) {
                usbConnection.close();
            }
        }
        return isOpen;
    }

    /**
     * 发送打印信息
     */
    public int sendMessage(byte[] bytes) {
        // One bulk transfer of the whole array with a 500 ms timeout; the result is the byte
        // count, or negative on failure, and an open connection is required.
        int response = usbConnection.bulkTransfer(usbEndpointOut, bytes, bytes.length, 500);
        return response;
    }


    /**
     * Sleeps for time milliseconds before closing; an interrupt during the wait is only printed
     * and closing goes ahead.
     */
    public void closeport(int time) {
        if (usbConnection != null) {
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                usbConnection.close();
                usbConnection.releaseInterface(usbInterface);
                usbConnection = null;
                usbEndpointIn = null;
                usbEndpointOut = null;
                // Clearing the manager means init or setUsbManager must run again before the next
                // device query or open.
                usbManager = null;
                usbInterface = null;
                Log.d("DemoKit", "Device closed. ");
            } catch (Exception e) {
                Log.e("DemoKit", "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Sends the data in packets of at most 1024 bytes, each with a 1000 ms timeout. For example,
     * 2500 bytes go out as 1024, 1024 and 452. Exceptions are logged and rethrown as IOException.
     */
    public void writeDataImmediately(Vector<Byte> datas, int start, int finish)
            throws IOException {
        try {
            int sentDataCount = 0;
            Vector<Byte> sendData = new Vector<Byte>();

            // 按每包1024字节分批发送
            for (int k = 0; k < datas.size(); k++) {
                // The size check comes before the add, so a full 1024-byte packet is sent only
                // when another byte follows; whatever remains is sent after the loop.
                if (sendData.size() >= 1024) {
                    Log.e("TAG", "i = " + k + "\tsendData size -> " + sendData.size() + "\tdata size -> " + datas.size());
                    sentDataCount += usbConnection.bulkTransfer(usbEndpointOut, convertVectorByteToBytes(sendData), sendData.size(), 1000);
                    sendData.clear();
                    Log.e("TAG", "sendData.clear() size -> " + sendData.size());
                }
                sendData.add(datas.get(k));
            }
            if (sendData.size() > 0) {
                Log.e("TAG", "sendData size -> " + sendData.size());
                sentDataCount += usbConnection.bulkTransfer(usbEndpointOut, convertVectorByteToBytes(sendData), sendData.size(), 1000);
            }
            // A failed packet contributes a negative count, so any failure or short transfer makes
            // the total differ from the input size.
            if (sentDataCount == datas.size())
                Log.d("TAG", "send success");
            else
                throw new IOException("sent " + sentDataCount + " of " + datas.size() + " bytes");
        } catch (Exception e) {
            Log.d("TAG", "Exception occured while sending data immediately: " + e.getMessage());
            // This also catches the count-mismatch IOException thrown above and wraps it again
            // with the same message.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Unboxes each Byte into a new array; an empty vector gives a zero-length array.
     */
    protected byte[] convertVectorByteToBytes(Vector<Byte> data) {
        byte[] sendBytes = new byte[data.size()];
        if (data.size() > 0) {
            for (int index = 0; index < data.size(); index++) {
                sendBytes[index] = data.get(index);
            }
        }
        return sendBytes;
    }

    /**
     * 发送ESC指令
     */
    public void CommandEsc(Esc esc) throws IOException {
        // Routes through the singleton, which is this same object whenever the caller obtained it
        // from getInstance.
        Vector<Byte> datas = esc.getCommand();
        USBUtil.getInstance().writeDataImmediately(datas, 0, datas.size());

    }

    /**
     * 发送标签指令
     */
    public void CommandLabel(Label label) throws IOException {
        Vector<Byte> datas = label.getCommand();
        USBUtil.getInstance().writeDataImmediately(datas, 0, datas.size());
    }

    /**
     * 提示框
     */
    private void showToast(String message) {
        // Cancelling the previous toast makes a new message replace it instead of queuing; with no
        // context nothing is shown.
        if (toast != null) {
            toast.cancel();
        }
        if (context != null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * 从打印机获取数据
     */
    private void startReading() {
        if (usbEndpointIn != null) {
            // Each successful open starts a fresh reader; earlier readers are not stopped here but
            // leave their loop once their own connection is closed.
            new Thread(new USBReadThread(usbEndpointIn, usbManager, usbConnection, context)).start();
        }
    }
}
