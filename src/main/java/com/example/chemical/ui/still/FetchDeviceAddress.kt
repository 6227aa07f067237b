/*
 * Suspending shortcut that asks the Bluetooth manager for the device address.
 */
package com.example.chemical.ui.still

import com.example.chemical.blu.BluetoothConnectionManager

suspend fun fetchDeviceAddress() = BluetoothConnectionManager.getDeviceAddress()
