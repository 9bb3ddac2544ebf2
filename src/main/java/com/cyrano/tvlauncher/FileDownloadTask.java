/*
 * Downloads the file at a URL into the app's private files directory with OkHttp and then calls
 * SettingWallpaperActivity.onWallpaperDownloaded with the saved file name. It makes a blocking
 * network call, so it is meant to run on a worker thread.
 */
package com.cyrano.tvlauncher;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class FileDownloadTask implements Runnable {
    final SettingWallpaperActivity activity;
    final String url;

    FileDownloadTask(SettingWallpaperActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        File file = this.activity.context.getFilesDir();
        // The file name is everything after the last slash, so a URL ending in "/a/b.jpg" saves as
        // "b.jpg"; with no slash, lastIndexOf gives -1 and the whole URL becomes the name.
        String fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = okHttpClient.newCall(new Request.Builder().url(this.url).build()).execute();
            // A body with unknown length (-1) or zero length is skipped, with no file written and
            // no callback.
            if (response.body().contentLength() > 0) {
                InputStream byteStream = response.body().byteStream();
                FileOutputStream openFileOutput = this.activity.context.openFileOutput(fileName, Context.MODE_PRIVATE);
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = byteStream.read(buffer);
                    if (read != -1) {
                        openFileOutput.write(buffer, 0, read);
                    } else {
                        openFileOutput.close();
                        byteStream.close();
                        // The callback runs on this download thread, not on the UI thread.
                        this.activity.onWallpaperDownloaded(fileName);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only printed, so the activity gets no callback and no error.
            e.printStackTrace();
        }
    }
}
