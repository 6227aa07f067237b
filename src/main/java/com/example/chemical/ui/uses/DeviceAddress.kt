/*
 * Suspending wrapper that returns the device address from BluetoothConnectionManager, possibly
 * null.
 */
package com.example.chemical.ui.uses

import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun fetchDeviceAddress(): String? {
    return BluetoothConnectionManager.getDeviceAddress()
}
