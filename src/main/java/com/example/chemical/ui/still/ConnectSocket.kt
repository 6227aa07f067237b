/*
 * Suspends while the shared Bluetooth manager connects to the given address.
 */
package com.example.chemical.ui.still

import com.example.chemical.blu.BluetoothConnectionManager

suspend fun connectSocket(deviceAddress: String) =
    BluetoothConnectionManager.connectToDevice(deviceAddress)
