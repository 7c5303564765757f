package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Alibaba VOD upload SDK's client. start() takes the queued files one by one: on the main
 * thread it calls onUploadStarted (where the app sets the upload auth and address), then a worker thread PUTs
 * the file to that address with the auth in the Authorization header. onUploadProgress (per 64 KiB sent),
 * onUploadSucceed and onUploadFailed come on the main thread. stop() aborts the transfer and drops the queue,
 * without a callback.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private volatile boolean running;
    /** Raised by stop(), so a transfer that was running before it reports nothing. */
    private volatile int generation;
    private volatile HttpURLConnection connection;

    public VODUploadClientImpl(Context context) {
    }

    /** The file goes to the uploadAddress the app sets, whatever the storage region. */
    @Override
    public void setStorageLocation(String storageLocation) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            main.post(this::next);
        }
    }

    @Override
    public void stop() {
        running = false;
        generation++;
        queue.clear();
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    private void next() {
        if (!running || queue.isEmpty()) {
            running = false;
            return;
        }
        UploadFileInfo info = queue.get(0);
        VODUploadCallback cb = callback;
        cb.onUploadStarted(info);
        int gen = generation;
        new Thread(() -> send(info, cb, gen), "vod-upload").start();
    }

    private void send(UploadFileInfo info, VODUploadCallback cb, int gen) {
        File file = new File(info.getFilePath());
        String code = null, message = null;
        try {
            if (!file.isFile()) {
                code = "FileNotExist";
                message = "file not found: " + file;
            } else if (info.getUploadAddress() == null) {
                code = "InvalidUploadAddress";
                message = "no upload address was set";
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL(info.getUploadAddress()).openConnection();
                connection = c;
                long total = file.length(), sent = 0;
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(total);
                c.setRequestProperty("Authorization", info.getUploadAuth());
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; gen == generation && (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        long done = sent += n;
                        main.post(() -> cb.onUploadProgress(info, done, total));
                    }
                }
                int status = c.getResponseCode();
                if (status / 100 != 2) {
                    code = String.valueOf(status);
                    message = "upload refused: HTTP " + status;
                }
            }
        } catch (IOException e) {
            code = "UploadError";
            message = e.toString();
        } finally {
            connection = null;
        }
        String failCode = code, failMessage = message;
        main.post(() -> {
            if (gen != generation) {
                return;
            }
            queue.remove(info);
            if (failCode == null) {
                cb.onUploadSucceed(info);
            } else {
                cb.onUploadFailed(info, failCode, failMessage);
            }
            next();
        });
    }
}
