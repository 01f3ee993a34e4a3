package com.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * File manipulation utility classes
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Gets the available size of the specified file
     */
    public static String getFileAvailableSize(Context context, File path) {
        // Returns null rather than a formatted zero when the path is null or missing.
        if (path == null || !path.exists())
            return null;
        return Formatter.formatFileSize(context, getUsableSpace(path));
    }

    /**
     * Returns bytes this process can write on the path's volume, or 0 for a null path.
     */
    public static long getUsableSpace(File path) {
        if (path == null) {
            return 0;
        }
        return path.getUsableSpace();
    }

    /**
     * Create a file
     *
     * @param filePathAndName
     * @return
     */
    public static File createFileIfNotExist(String filePathAndName) {
        File file = new File(filePathAndName);
        // An IOException is only logged, so the returned File may not exist on disk; callers must
        // check.
        try {

            if (!file.exists()) {
                int separatorIndex = filePathAndName.lastIndexOf(File.separator);
                // A bare file name has no parent directory to create
                if (separatorIndex >= 0) {
                    File parentDir = new File(filePathAndName.substring(0, separatorIndex));
                    // The result of mkdirs is ignored; if it fails, createNewFile below throws and
                    // the error is logged.
                    parentDir.mkdirs();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            Log.e(TAG, "not possible to create the file");
            Log.e(TAG, e.toString());
        }
        return file;
    }

    /**
     * Create the folder.
     * @param dirsName
     * The folder name, should be created with absolute path
     */
    public static File createDirIfNotExist(String dirsName) {
        File file = new File(dirsName);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the returned File is not guaranteed to be a
            // directory.
            file.mkdirs();
        }
        return file;
    }

    /**
     * Judging whether a file exists
     * @param dirsName
     * File or folder name, can include pathnames
     */
    public static boolean IsExist(String dirsName) {
        File file = new File(dirsName);
        return file.exists();
    }

    /**
     * Creating a new file, if there is an old file to delete
     *
     * @param filePathAndName
     * @return
     */
    public static File createNewFileDelOld(String filePathAndName) {
        File file = new File(filePathAndName);
        // Any existing file is deleted first, so the path ends up as a new empty file.
        if (IsExist(filePathAndName)) {
            file.delete();
        }
        createFileIfNotExist(filePathAndName);
        return file;
    }

    /**
     * Delete the specified file
     * @param filePathAndName
     * @return
     */
    public static boolean deleteFile(String filePathAndName) {
        File file = new File(filePathAndName);
        // A path that does not exist counts as deleted and returns true.
        if (IsExist(filePathAndName)) {
            return file.delete();
        }
        return true;
    }

    /**
     * Deleting folders and files
     *
     * @param filePathAndName
     * Folder path and name, can not contain a file name
     */
    public boolean deleteFileDir(String filePathAndName) {
        // Returns false only when the path is missing; otherwise true, even if some entries could
        // not be deleted.
        File myFilePath = new File(filePathAndName);
        if (!IsExist(filePathAndName)) {
            return false;
        }

        if (!myFilePath.isDirectory()) {
            myFilePath.delete();
        } else {
            String[] fileList = myFilePath.list();
            for (int i = 0; i < fileList.length; ++i) {
                File subFilePath = null;
                // Adds a separator only when the path lacks one, e.g. "a/" + "b" and "a" + "/" +
                // "b" both give "a/b".
                if (filePathAndName.endsWith(File.separator)) {
                    subFilePath = new File(filePathAndName + fileList[i]);
                } else {
                    subFilePath = new File(filePathAndName + File.separator
                            + fileList[i]);
                }

                if (subFilePath.isFile()) {
                    subFilePath.delete();
                }
                if (subFilePath.isDirectory()) {
                    deleteFileDir(filePathAndName + "/" + fileList[i]);
                }
            }
            // The directory is deleted last because File.delete fails on a directory that still
            // has entries.
            myFilePath.delete();
        }
        return true;
    }

    /**
     * Clear one folder
     *
     * @param folderPath
     */
    public void delFolder(String folderPath) {
        try {
            // The folder must be emptied first; File.delete only removes an empty directory. Any
            // exception is logged, not thrown.
            delAllFile(folderPath); // Delete all the files inside the folder
            File myFilePath = new File(folderPath);
            myFilePath.delete(); // The delete folder
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Delete all files in the folder
     *
     * @param path
     * The full path of the folder
     * @return
     */
    public boolean delAllFile(String path) {
        // Returns true only if at least one subdirectory was found; deleting plain files alone
        // leaves the result false. A missing path or a plain file gives false.
        boolean bea = false;
        File file = new File(path);
        if (!file.exists()) {
            return bea;
        }
        if (!file.isDirectory()) {
            return bea;
        }

        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                delAllFile(path + "/" + tempList[i]);// first delete the files
                // inside folder
                delFolder(path + "/" + tempList[i]);// delete folder
                bea = true;
            }
        }
        return bea;
    }

    /**
     * Returns the names of immediate subdirectories only, or null when the path cannot be listed.
     */
    public String[] getFlieName(String strPath) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();

        if (files == null)
            return null;
        // Sized for every entry; slots for plain files stay null and are skipped in the second
        // pass, so filesName has exactly j entries.
        String[] filename = new String[files.length];

        int j = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                filename[i] = files[i].getName();
                ++j;
            }
        }

        String[] filesName = new String[j];

        int k = 0;
        for (int i = 0; i < filename.length; i++) {
            if (filename[i] == null || filename[i].equals(""))
                continue;
            filesName[k] = filename[i];
            k++;
        }
        return filesName;
    }

    /**
     * Copy the assets directory files to the file system
     */
    public static void copyAssetsToTarget(Context context, String assetsPathAndName, String des) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        // Any failure, such as a missing asset or an unwritable destination, is logged, not
        // thrown, so the caller cannot tell whether the copy succeeded.
        try {
            inputStream = context.getAssets().open(assetsPathAndName);
            File file = new File(des);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(des);
            byte[] buffer = new byte[2048];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {

            // close streams
            try {
                // The input is closed first. The output is flushed and closed in the nested
                // finally so it is closed even if closing the input throws.
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e1) {
                    Log.e(TAG, e1.toString());
                }
            }
        }
    }

    /**
     * Copy assets files to a folder in the external storage directory
     *
     * @param dirName dir name
     * @param srcFromAssetsName assets file names, can include path
     */
    public static void copyAssetsToSdCard(Context context, String dirName, String[] srcFromAssetsName) {
        // Does nothing unless external storage is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return;
        }

        File rootPath = Environment.getExternalStorageDirectory();
        File resPath = new File(rootPath, dirName);
        if (!resPath.exists()) {
            resPath.mkdirs();
        }
        try {
            for (String file : srcFromAssetsName) {
                // The asset path is kept under resPath, so "a/b.txt" goes to resPath/a/b.txt. Its
                // parent directory must already exist, since copyAssetsToTarget creates none.
                copyAssetsToTarget(context, file, resPath.getAbsoluteFile() + "/" + file);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            deleteDir(resPath);
        }

    }

    /**
     * Delete the folder and its contents
     *
     * @param dir file directory
     * @return true if the directory or any of its contents was deleted
     */
    public static boolean deleteDir(File dir) {
        // A null or missing target returns false.
        if (dir == null || !dir.exists()) {
            Log.e(TAG, "file does not exist");
            return false;
        }

        if (dir.isDirectory()) {
            File[] listFiles = dir.listFiles();

            // An empty directory, or one whose listing fails, is deleted directly.
            if (listFiles == null || listFiles.length == 0) {
                return dir.delete();
            } else {
                // Once any child deletion succeeds, result stays true for the rest of the loop.
                boolean result = false; // The file is not deleted by default

                for (File file : listFiles) {

                    if (file.isDirectory()) {
                        if (!deleteDir(file) && !result) {
                            result = false;
                        } else {
                            result = true;
                        }
                    } else {
                        if (!file.delete() && !result) {
                            result = false;
                        } else {
                            result = true;
                        }
                    }

                }
                // Returns false only if neither the directory nor any child was deleted. A true
                // result does not mean the directory is gone.
                if (!dir.delete() && !result) {
                    return false;
                }
                return true;
            }

        } else {
            return dir.delete();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Unit of granularity of the file size
    ///////////////////////////////////////////////////////////////////////////
    /** Byte */
    public static final int SIZE_TYPE_B = 1;
    /** Kilo bytes */
    public static final int SIZE_TYPE_KB = 2;
    /** Megabytes */
    public static final int SIZE_TYPE_MB = 3;
    /** Gigabytes */
    public static final int SIZE_TYPE_GB = 4;

    /**
     * Get the specified file size
     */
    public static long getFileSize(File file) throws IOException {
        long fileSize = 0;
        // A null or missing file gives 0 rather than an exception.
        if (file == null || !file.exists()) {
            Log.e(TAG, "file does not exist");
            return fileSize;
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        fileSize = file.length();

        fileInputStream.close();
        return fileSize;
    }

    /**
     * Get the specified file size
     */
    public static long getFileSize(String filePath) throws IOException {
        File file = new File(filePath);
        // A missing path gives 0. A directory is summed recursively over its files.
        if (!file.exists())
            return 0;
        else if (file.isDirectory()) {
            return getDirSize(file);
        } else {
            return getFileSize(file);
        }
    }

    /**
     * Get the specified file size
     *
     * @param filePath
     * @param sizeType
     *            Get the unit of granularity of the file size, please use SIZE_TYPE_B, SIZE_TYPE_KB, SIZE_TYPE_MB, SIZE_TYPE_GB
     * @return the formatted file size
     */
    public static String getFileSize(String filePath, int sizeType) throws IOException {
        // There is no existence check; a missing file reaches getFileSize(File), which returns 0.
        // An unknown sizeType gives null.
        File file = new File(filePath);
        long fileSize = 0;
        if (file.isDirectory()) {
            fileSize = getDirSize(file);
        } else {
            fileSize = getFileSize(file);
        }
        return formatFileSize(fileSize, sizeType);
    }

    /**
     * Get the specified folder size
     */
    public static long getDirSize(File dir) throws IOException {
        // Sums regular files recursively. A directory whose listing fails adds 0.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    dirSize += getDirSize(file);
                } else {
                    dirSize += getFileSize(file);
                }
            }
        }
        return dirSize;
    }

    /**
     * Calculating file size
     */
    public static String formatFileSize(long fileS) {
        // Thresholds are powers of 1024. For example, 500 gives "500.00B", 1536 gives "1.50KB" and
        // 1048576 gives "1.00MB". The decimal mark follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Convert file size
     *
     * @param fileS
     * @param sizeType
     * Get the unit of granularity of the file size, please use SIZE_TYPE_B, SIZE_TYPE_KB, SIZE_TYPE_MB, SIZE_TYPE_GB
     * @return the formatted file size, or null for an unknown size type
     */
    public static String formatFileSize(long fileS, int sizeType) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString = null;

        // The unit is fixed by the caller rather than chosen from the size. For example, 1536 with
        // SIZE_TYPE_MB gives "0.00MB".
        switch (sizeType) {
            case SIZE_TYPE_B:
                fileSizeString = df.format((double) fileS) + "B";
                break;

            case SIZE_TYPE_KB:
                fileSizeString = df.format((double) fileS / (1024)) + "KB";
                break;

            case SIZE_TYPE_MB:
                fileSizeString = df.format((double) fileS / (1048576)) + "MB";
                break;

            case SIZE_TYPE_GB:
                fileSizeString = df.format((double) fileS / (1073741824)) + "GB";
                break;

            default:
                break;
        }
        return fileSizeString;
    }

    /**
     * Saving files
     *
     * @param targetFilePathAndName file pathname
     * @param data file data
     * @return
     */
    public static boolean saveFile(String targetFilePathAndName, byte[] data) {
        FileOutputStream fileOutputStream = null;
        try {
            // Creates missing parent directories. A FileOutputStream without the append flag
            // truncates, so any old content is replaced.
            File file = createFileIfNotExist(targetFilePathAndName);
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            // The stream is closed in finally after this return value is chosen; a failure on
            // close is only printed and true is still returned.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Get the path of the file
     *
     * @param dir Directory
     * @param fileExt file extension
     * @return
     */
    public static String getFilePath(File dir, String fileExt) {
        String timeFormat = "yyyyMMddHHmmss";
        // Names have one-second resolution, so two calls in the same second return the same path.
        // The path is not checked for an existing file.
        String timeString = new SimpleDateFormat(timeFormat).format(new Date(System.currentTimeMillis()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String separator = "/";
        // fileExt is appended as given, so it must include its own dot.
        return dir.getAbsolutePath() + separator + timeString + fileExt;
    }

    /**
     * Create a temporary file in the given directory
     *
     * @param context
     * @param ext Extension, need to contain "."
     * @return
     */
    public static File createTempFile(Context context, String shortDir, String ext) {
        // Uses the prefix "temp". File.createTempFile requires a prefix of at least three
        // characters.
        return createTempFile(context, shortDir, "temp", ext);
    }

    /**
     * Create a temporary file in the given directory
     *
     * @param context
     * @param ext Extension, need to contain "."
     * @return
     */
    public static File createTempFile(Context context, File shortDir, String ext) {
        return createTempFile(context, shortDir, "temp", ext);
    }

    /**
     * Create a temporary file
     *
     * @param context
     * @param storageDir Storage directory, a cache directory of some folder is recommended
     * @param ext Extension, need to contain "."
     * @return
     */
    public static File createTempFile(Context context, File storageDir, String prefix, String ext) {
        File tempFile = null;
        try {

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // File.createTempFile inserts a unique part between prefix and ext. A null ext gives
            // ".tmp".
            tempFile = File.createTempFile(prefix, ext, storageDir);
            // Deletion happens only when the VM exits normally. On IOException the method returns
            // null.
            tempFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    /**
     * Create a temporary file
     *
     * @param context
     * @param storagePath Storage directory, a cache directory of some folder is recommended
     * @param ext Extension, need to contain "."
     * @return
     */
    public static File createTempFile(Context context, String storagePath, String prefix, String ext) {
        File tempFile = null;
        try {
            File storageDir = new File(storagePath);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // Same as the File overload, with the path string turned into a directory first.
            tempFile = File.createTempFile(prefix, ext, storageDir);
            tempFile.deleteOnExit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    /**
     * Read files
     *
     * @param file
     * @return
     * @throws IOException
     */
    public static StringBuilder readText(File file) throws IOException {
        return readText(new FileInputStream(file));
    }

    /**
     * Read files
     *
     * @param inputStream
     * @return
     * @throws IOException
     */
    public static StringBuilder readText(InputStream inputStream) throws IOException {
        // Start to read
        StringBuilder sb = new StringBuilder();
        // A null stream gives an empty builder.
        if (null != inputStream) {
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            // Lines are joined with "\n" and no trailing newline, so "\r\n" endings become "\n".
            // Bytes are decoded with the platform default charset.
            try {
                String line = br.readLine();
                if (null == line)
                    return sb;
                sb.append(line);
                while (true) {
                    line = br.readLine();
                    if (null == line)
                        break;
                    sb.append("\n").append(line);
                }
            } finally {
                inputStream.close();
            }
        }
        return sb;
    }

    /**
     * Write files
     *
     * @param file File name
     * @param text Content text
     * @throws IOException
     */
    public static void writeText(File file, String text) throws IOException {
        // false means overwrite. getBytes uses the platform default charset.
        OutputStream fileOutputStream = new FileOutputStream(file, false);
        try {
            fileOutputStream.write(text.getBytes());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Read all files in a directory, including subdirectories
     *
     * @param dir Directory
     * @param lstFiles Files
     */
    public static void getAllFiles(File dir, ArrayList<File> lstFiles) {
        // Appends only non-directory files, recursing into subdirectories. Directories that cannot
        // be listed are skipped. The list is not cleared first.
        File[] fs = dir.listFiles();
        if (fs == null) {
            return;
        }
        for (File f : fs) {
            if (f.isDirectory())
                getAllFiles(f, lstFiles);
            else
                lstFiles.add(f);
        }
    }
}
