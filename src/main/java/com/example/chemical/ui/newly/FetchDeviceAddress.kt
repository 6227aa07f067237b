/*
 * Suspends while BluetoothConnectionManager supplies the scale's device address, which may be
 * null.
 */
package com.example.chemical.ui.newly

import com.example.chemical.blu.BluetoothConnectionManager

internal suspend fun fetchDeviceAddress(): String? {
    return BluetoothConnectionManager.getDeviceAddress()
}
