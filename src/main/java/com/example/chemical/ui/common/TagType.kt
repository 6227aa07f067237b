/*
 * Tag kinds, RFID or QR code, each with a string type code and label.
 */
package com.example.chemical.ui.common

enum class TagType(val type: String, val desc: String) {
    RFID("1", "RFID"),
    QR_CODE("2", "二维码");


}
