/*
 * Builds a printable label in one shared instance: callers set the size, add optional header and
 * trailer command bytes, then queue text, line, barcode, QR and image items. getBitmap paints the
 * queued items in order onto a white ARGB canvas. getPrintData turns that canvas into
 * black-and-white pixels, packs them into bands eight pixel rows tall, and wraps the result
 * between the header and trailer bytes. All of this state persists between calls until
 * createNewLabel or clearLabel resets it.
 */
package com.mivano.whdrawlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class WHDrawLabelManager {

    /**
     * Volatile, so a thread sees the instance only after its constructor has finished; this is
     * what the double check in getInstance relies on.
     */
    private static volatile WHDrawLabelManager instance;

    // 在打印前，在打印数据前发送的指令
    private List<Byte> byteListHeaderCMD = new ArrayList<Byte>();
    // 在打印后，在打印数据后发送的指令
    private List<Byte> byteListEndCMD = new ArrayList<Byte>();

    // 所有绘图项
    private List<WHDrawItem> listDrawItem =  new ArrayList<WHDrawItem>();

    /**
     * Label size in pixels, 384 by 384 until createNewLabel runs; getBitmap resets either side
     * below 8 back to 384.
     */
    private int dotWidth = 384;
    private int dotHeight = 384;

    // 默认的字体样式
    private boolean fontBold = false;
    private boolean fontUnderLine = false;
    private boolean fontDeleteLine = false;
    private boolean fontItalic = false;


    private WHDrawLabelManager () {

    }

    /**
     * Double-checked locking: the first test skips the lock once the instance exists, and the
     * second test inside the lock stops two racing threads from each building one; every caller
     * therefore shares the same items, commands and font defaults.
     */
    public static WHDrawLabelManager getInstance() {
        // 再一次检测null单例情况
        if (instance == null) {
            synchronized (WHDrawLabelManager.class) {
                if (instance == null) {
                    instance = new WHDrawLabelManager();
                }
            }
        }

        return instance;
    }

    // region 清除指令

    // 新创建标签页
    public void createNewLabel(int dotWidth, int dotHeight) {
        // The size is stored before clearLabel, which also drops header and trailer commands, so
        // commands must be added after this call or they are lost.
        this.dotWidth = dotWidth;
        this.dotHeight = dotHeight;

        clearLabel();
    }

    // 清除标签页，包括所有绘制项和所有指令（包括头部循环和尾部指令）
    public void clearLabel() {
        clearItem();
        resetCMD();
    }


    // 清除所有指令（包括头部循环和尾部指令）
    public void resetCMD() {
        clearCMDHeader();
        clearCMDEnd();
    }


    // 添加头部指令
    public void addCMDtoHeader(byte[] byteCMD) {
        // Bytes are appended one at a time, so repeated calls pile up in call order until
        // clearCMDHeader or resetCMD.
        for (byte b : byteCMD) {
            byteListHeaderCMD.add(b);
        }
    }

    // 清除头部指令
    public void clearCMDHeader() {
        byteListHeaderCMD.clear();
    }

    // 添加尾部指令
    public void addCMDtoEnd(byte[] byteCMD) {
        for (byte b : byteCMD) {
            byteListEndCMD.add(b);
        }
    }

    // 清除尾部指令
    public void clearCMDEnd() {
        byteListEndCMD.clear();
    }



    // 设置字体为粗体
    public void setFontBold(boolean bold) {
        this.fontBold = bold;
    }

    // 设置字体是否有下划线
    public void setFontUnderLine(boolean underLine) {
        this.fontUnderLine = underLine;
    }

    // 设置字体是否有删除线
    public void setFontDeleteLine(boolean deleteLine) {
        this.fontDeleteLine = deleteLine;
    }

    // 设置字体是否是斜体
    private void setFontItalic(boolean italic) {
        this.fontItalic = italic;
    }

    // endregion


    // region 添加绘图项

    // 添加文字
    public void addText(float posX, float posY, float fontSize, String text) {
        // Copies the font defaults as they stand now, so changing setFontBold and the other
        // setters later does not alter text already added; posY becomes the text baseline when
        // drawn.
        WHDrawItem item = new WHDrawItem();
        item.setType(WHDrawType.DrawText);

        item.setPosX(posX);
        item.setPosY(posY);

        item.setText(text);

        item.setFontSizePixel(fontSize);

        // 字体默认样式
        item.setFontBold(fontBold);
        item.setFontUnderLine(fontUnderLine);
        item.setFontDeleteLine(fontDeleteLine);
        item.setFontItalic(fontItalic);

        addItem(item);
    }

    // 添加条形码
    public void addBarCode(WHDrawCodeType codeType, float posX, float posY, int width, int height, String text) {
        addCode(WHDrawType.DrawBarCode, codeType, posX, posY, width, height, text);
    }

    // 添加二维码
    public void addQrCode(WHDrawCodeType codeType, float posX, float posY, int width, int height, String text) {
        addCode(WHDrawType.DrawQrCode, codeType, posX, posY, width, height, text);
    }

    // 添加线条
    public void addLine(float posX, float posY, float posXEnd, float posYEnd, int lineSize) {
        // Both end points and the stroke width are stored; getBitmap draws them with a black
        // anti-aliased paint.
        WHDrawItem item = new WHDrawItem();
        item.setType(WHDrawType.DrawLine);

        item.setPosX(posX);
        item.setPosY(posY);

        item.setPosXEnd(posXEnd);
        item.setPosYEnd(posYEnd);

        item.setLineSize(lineSize);

        addItem(item);
    }

    // 添加图片
    public void addBitmap(float posX, float posY, float width, float height, Bitmap bitmap) {
        // Width and height are stored as floats and cut to ints in getBitmap, where a value below
        // 1 makes Bitmap.createScaledBitmap throw.
        WHDrawItem item = new WHDrawItem();
        item.setType(WHDrawType.DrawBitmap);

        item.setPosX(posX);
        item.setPosY(posY);

        item.setItemWidth(width);
        item.setItemHeight(height);

        item.setBitmap(bitmap);

        addItem(item);
    }

    /**
     * Shared by addBarCode and addQrCode, which differ only in drawType; getBitmap hands text,
     * size and codeType to CreateBarCode for both kinds.
     */
    private void addCode(WHDrawType drawType, WHDrawCodeType codeType, float posX, float posY, int width, int height, String text) {
        WHDrawItem item = new WHDrawItem();
        item.setType(drawType);

        item.setPosX(posX);
        item.setPosY(posY);

        item.setText(text);

        item.setItemWidth(width);
        item.setItemHeight(height);
        item.setCodeType(codeType);

        addItem(item);
    }


    private void addItem(WHDrawItem item) {
        listDrawItem.add(item);
    }

    // 清除所有绘图项
    private void clearItem() {
        listDrawItem.clear();
    }

    // endregion


    // 获取绘制的位图
    public Bitmap getBitmap() {
        // These checks overwrite the fields, so a too-small size stays replaced for later calls as
        // well, not only for this bitmap.
        if (dotWidth < 8) {
            dotWidth = 384;
        }
        if (dotHeight < 8) {
            dotHeight = 384;
        }

        // Fills the whole canvas white first, because Command_1b4b treats any pixel that is not
        // exactly white as a printed dot.
        Bitmap bitmap = Bitmap.createBitmap(dotWidth, dotHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 设置背景为白色
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        canvas.drawRect(0,0, dotWidth, dotHeight, bgPaint);

        // Items are painted in insertion order, so a later item covers an earlier one where they
        // overlap.
        for (WHDrawItem item : listDrawItem) {
            float fontSize = item.getFontSizePixel();
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            paint.setAntiAlias(true);
            if (item.getType() == WHDrawType.DrawText) {
                // 粗体
                if (item.isFontBold()) {
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                }
                // 删除线
                if (item.isFontDeleteLine()) {
                    paint.setStrikeThruText(true);
                }
                // 下划线
                if (item.isFontUnderLine()) {
                    paint.setUnderlineText(true);
                }

                paint.setTextSize(fontSize);
                paint.setTextAlign(Paint.Align.LEFT);
                // Canvas.drawText uses posY as the baseline, so text placed at posY 0 is mostly
                // above the label and clipped.
                canvas.drawText(item.getText(), item.getPosX(), item.getPosY(), paint);
            } else if (item.getType() == WHDrawType.DrawLine) {
                paint.setStrokeWidth(item.getLineSize());
                canvas.drawLine(item.getPosX(), item.getPosY(), item.getPosXEnd(), item.getPosYEnd(), paint);

            } else {
                // 绘制bitmap 或者码时设置大小
                Bitmap itemBitmap = null;
                if (item.getType() == WHDrawType.DrawBitmap) {
                    Bitmap bitMap = item.getBitmap();
                    if (bitMap != null) {
                        // This scales the whole source to the item width and height.
                        // Bitmap.createScaledBitmap throws if the width or height is not positive.
                        itemBitmap = Bitmap.createScaledBitmap(bitMap, (int)item.getItemWidth(), (int)item.getItemHeight(), true);
                    }
                } else {
                    // Barcode and QR items both come here and use the codeType's bar type; the
                    // item width and height are truncated to ints.
                    itemBitmap = CreateBarCode.createQRCode(item.getCodeType().getBarType(), item.getText(), (int)item.getItemWidth(), (int)item.getItemHeight());
                }


                // A missing source image, or a null result from CreateBarCode, skips the item
                // instead of failing the whole label.
                if (itemBitmap != null) {
                    // For images and codes, posX and posY give the top-left corner.
                    canvas.drawBitmap(itemBitmap, item.getPosX(), item.getPosY(), paint);
                }
            }
        }

        canvas.save();
        canvas.restore();

        return bitmap;
    }


    public byte[] getPrintData() {
        // The canvas is rendered fresh on each call, thresholded to black and white, and packed
        // with a trailing 0x0D per band; a 384 by 384 label yields 48 bands of 4 + 384 + 1 = 389
        // bytes, 18672 bytes in all.
        byte[] imageData = Command_1b4b(convertGreyImgByBW(getBitmap()), true);
        int imageLength = imageData.length;

        int headerSize = byteListHeaderCMD.size();
        int endSize = byteListEndCMD.size();

        List<Byte> byteList = new ArrayList<Byte>();
        // The output is header bytes, then image bands, then trailer bytes, each in the order they
        // were added.
        byteList.addAll(byteListHeaderCMD);
        for (byte b : imageData) {
            byteList.add(b);
        }
        byteList.addAll(byteListEndCMD);

        // Because getBitmap keeps both sides at 8 or more, the image part always has at least one
        // band, so the list is never empty here.
        return ListByteToBytes(byteList);
    }



    /**
     * 图像处理（图片灰度处理，黑白处理）
     * 黑白处理
     * @param img 需要处理的位图
     * @return 只含黑白两色的位图
     */
    private Bitmap convertGreyImgByBW(Bitmap img) {
        // Reads every pixel into one row-major array (index width * row + column), turns each into
        // pure black or pure white, and returns a new bitmap; the input is left unchanged.
        int width = img.getWidth(); // 获取位图的宽
        int height = img.getHeight(); // 获取位图的高

        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // Output pixels are fully opaque, so white ones equal Color.WHITE exactly, which is what
        // the band packers compare against.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // The weights add up to 1.0, so white comes out near 255 and stays white; pure red
                // gives about 76, which is below 128 and becomes black, while pure green gives
                // about 150 and becomes white.
                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11); // 算法：Gray=R*0.3+G*0.59+B*0.11

                // 处理图片黑白色
                if (grey < 128) {
                    grey = alpha | 0x00000000; // 数值越小越接近黑色（0 ~ 255）
                } else {
                    grey = alpha | 0x00FFFFFF;
                }

                pixels[width * i + j] = grey;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }


    /**
     * 1b4b 按8行处理
     * @param bitmap 需要处理的文件
     * @return 按行存储的二维数组
     */
    private List<List<Byte>> CommandSerial_1b4b(Bitmap bitmap, boolean use0D) {
        // Produces the same band bytes as Command_1b4b, but keeps each band as its own inner list.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        List<Byte> line = new ArrayList<Byte>(); //存储每行的命令
        List<List<Byte>> lines = new ArrayList<List<Byte>>();//存储所有命令的list
        int realWidth = (width + 7) / 8;

        // Rounds the band count up, so a height of 100 gives 13 bands, and the last band covers
        // rows 96 to 103.
        int time = (height + 7) / 8;
        for (int row = 0; row < time; row++) {
            line = new ArrayList<Byte>();
            line.add((byte) 0x1B);
            line.add((byte) 0x4B);
            line.add((byte) (width % 256));
            line.add((byte) (width / 256));
            for (int m = 0; m < width; m++) {
                byte temp = 0;
                for (int n = 0; n < 8; n++) {
                    // Rows past the bitmap height count as blank, so the final partial band is
                    // padded with zero bits.
                    int biaoji = (row) * 8 + n;
                    int temp1=0;
                    if (biaoji < height && (bitmap.getPixel(m, biaoji) != Color.WHITE)) {//将8个点合成一个字节
                        temp1 = 1;
                    } else {
                        temp1 = 0;
                    }
                    temp |= (temp1<< (7 - n)) & 0x00FF;
                }
                line.add(temp);
            }
            if (use0D) {
                line.add((byte) 0x0D);//添加0D
            }
            lines.add(line);//将本轮的命令添加到命令集中
        }


        return lines;
    }


    /**
     * 1b4b 按8行处理, 如果是最后一行，不足8行的，需要补0
     * @param multBitmap 需要处理的文件
     * @return 打印命令的字节数组
     */
    private  static byte[] Command_1b4b(Bitmap multBitmap, boolean use0D) {

        // Each band starts with 0x1B 0x4B and a two-byte width, followed by one byte per pixel
        // column holding eight vertically stacked dots, plus an optional 0x0D.
        int width0 = multBitmap.getWidth();
        int height = multBitmap.getHeight();
        int width = width0/8;

        List<Byte> byteArrList = new ArrayList<Byte>();	// 总的命令存储集合
        int realWidth=(width0+7)/8;	//实际每行需要存储的个数，多出来的按补零操作

        //需要的轮数，将高度按8的倍数进行分，包含最后一轮需要补零的情况
        int time = (height + 7) / 8;

        List<Byte> tempArrList = null;	// 暂存每轮的命令

        // Bands are appended straight into one flat list, so the output length is the band count
        // times (4 + width + 1 when use0D is true).
        for (int row = 0; row < time; row++) {
            tempArrList = new ArrayList<Byte>();
            tempArrList.add((byte) 0x1B);
            tempArrList.add((byte) 0x4B);
            // Width is written low byte first: 384 becomes 128, then 1.
            tempArrList.add((byte) (width0 % 256));
            tempArrList.add((byte) (width0 / 256));
            // 遍历宽
            for (int m = 0; m < width0; m++) {
                byte temp = 0;
                // 1b4b命令
                // 遍历8个字节的byte
                for (int i = 0; i < 8; i++) {
                    int curHight = (row) * 8 + i;
                    int bit = 0;
                    // Any pixel that is not exactly white sets the bit; the curHight check keeps
                    // getPixel from reading past the bottom edge.
                    if (curHight < height && multBitmap.getPixel(m, curHight) != Color.WHITE) {
                        bit = 1;
                    } else {
                        bit = 0;
                    }

                    // The band's top row goes into the most significant bit: a column dark only in
                    // its top row gives 0x80, and one dark only in its bottom row gives 0x01.
                    temp |= (bit << (7 - i)) & 0x00FF;

                }

                tempArrList.add(temp);
            }

            // When use0D is true, the 0x0D byte ends each band, including the last one.
            if (use0D) {
                tempArrList.add((byte) 0x0D);//添加0D
            }

            byteArrList.addAll(tempArrList);
            tempArrList = null;
        }

        return ListByteToBytes(byteArrList);
    }

    /**
     * Unboxes each element into a new array of the same length and order.
     */
    private static byte[] ListByteToBytes(List<Byte> byteList) {
        // An empty list does not give an empty array: it gives the single byte 0x0A.
        if (byteList.isEmpty()) {
            return new byte[]{0x0A};//字符集合为空时返回换行
        }

        byte[] bs = new byte[byteList.size()];

        int i = 0;
        for (Byte b : byteList) {
            bs[i] = b;
            i++;
        }

        return bs;
    }
}
