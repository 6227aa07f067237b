/*
 * Finds a bonded Bluetooth device by name and opens an RFCOMM socket to it within a time limit.
 * getDeviceAddress supplies the address of the bonded device named "HF-18", which is then passed
 * to connectToDevice. A null from either call means no device or no connection.
 */
package com.example.chemical.blu

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BluetoothConnectionManager {
    private const val connectionTimeoutMillis = 3000L // 3 seconds
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    suspend fun getDeviceAddress(): String? {
        return withContext(Dispatchers.IO) {
            val pairedDevices = bluetoothAdapter?.bondedDevices
            pairedDevices?.find { it.name == "HF-18" }?.address
        }
    }

    suspend fun connectToDevice(deviceAddress: String): BluetoothSocket? {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val bluetoothDevice: BluetoothDevice? = bluetoothAdapter?.getRemoteDevice(deviceAddress)
        return withContext(Dispatchers.IO) {
            var socket: BluetoothSocket? = null
            // connect() blocks, so it runs on its own thread and join can bound the wait. On an
            // IOException the half-open socket is closed and the result is set to null.
            val connectThread = Thread {
                try {
                    socket = bluetoothDevice?.createRfcommSocketToServiceRecord(uuid)
                    socket?.connect()
                } catch (e: IOException) {
                    e.printStackTrace()
                    try {
                        socket?.close()
                    } catch (closeException: IOException) {
                        closeException.printStackTrace()
                    }
                    socket = null
                }
            }

            connectThread.start()

            try {
                connectThread.join(connectionTimeoutMillis)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // If the thread is still alive after the 3000 ms join, the socket is closed so the
            // pending connect() fails, and null is returned to mean a timeout.
            if (connectThread.isAlive) {
                socket?.close()
                connectThread.interrupt()
                socket = null // Connection timeout, return null

            }

            socket
        }
    }
}
