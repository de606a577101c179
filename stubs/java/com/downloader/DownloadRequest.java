/* Stand-in for PRDownloader (not served by any registry): a real download through OkHttp. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the URL off the main thread into dirPath/fileName (through a temporary file, so a failed
 * download leaves no partial file), and reports progress, completion or error on the main thread.
 */
public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url, dirPath, fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        new Thread(() -> {
            File dir = new File(dirPath);
            File file = new File(dir, fileName);
            File part = new File(dir, fileName + ".part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                dir.mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null && total > 0) {
                            Progress progress = new Progress(done, total);
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new java.io.IOException("Cannot write " + file);
                }
                main.post(listener::onDownloadComplete);
            } catch (Exception e) {
                part.delete();
                Error error = new Error(e.toString());
                main.post(() -> listener.onError(error));
            }
        }).start();
        // Ids here are a running count, so the same URL, folder and file name started twice get
        // two ids; PRDownloader derives the id from those three values.
        return IDS.incrementAndGet();
    }
}
