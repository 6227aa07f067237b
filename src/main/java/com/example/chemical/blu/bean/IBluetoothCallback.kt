/*
 * Callback contract for Bluetooth link events: socket creation, errors, connected or data
 * messages, and reconnect requests.
 */
package com.example.chemical.blu.bean

import android.bluetooth.BluetoothSocket

interface IBluetoothCallback {
    //建立socket
    fun onBluetoothSocketBean(sockets: BluetoothSocket)
        //连接异常
    fun onConnectError()
        //连接成功或通信传输数据
    fun onIsConnected(msg: String)
    //socket重连
    fun onReStart()
}
