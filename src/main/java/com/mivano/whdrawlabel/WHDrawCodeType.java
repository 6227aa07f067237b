package com.mivano.whdrawlabel;

import com.google.zxing.BarcodeFormat;

/** The symbology of a bar code or QR code item. */
public enum WHDrawCodeType {
    QR_CODE(BarcodeFormat.QR_CODE),
    CODE_128(BarcodeFormat.CODE_128),
    CODE_39(BarcodeFormat.CODE_39),
    EAN_13(BarcodeFormat.EAN_13);

    private final BarcodeFormat barType;

    WHDrawCodeType(BarcodeFormat barType) {
        this.barType = barType;
    }

    public BarcodeFormat getBarType() {
        return barType;
    }
}
