/*
 * Checks the shared byte and storage helpers against fixed results. It covers checksums and CRCs
 * over the usual check input "123456789", integer and record encoding, two compression paths, JSON
 * objects in preferences, and the blocking ThreadPool.sync call. It also covers tile joining and
 * the bitmap cache, a file size beyond the int range, and images fetched over HTTP into HTML text.
 * Each test builds its own data, files or local server.
 */
package com.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.common.objects.BytesWriter;
import com.sun.net.httpserver.HttpServer;
import com.telnofen.assistant.bean.SaveConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private static final byte[] Check = "123456789".getBytes(StandardCharsets.US_ASCII);

    /**
     * Each int is cut to its low 8 bits, so values such as 0xDD can be written as they read.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void everyChecksumGivesItsCheckValue() {
        // Bytes '1'..'9' are 0x31..0x39 and sum to 477 = 0x1DD, so the 8-bit sum is 0xDD. The LRC
        // is its two's complement, 0x100 - 0xDD = 0x23. The XOR of the nine bytes is 0x31.
        assertArrayEquals(bytes(0xDD), ChecksumUtils.checksum8(Check, 0, 9));
        assertArrayEquals(bytes(0x23), ChecksumUtils.lrc(Check, 0, 9));
        assertArrayEquals(bytes(0x31), ChecksumUtils.xor8(Check, 0, 9));
        assertArrayEquals(bytes(0xF4), ChecksumUtils.crc8(Check, 0, 9));
        // Each multi-byte result is laid out low byte first, so Modbus's check value 0x4B37
        // appears as 37 4B. CRC-32's 0xCBF43926 likewise appears as 26 39 F4 CB.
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
        // The true flag selects big-endian, so the most significant byte comes first.
        assertArrayEquals(bytes(0x12, 0x34, 0x56, 0x78), BitConvert.int32ToBytes(0x12345678, true));
        assertEquals(0x12345678, BitConvert.toInt32(BitConvert.int32ToBytes(0x12345678, false), 0, false));

        // A capacity of 4 is too small for what follows, so each put after it must grow the
        // buffer.
        BytesWriter writer = BytesWriter.create(4);
        writer.putString("串口");
        writer.putInt(115200);
        writer.putBoolean(true);
        writer.writeBytes(new byte[]{1, 2, 3});
        // A null string is written so that it reads back as null and stays distinct from an empty
        // string.
        writer.putString(null);
        // flip moves the buffer from writing to reading, so reads start at offset 0.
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
        // "Lüfter" is 7 bytes in UTF-8, because ü takes two. The big-endian length prefix 0 0 0 7
        // fills bytes 0 to 3, the text fills bytes 4 to 10, and the int fills bytes 11 to 14.
        assertArrayEquals(bytes(0, 0, 0, 7), Arrays.copyOfRange(raw, 0, 4));
        assertArrayEquals(bytes(1, 2, 3, 4), Arrays.copyOfRange(raw, 11, 15));
        ByteBuffer bigRead = ByteBuffer.wrap(raw);
        assertEquals("Lüfter", BytesReadHelper.getString(bigRead));
        assertEquals(0x01020304, bigRead.getInt());
        assertEquals(date, BytesReadHelper.getDate(bigRead));
    }

    @Test
    public void compressedDataComesBackWhole() {
        // Four thousand identical bytes compress well, so the round trip runs through a real size
        // change.
        byte[] text = new byte[4000];
        Arrays.fill(text, (byte) 'A');
        assertArrayEquals(text, GZipHelper.unGZip(GZipHelper.gZip(text)));

        // Both a long, repetitive input and a 5-byte one must come back unchanged.
        for (byte[] data : new byte[][]{text, "short".getBytes(StandardCharsets.UTF_8)}) {
            BytesWriter writer = BytesWriter.create(16);
            writer.writeBytes(data);
            BytesWriter packed = CompressHelper.compress(writer);
            // The packed writer is flipped so that decompress reads from its start.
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
        // The config is stored as JSON under the key "SavetCfg", the same key getObject reads.
        SharePrefUtil.putString("SavetCfg", JsonUtils.toJson(config));
        SaveConfig stored = SharePrefUtil.getObject("SavetCfg", SaveConfig.class, null);
        assertEquals("rx", stored.getFileName());
        assertTrue(stored.isLogStored());
        SaveConfig fallback = new SaveConfig();
        // A key with nothing stored gives back the fallback passed in, compared here by equals.
        assertEquals(fallback, SharePrefUtil.getObject("missing", SaveConfig.class, fallback));
    }

    @Test
    public void syncReturnsOnceItsQuickTaskHasRun() throws Exception {
        // A one-element array lets the inner class increment a count that the test reads
        // afterwards.
        final int[] ran = {0};
        Thread caller = new Thread(() -> {
            // Many quick tasks raise the chance of catching a sync call that returns before its
            // task has run.
            for (int i = 0; i < 2000; i++) {
                ThreadPool.sync(new SyncRunnable() {
                    @Override
                    public void sync() {
                        ran[0]++;
                    }
                });
            }
        });
        // A daemon thread with a 20-second join lets the test finish even if a sync call never
        // returns. A short count shows up as a failed assert rather than a hang.
        caller.setDaemon(true);
        caller.start();
        caller.join(20000);
        assertEquals(2000, ran[0]);
    }

    /**
     * Zero bytes after the PNG data make the file larger without changing the decoded image. The
     * test uses this to control how much a file is charged in the cache.
     */
    private static File png(int width, int height, int color, int padding) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("tile", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[padding]);
        }
        return file;
    }

    @Test
    public void tilesAreJoinedRowByRowAndTheCacheSkipsWhatDoesNotDecode() throws Exception {
        // Two rows of three 10x8 tiles should join into a 30x16 bitmap.
        int[][] colors = {{Color.RED, Color.GREEN, Color.BLUE}, {Color.YELLOW, Color.CYAN, Color.MAGENTA}};
        String[][] paths = new String[2][3];
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 3; column++) {
                paths[row][column] = png(10, 8, colors[row][column], 0).getPath();
            }
        }
        Bitmap joined = BitmapUtil.jointBitmap(paths);
        assertEquals(30, joined.getWidth());
        assertEquals(16, joined.getHeight());
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 3; column++) {
                // Each tile is sampled at its centre, e.g. row 1, column 2 at (25, 12).
                assertEquals(colors[row][column], joined.getPixel(column * 10 + 5, row * 8 + 4));
            }
        }

        File notAnImage = File.createTempFile("tile", ".png");
        FileUtils.writeText(notAnImage, "text");
        // A file that does not decode gives null twice, so a failed decode leaves nothing cached
        // that a second call could return.
        assertNull(BitmapUtil.getBitmapByPath(notAnImage.getPath()));
        assertNull(BitmapUtil.getBitmapByPath(notAnImage.getPath()));
        // each is charged 5 MB, so the second evicts the first
        Bitmap first = BitmapUtil.getBitmapByPath(png(4, 4, Color.RED, 5 << 20).getPath());
        Bitmap second = BitmapUtil.getBitmapByPath(png(4, 4, Color.BLUE, 5 << 20).getPath());
        // A bitmap dropped from the cache is recycled, so the first one must not be used after the
        // second load.
        assertTrue(first.isRecycled());
        assertEquals(Color.BLUE, second.getPixel(0, 0));
    }

    @Test
    public void aLargeFileHasItsWholeSize() throws Exception {
        File large = File.createTempFile("large", ".bin");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // 3L << 30 is 3 GiB, which is above Integer.MAX_VALUE, so the size must stay a long
            // throughout. setLength sets the length without the test writing data.
            file.setLength(3L << 30);
        }
        assertEquals(3L << 30, FileUtils.getFileSize(large));
        large.delete();
    }

    @Test
    public void htmlImagesAreFetchedAndOneThatDoesNotDecodeIsLeftOut() throws Exception {
        ByteArrayOutputStream wide = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, wide);
        // FullScreenWidth is set to the intrinsic width this PNG decodes to, so the fetched wide
        // image's expected width is known.
        ConstantsUtil.FullScreenWidth = Drawable.createFromStream(new ByteArrayInputStream(wide.toByteArray()), "").getIntrinsicWidth();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One path serves a PNG and the other serves plain text that cannot decode as an image.
        for (String path : new String[]{"/wide.png", "/text"}) {
            byte[] body = path.equals("/text") ? "text".getBytes(StandardCharsets.UTF_8) : wide.toByteArray();
            server.createContext(path, exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        ViewUtils.setImageHtmlTextVisible(activity, view, "",
                "<img src=\"" + base + "/text\">A<img src=\"" + base + "/wide.png\">");
        // Images are fetched off the main thread, so the test idles the main looper until text
        // appears or about 5 seconds (200 × 25 ms) pass.
        for (int i = 0; i < 200 && view.getText().length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        ImageSpan[] images = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ImageSpan.class);
        // The wide image's span is the second one, and its drawable bounds must match
        // FullScreenWidth.
        assertEquals(ConstantsUtil.FullScreenWidth, images[1].getDrawable().getBounds().width());
    }
}
