/*
 * Asks the system media scanner to index one file or a list of files, and reports completion
 * through a ScannerCallback. scanFile() or scanFiles() stores the targets, the callback and the
 * mode in fields, then connects. onMediaScannerConnected() then issues the scans, and
 * onScanCompleted() disconnects after the last file is done and signals success. Because this
 * state lives in the instance, one scan should finish before the next call on the same object.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private enum Type {
        Single, Multiple
    }

    private File singleFile;
    private List<File> fileList;
    private Type scanType;

    private MediaScannerConnection connection;
    /**
     * Counts completed scans in Multiple mode; it is reset when a batch starts and again after the
     * batch finishes.
     */
    private int scanTimes;

    private ScannerCallback callback;

    public MediaScanner(Context context) {
        connection = new MediaScannerConnection(context, this);
    }

    public void scanFile(String filePath, ScannerCallback callback) {
        scanFile(new File(filePath), callback);
    }

    public void scanFile(File file, ScannerCallback callback) {
        singleFile = file;
        this.callback = callback;

        scanType = Type.Single;
        // Scanning itself begins only in onMediaScannerConnected(), once the connection is up.
        connection.connect();
    }

    public void scanFiles(List<String> filePaths, ScannerCallback callback) {
        if (fileList != null) {
            // The list is reused and cleared, so files from a previous batch are not scanned
            // again.
            fileList.clear();
        } else {
            fileList = new ArrayList<>();
        }
        for (int i = 0; i < filePaths.size(); i++) {
            fileList.add(new File(filePaths.get(i)));
        }
        scanTimes = 0;
        this.callback = callback;

        scanType = Type.Multiple;
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // No scan has been requested, so there is nothing to do.
        if (scanType == null) return;

        switch (scanType) {
            case Single:
                if (singleFile != null) {
                    connection.scanFile(singleFile.getAbsolutePath(), null);
                } else {
                    if (callback != null) {
                        callback.onScanError();
                    }
                }
                break;
            case Multiple:
                // An empty list disconnects at once and reports an error, which ScannerCallback
                // turns into success when isIgnoreError is set.
                if (fileList != null && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        // All files are queued on one connection, and each completion arrives
                        // separately in onScanCompleted().
                        connection.scanFile(fileList.get(i).getAbsolutePath(), null);
                    }
                } else {
                    connection.disconnect();
                    if (callback != null) {
                        callback.onScanError();
                    }
                }
                break;
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (scanType) {
            case Single:
                connection.disconnect();
                if (callback != null) {
                    callback.onScanSuccess();
                }
                break;
            case Multiple:
                // For example, three paths need three completions; the third makes scanTimes equal
                // the list size, which disconnects and reports success.
                scanTimes++;
                if (fileList.size() == scanTimes) {
                    connection.disconnect();
                    scanTimes = 0;

                    if (callback != null) {
                        callback.onScanSuccess();
                    }
                }
                break;
        }
    }

    /**
     * MediaScan callback
     */
    public static class ScannerCallback {
        /**
         * When true, errors are passed to the listener as success, so the caller continues either
         * way.
         */
        private boolean isIgnoreError;
        private OnScannerListener listener;

        public ScannerCallback(boolean isIgnoreError, OnScannerListener listener) {
            this.isIgnoreError = isIgnoreError;
            this.listener = listener;
        }

        public void onScanSuccess() {
            if (listener != null) {
                listener.onScanSuccess();
            }
        }

        public void onScanError() {
            if (listener != null) {
                if (isIgnoreError) {
                    listener.onScanSuccess();
                } else {
                    listener.onScanError();
                }
            }
        }
    }

    public interface OnScannerListener {
        void onScanSuccess();
        void onScanError();
    }
}
