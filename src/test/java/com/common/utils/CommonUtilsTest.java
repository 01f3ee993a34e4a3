package com.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.objects.BytesWriter;
import com.telnofen.assistant.bean.SaveConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private static final byte[] Check = "123456789".getBytes(StandardCharsets.US_ASCII);

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void everyChecksumGivesItsCheckValue() {
        assertArrayEquals(bytes(0xDD), ChecksumUtils.checksum8(Check, 0, 9));
        assertArrayEquals(bytes(0x23), ChecksumUtils.lrc(Check, 0, 9));
        assertArrayEquals(bytes(0x31), ChecksumUtils.xor8(Check, 0, 9));
        assertArrayEquals(bytes(0xF4), ChecksumUtils.crc8(Check, 0, 9));
        assertArrayEquals(bytes(0x37, 0x4B), ChecksumUtils.crc16Modbus(Check, 0, 9));
        assertArrayEquals(bytes(0x89, 0x21), ChecksumUtils.crc16CCITT(Check, 0, 9));
        assertArrayEquals(bytes(0xB1, 0x29), ChecksumUtils.crc16CCITTFalse(Check, 0, 9));
        assertArrayEquals(bytes(0xC3, 0x31), ChecksumUtils.crc16Xmodem(Check, 0, 9));
        assertArrayEquals(bytes(0x6E, 0x90), ChecksumUtils.crc16X25(Check, 0, 9));
        assertArrayEquals(bytes(0x3D, 0xBB), ChecksumUtils.crc16IBM(Check, 0, 9));
        assertArrayEquals(bytes(0x26, 0x39, 0xF4, 0xCB), ChecksumUtils.crc32(Check, 0, 9));
        // The offset and length pick the bytes: "23" only.
        assertArrayEquals(bytes(0x65), ChecksumUtils.checksum8(Check, 1, 2));
    }

    @Test
    public void numbersAndRecordsComeBackAsWritten() {
        assertEquals(-2, BitConvert.toInt16(BitConvert.int16ToBytes((short) -2, true), 0, true));
        assertArrayEquals(bytes(0x12, 0x34, 0x56, 0x78), BitConvert.int32ToBytes(0x12345678, true));
        assertEquals(0x12345678, BitConvert.toInt32(BitConvert.int32ToBytes(0x12345678, false), 0, false));

        BytesWriter writer = BytesWriter.create(4);
        writer.putString("串口");
        writer.putInt(115200);
        writer.putBoolean(true);
        writer.writeBytes(new byte[]{1, 2, 3});
        writer.putString(null);
        writer.flip();
        ByteBuffer read = writer.getContainer();
        assertEquals("串口", BytesReadHelper.getString(read));
        assertEquals(115200, read.getInt());
        assertTrue(BytesReadHelper.getBoolean(read));
        assertArrayEquals(new byte[]{1, 2, 3}, BytesReadHelper.readBytes(read));
        assertEquals(null, BytesReadHelper.getString(read));

        // A big-endian writer keeps its order when it grows; a date comes back as it was put.
        BytesWriter bigEndian = BytesWriter.create(4, ByteOrder.BIG_ENDIAN);
        bigEndian.putString("Lüfter");
        bigEndian.setCapacity(12);
        bigEndian.putInt(0x01020304);
        Date date = new Date(1718277745123L);
        bigEndian.putDate(date);
        bigEndian.flip();
        byte[] raw = BytesReadHelper.unwrap(bigEndian.getContainer());
        assertArrayEquals(bytes(0, 0, 0, 7), Arrays.copyOfRange(raw, 0, 4));
        assertArrayEquals(bytes(1, 2, 3, 4), Arrays.copyOfRange(raw, 11, 15));
        ByteBuffer bigRead = ByteBuffer.wrap(raw);
        assertEquals("Lüfter", BytesReadHelper.getString(bigRead));
        assertEquals(0x01020304, bigRead.getInt());
        assertEquals(date, BytesReadHelper.getDate(bigRead));
    }

    @Test
    public void compressedDataComesBackWhole() {
        byte[] text = new byte[4000];
        Arrays.fill(text, (byte) 'A');
        assertArrayEquals(text, GZipHelper.unGZip(GZipHelper.gZip(text)));

        for (byte[] data : new byte[][]{text, "short".getBytes(StandardCharsets.UTF_8)}) {
            BytesWriter writer = BytesWriter.create(16);
            writer.writeBytes(data);
            BytesWriter packed = CompressHelper.compress(writer);
            packed.flip();
            ByteBuffer unpacked = CompressHelper.decompress(packed.getContainer());
            assertArrayEquals(data, BytesReadHelper.readBytes(unpacked));
        }
    }

    @Test
    public void storedObjectsComeBackAndMissingOnesGiveTheDefault() {
        SaveConfig config = new SaveConfig();
        config.setFileName("rx");
        config.setLogStored(true);
        SharePrefUtil.putString("SavetCfg", JsonUtils.toJson(config));
        SaveConfig stored = SharePrefUtil.getObject("SavetCfg", SaveConfig.class, null);
        assertEquals("rx", stored.getFileName());
        assertTrue(stored.isLogStored());
        SaveConfig fallback = new SaveConfig();
        assertEquals(fallback, SharePrefUtil.getObject("missing", SaveConfig.class, fallback));
    }
}
