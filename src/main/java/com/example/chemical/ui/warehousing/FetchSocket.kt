/*
 * Connects to the given address through the shared Bluetooth manager and returns a socket, or
 * null.
 */
package com.example.chemical.ui.warehousing

import android.bluetooth.BluetoothSocket
import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun fetchSocket(deviceAddress: String): BluetoothSocket? = BluetoothConnectionManager.connectToDevice(deviceAddress)
