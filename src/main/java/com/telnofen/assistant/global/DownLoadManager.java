/*
 * Downloads a URL to a local file over HttpURLConnection, copying through a 1024-byte buffer and
 * reporting the running byte count to a progress dialog. It runs only when external storage is
 * mounted; otherwise it returns null without opening a connection.
 */
package com.telnofen.assistant.global;

import android.os.Environment;

import com.telnofen.assistant.customview.MyProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadManager {

    public static File getFileFromServer(String url, MyProgressDialog pd, String path) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(5000);

            // getContentLength is -1 when the server sends no length, so the dialog maximum can be
            // -1 while progress still counts up.
            pd.setMax(conn.getContentLength());

            InputStream inputStream = conn.getInputStream();

            //创建写入的文件
            File file = new File(path);

            //创建写入流
            FileOutputStream outputStream = new FileOutputStream(file);

            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            try {
                byte[] buffer = new byte[1024];
                //写入到文件中
                int downloadSize = 0;
                int length = -1;
                while ((length = bufferedInputStream.read(buffer)) != -1) {
                    //写入
                    outputStream.write(buffer, 0, length);
                    downloadSize += length;
                    // Progress is the cumulative byte total, to match the maximum set from the
                    // content length; after three full 1024-byte reads it is 3072.
                    pd.setProgress(downloadSize);

                }
            } finally {
                outputStream.close();
                bufferedInputStream.close();
                inputStream.close();
                conn.disconnect();
            }

            return file;
        }
        // Null means only that the storage check failed; network and file errors are thrown
        // instead.
        return null;
    }


}
