package com.mivano.whdrawlabel;

/** What a WHDrawItem draws on the label. */
public enum WHDrawType {
    DrawText, DrawBarCode, DrawQrCode, DrawLine, DrawBitmap
}
