/*
 * A mutable record of one label element with no logic of its own. Every field has a plain getter
 * and setter, and nothing is checked, copied or derived. Fields that were never set keep the Java
 * defaults: null, 0f or false.
 */
package com.mivano.whdrawlabel;

import android.graphics.Bitmap;

/** One thing drawn on a label by WHDrawLabelManager: its kind, place, size and style. */
public class WHDrawItem {
    /**
     * One of the five WHDrawType kinds, or null until it is set.
     */
    private WHDrawType type;
    /**
     * The symbology, whose zxing format comes from WHDrawCodeType.getBarType.
     */
    private WHDrawCodeType codeType;
    private String text;
    /**
     * The coordinates are floats stored as given, so negative or fractional values pass through
     * unchanged.
     */
    private float posX;
    private float posY;
    /**
     * The end pair is a second point beside posX and posY. Nothing here ties it to the width and
     * height fields.
     */
    private float posXEnd;
    private float posYEnd;
    private float itemWidth;
    private float itemHeight;
    /**
     * lineSize and fontSizePixel are kept as given, and both read 0 when unset.
     */
    private float lineSize;
    private float fontSizePixel;
    /**
     * setBitmap stores the reference itself, so later changes to that Bitmap show up in this item.
     */
    private Bitmap bitmap;
    /**
     * The four style flags are independent and may all be true at once.
     */
    private boolean fontBold;
    private boolean fontItalic;
    private boolean fontUnderLine;
    private boolean fontDeleteLine;

    public WHDrawType getType() {
        return type;
    }

    public void setType(WHDrawType type) {
        this.type = type;
    }

    public WHDrawCodeType getCodeType() {
        return codeType;
    }

    public void setCodeType(WHDrawCodeType codeType) {
        this.codeType = codeType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public float getPosXEnd() {
        return posXEnd;
    }

    public void setPosXEnd(float posXEnd) {
        this.posXEnd = posXEnd;
    }

    public float getPosYEnd() {
        return posYEnd;
    }

    public void setPosYEnd(float posYEnd) {
        this.posYEnd = posYEnd;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public float getLineSize() {
        return lineSize;
    }

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }

    public float getFontSizePixel() {
        return fontSizePixel;
    }

    public void setFontSizePixel(float fontSizePixel) {
        this.fontSizePixel = fontSizePixel;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isFontBold() {
        return fontBold;
    }

    public void setFontBold(boolean fontBold) {
        this.fontBold = fontBold;
    }

    public boolean isFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(boolean fontItalic) {
        this.fontItalic = fontItalic;
    }

    public boolean isFontUnderLine() {
        return fontUnderLine;
    }

    public void setFontUnderLine(boolean fontUnderLine) {
        this.fontUnderLine = fontUnderLine;
    }

    public boolean isFontDeleteLine() {
        return fontDeleteLine;
    }

    public void setFontDeleteLine(boolean fontDeleteLine) {
        this.fontDeleteLine = fontDeleteLine;
    }
}
