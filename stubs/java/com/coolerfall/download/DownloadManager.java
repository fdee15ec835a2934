/*
 * Downloads each request on a new thread of its own with OkHttp, trying once plus retryTime more
 * times. It reports start, progress, retry, success or failure to the callback through a
 * main-looper Handler. Progress is posted at most once per progressIntervalMillis, and ids count
 * up from 1.
 */
package com.coolerfall.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the download manager library's DownloadManager, which no registry serves. Each
 * request downloads over OkHttp on a thread of its own, retried up to retryTime times, and its
 * callback is called on the main thread.
 */
public class DownloadManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Starts the download and returns its id. */
    public int add(final DownloadRequest request) {
        final int id = nextId.getAndIncrement();
        Thread thread = new Thread(() -> download(id, request), "download-" + id);
        if (request.priority == Priority.HIGH) {
            thread.setPriority(Thread.MAX_PRIORITY);
        }
        thread.start();
        return id;
    }

    private void download(int id, DownloadRequest request) {
        DownloadCallback callback = request.downloadCallback;
        int status = 0;
        String message = null;
        for (int attempt = 0; attempt <= request.retryTime; attempt++) {
            if (attempt > 0) {
                mainHandler.post(() -> callback.onRetry(id));
                try {
                    Thread.sleep(request.retryIntervalMillis);
                } catch (InterruptedException e) {
                    break;
                }
            }
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                status = response.code();
                if (response.isSuccessful()) {
                    save(id, request, response.body());
                    mainHandler.post(() -> callback.onSuccess(id, request.destinationFilePath));
                    return;
                }
                message = "HTTP " + status + " " + response.message();
            } catch (IOException e) {
                message = e.toString();
            }
        }
        int failedStatus = status;
        String failedMessage = message;
        mainHandler.post(() -> callback.onFailure(id, failedStatus, failedMessage));
    }

    private void save(int id, DownloadRequest request, ResponseBody body) throws IOException {
        DownloadCallback callback = request.downloadCallback;
        File file = new File(request.destinationFilePath);
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        mainHandler.post(() -> callback.onStart(id, total));
        long lastProgress = System.nanoTime();
        long written = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                written += count;
                long now = System.nanoTime();
                if (now - lastProgress >= TimeUnit.MILLISECONDS.toNanos(request.progressIntervalMillis)) {
                    lastProgress = now;
                    long bytesWritten = written;
                    mainHandler.post(() -> callback.onProgress(id, bytesWritten, total));
                }
            }
        }
    }
}
