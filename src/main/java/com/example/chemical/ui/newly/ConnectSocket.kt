/*
 * Opens a socket to the given address through BluetoothConnectionManager and returns its result,
 * which may be null.
 */
package com.example.chemical.ui.newly

import android.bluetooth.BluetoothSocket
import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun connectSocket(deviceAddress: String): BluetoothSocket? {
    return BluetoothConnectionManager.connectToDevice(deviceAddress)
}
