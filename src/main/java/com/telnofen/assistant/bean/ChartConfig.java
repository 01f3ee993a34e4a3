/*
 * Holds the settings of a live line chart and decodes its frame values, packing seven data bits
 * per byte. setDataBitsByHeader reads the width from bits 4 and 5 of a header byte and sets
 * dataBits and byteLength; getValue then rebuilds a signed or unsigned number from byteLength
 * cached bytes. Changing channels sets dataBits to 0, which needCalcDatabits reports, so the width
 * is read again from the next header.
 */
package com.telnofen.assistant.bean;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class ChartConfig {
    int lineMode = 0;//折线模式
    float maxX = 125, maxY = 50000;//左右坐标值域
    /**
     * The cast applies to maxX before the product: 125.9 gives 125 * 2 = 250.
     */
    int xCacheMax = (int) maxX * MaxCacheMultiple;//右坐标缓存最大值
    public static final int MaxCacheMultiple = 2;//最大缓存因子
    int channels = 2;//数据通道
    int dataType = DataType_Signed;//数据类型
    int dataBits = DataBits_8;//数据长度
    /**
     * Starts at 3 although dataBits starts at 0; the first setDataBits call replaces it.
     */
    int byteLength = 3;//数据长度对应的字节数，默认3字节（支持最长20位）

    public static final int MinChartPoints = 2;//最小绘图数
    public static final byte frameStart = (byte) 0x80, DataBitsFormat = 0x30, DataTypeFormat = 0x40;
    public static final int BitSize = 0x07;
    public static final int DataType_Unsigned = 0, DataType_Signed = 1;
    public static final int DataBits_8 = 0, DataBits_16 = 1 << 4, DataBits_24 = 2 << 4, DataBits_32 = 3 << 4;

    public int getDataBits() {
        return dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        // Seven data bits per byte: 8 bits gives 2 bytes, 16 gives 3, 24 gives 4, 32 gives 5, and
        // 0 gives 0.
        byteLength = (int) Math.ceil(dataBits / (double) BitSize);
    }

    public void toReCalcDataBits() {
        setDataBits(0);
    }

    /**
     * DataBits_8 is also 0, so this already reports true right after construction.
     */
    public boolean needCalcDatabits() {
        return dataBits == 0;
    }

    public int getByteLength() {
        return byteLength;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
        xCacheMax = (int) maxX * MaxCacheMultiple;
    }

    public int getMaxCacheSize() {
        return xCacheMax;
    }

    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
        toReCalcDataBits();//通道数变化后，自动重置数据长度
    }

    public LineDataSet.Mode getLineMode() {
        switch (lineMode) {
            case 1:
                return LineDataSet.Mode.STEPPED;
            case 2:
                return LineDataSet.Mode.CUBIC_BEZIER;
            case 3:
                return LineDataSet.Mode.HORIZONTAL_BEZIER;
            default:
                return LineDataSet.Mode.LINEAR;
        }
    }

    public int getLineModeValue() {
        return lineMode;
    }

    public void setLineMode(int lineMode) {
        this.lineMode = lineMode;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    byte convertHeader(byte value, int startIdx) {
        byte src = getCopySource(value, startIdx);
        // Bit startIdx of value is the sign bit: if clear, only the bits below it are kept; if
        // set, it and every bit above become ones.
        return (src == 0) ? getPositiveByte(value, startIdx) : getNegativeByte(value, startIdx);
    }

    public float getValue(ArrayList<Byte> cache, int startIdx) {
        byte tailByte = cache.get(startIdx);
        long result = 0;
        int offset = 0;
        // Walks the body bytes from the last, lowest seven bits, back to startIdx + 1, each
        // shifted seven bits further; a Byte is sign-extended on promotion, so only 0..0x7f add
        // exactly seven bits.
        for (int i = getByteLength() - 1; i > 0; i--) {
            result |= (cache.get(i + startIdx) << offset * BitSize);
            offset++;
        }
        int baseLen = dataBits % BitSize;
        // baseLen is the sign bit's index in the first byte: 16 bits gives 16 % 7 = 2, so bit 1; 8
        // bits gives bit 0; a multiple of 7 uses bit 6.
        baseLen = baseLen > 0 ? (baseLen - 1) : (BitSize - 1);//不算符号位
        tailByte = clearFrameSign(tailByte);
        byte tail = (dataType == DataType_Signed) ? convertHeader(tailByte, baseLen) : tailByte;
        // Example, 16-bit signed bytes 0x83 0x7F 0x7F: the loop yields 0x3FFF with offset 2, 0x83
        // masks to 0x03, bit 1 is set so the tail becomes 0xFF, and OR-ing -1L << 14 gives -1.
        result |= (long) tail << (offset * BitSize);//最后一个字节，直接基于符号位自动扩展
        return result;
    }

    public void setDataBitsByHeader(byte headCommand) {
        byte bitCmd = (byte) (headCommand & DataBitsFormat);
        // Masking with 0x30 leaves only the four listed cases, so every header sets a width;
        // header 0x90 gives 0x10, 16 bits, byteLength 3.
        switch (bitCmd) {
            case DataBits_8:
                setDataBits(8);
                break;
            case DataBits_16:
                setDataBits(16);
                break;
            case DataBits_24:
                setDataBits(24);
                break;
            case DataBits_32:
                setDataBits(32);
                break;
        }
    }

    //清除头命令
    public byte clearFrameSign(byte headCommand) {
        // Keeps the low four bits, dropping the 0x80 frame flag and the 0x30 and 0x40 width and
        // type bits.
        byte len = (byte) 0x0f;
        return (byte) (headCommand & len);
    }

    /**
     * Returns bit number size of data as 0 or 1; a size outside 0..7 returns 0.
     */
    byte getCopySource(byte data, int size) {
        byte result = 0;
        switch (size) {
            case 0:
                result = (byte) (data & 0x01);
                break;
            case 1:
                result = (byte) ((data & 0x02) >> size);
                break;
            case 2:
                result = (byte) ((data & 0x04) >> size);
                break;
            case 3:
                result = (byte) ((data & 0x08) >> size);
                break;
            case 4:
                result = (byte) ((data & 0x10) >> size);
                break;
            case 5:
                result = (byte) ((data & 0x20) >> size);
                break;
            case 6:
                result = (byte) ((data & 0x40) >> size);
                break;
            case 7:
                result = (byte) ((data & 0x80) >> size);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Fills bit size and every higher bit with ones; size 0 yields 0xFF and a size above 7 yields
     * 0.
     */
    byte getNegativeByte(byte data, int size) {
        byte result = 0;
        switch (size) {
            case 0:
                result = (byte) 0xff;
                break;
            case 1:
                result = (byte) (data | 0xfe);
                break;
            case 2:
                result = (byte) (data | 0xfc);
                break;
            case 3:
                result = (byte) (data | 0xf8);
                break;
            case 4:
                result = (byte) (data | 0xf0);
                break;
            case 5:
                result = (byte) (data | 0xe0);
                break;
            case 6:
                result = (byte) (data | 0xc0);
                break;
            case 7:
                result = (byte) (data | 0x80);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Keeps only the bits below position size; size 0 or above 7 yields 0.
     */
    byte getPositiveByte(byte data, int size) {
        byte result = 0;
        switch (size) {
            case 1:
                result = (byte) (data & 1);
                break;
            case 2:
                result = (byte) (data & 0x03);
                break;
            case 3:
                result = (byte) (data & 0x07);
                break;
            case 4:
                result = (byte) (data & 0x0f);
                break;
            case 5:
                result = (byte) (data & 0x1f);
                break;
            case 6:
                result = (byte) (data & 0x3f);
                break;
            case 7:
                result = (byte) (data & 0x7f);
                break;
            default:
                break;
        }
        return result;
    }
}
