/*
 * Reports free and total bytes of the device data partition and of primary external storage
 * through StatFs. Each figure is the block count times the block size. The external queries return
 * 0 unless the storage state is MEDIA_MOUNTED. hasAcailMemory compares free internal space with a
 * fixed 200 MiB threshold.
 */
package com.common.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class MemoryUtils {
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes. This fits in int and is widened when compared with
     * the long result.
     */
    private static final int MAXMEMORY = 200 * 1024 * 1024;

    /**
     * 判断是否有效内存不小于200M
     *
     * @return
     */
    public static boolean hasAcailMemory() {
        return getAvailableInternalMemorySize() >= MAXMEMORY;
    }

    /**
     * 获取手机内部剩余存储空间
     *
     * @return
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both factors are already long, so the product does not wrap above 2 GiB as an int
        // product would.
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机内置存储总容量
     *
     * @return
     */
    public static long getTotalInternalMemorySize() {

        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();

        long totalBlocks = stat.getBlockCount();

        return totalBlocks * blockSize;

    }

    /**
     * 获取SDCARD剩余存储空间
     *
     * @return
     */

    public static long getAvailableExternalMemorySize() {

        // The mount check is done first so StatFs is never built for an unmounted path. In that
        // case the method reports 0 bytes.
        if (externalMemoryAvailable()) {

            File path = Environment.getExternalStorageDirectory();

            StatFs stat = new StatFs(path.getPath());

            long blockSize = stat.getBlockSize();

            long availableBlocks = stat.getAvailableBlocks();

            return availableBlocks * blockSize;

        } else {

            return 0;

        }

    }

    /**
     * 获取SDCARD总容量
     *
     * @return
     */

    public static long getTotalExternalMemorySize() {

        if (externalMemoryAvailable()) {

            File path = Environment.getExternalStorageDirectory();

            StatFs stat = new StatFs(path.getPath());

            long blockSize = stat.getBlockSize();

            long totalBlocks = stat.getBlockCount();

            return totalBlocks * blockSize;

        } else {

            return 0;

        }

    }

    /**
     * 判断是否有外部存储
     */

    public static boolean externalMemoryAvailable() {

        // The whole external storage state must equal MEDIA_MOUNTED; read-only or any other state
        // counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }

}
