package com.telnofen.assistant.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartConfigTest {

    private static float decode(int dataType, int dataBits, Byte... frame) {
        ChartConfig config = new ChartConfig();
        config.setDataType(dataType);
        config.setDataBits(dataBits);
        return config.getValue(new ArrayList<>(Arrays.asList(frame)), 0);
    }

    @Test
    public void fourByteSamplesKeepTheirSign() {
        // Head 0xB9: frame start, unsigned, 32 bits, top bits 1001; then 28 bits of 1.
        assertEquals(0x90000001L, decode(ChartConfig.DataType_Unsigned, 32, (byte) 0xB9, (byte) 0, (byte) 0, (byte) 0, (byte) 1), 0);
        // Head 0xFF: signed, 32 bits, all ones: -1.
        assertEquals(-1f, decode(ChartConfig.DataType_Signed, 32, (byte) 0xFF, (byte) 0x7F, (byte) 0x7F, (byte) 0x7F, (byte) 0x7F), 0);
        // 8 bits, head nibble 1 and 0x7E: 254 unsigned, -2 signed.
        assertEquals(254f, decode(ChartConfig.DataType_Unsigned, 8, (byte) 0x81, (byte) 0x7E), 0);
        assertEquals(-2f, decode(ChartConfig.DataType_Signed, 8, (byte) 0xC1, (byte) 0x7E), 0);
    }
}
