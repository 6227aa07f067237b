/*
 * Suspending wrapper that returns BluetoothConnectionManager's socket for the given device
 * address, which may be null.
 */
package com.example.chemical.ui.uses

import android.bluetooth.BluetoothSocket

import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun connectSocket(deviceAddress: String): BluetoothSocket? {
    return BluetoothConnectionManager.connectToDevice(deviceAddress)
}
