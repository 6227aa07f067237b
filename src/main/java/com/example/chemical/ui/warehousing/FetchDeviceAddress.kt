/*
 * Suspends until the Bluetooth manager returns a device address, or null.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun fetchDeviceAddress(): String? = BluetoothConnectionManager.getDeviceAddress()
