package com.example.chemical.receiver

interface OnSerialScanListener {

    /**
     * 扫描
     *
     * @param type
     * @param content
     */
    fun dispatchScanEvent(type: ScanType, content: String)

    enum class ScanType {

        // Rfid covers key-event input and numeric broadcasts. QRCode covers any other broadcast
        // content.
        Rfid, QRCode
    }
}
