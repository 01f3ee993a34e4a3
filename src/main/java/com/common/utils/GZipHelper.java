/*
 * Compresses a byte array into gzip format and expands it back, both fully in memory through
 * byte-array streams. The two static methods share no state; each catches any exception, prints
 * its stack trace and returns null, so callers must check for null rather than catch errors.
 */
package com.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZip compression helper
 */
public class GZipHelper {
    public static byte[] gZip(byte[] data) {
        byte[] readBytes = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gZIPOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);

            gZIPOutputStream.write(data);

            // finish writes the last deflated block and the gzip trailer; the buffer must be read
            // only after this, or its bytes would end early.
            gZIPOutputStream.finish();
            gZIPOutputStream.close();

            readBytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readBytes;
    }

    public static byte[] unGZip(byte[] data) {
        byte[] readBytes = null;
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;

        ByteArrayOutputStream outputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buf = new byte[1024];
            int readCount = 0;

            outputStream = new ByteArrayOutputStream();

            // Reads at most 1024 bytes per pass until the stream reports -1; input that is not
            // valid gzip throws here, so the method returns null.
            while ((readCount = gZIPInputStream.read(buf, 0, buf.length)) != -1) {
                outputStream.write(buf, 0, readCount);
            }
            readBytes = outputStream.toByteArray();

            outputStream.flush();
            outputStream.close();
            gZIPInputStream.close();
            byteArrayInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readBytes;
    }
}
