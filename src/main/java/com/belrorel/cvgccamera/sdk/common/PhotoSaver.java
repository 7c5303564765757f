package com.belrorel.cvgccamera.sdk.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belrorel.tinyscope.camera.utils.BitmapUtil;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 照片保存器
 * <p>
 * addTask queues a path; the next provided frame is saved to it (JPEG, added to the album) on the
 * saver's thread, and the result is posted to the main thread. Saving only runs between run() and
 * release(); paths still queued at release, or given a frame outside that time, fail.
 */
public class PhotoSaver {

    private final OnPhotoSaveListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Queue<String> tasks = new ConcurrentLinkedQueue<>();
    private ExecutorService executor;

    public PhotoSaver(OnPhotoSaveListener listener) {
        this.listener = listener;
    }

    public synchronized void run() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "PhotoSaver");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public synchronized void release() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        String path;
        while ((path = tasks.poll()) != null) {
            postResult(path, null);
        }
    }

    public void addTask(String path) {
        tasks.add(path);
    }

    public synchronized void provideFrame(Bitmap bitmap) {
        String path = tasks.poll();
        if (path == null) {
            return;
        }
        if (executor == null || bitmap == null) {
            postResult(path, null);
            return;
        }
        executor.execute(() -> postResult(path, save(bitmap, path)));
    }

    /**
     * Saves the bitmap under the path's name; returns its album Uri, or null on failure.
     */
    public static Uri save(Bitmap bitmap, String path) {
        return BitmapUtil.addBitmapToAlbum(bitmap, path);
    }

    private void postResult(String path, Uri uri) {
        mainHandler.post(() -> {
            if (uri != null) {
                listener.onPhotoSaved(path, uri);
            } else {
                listener.onPhotoSaveFail(path);
            }
        });
    }

    public interface OnPhotoSaveListener {
        void onPhotoSaved(String path, Uri uri);

        void onPhotoSaveFail(String path);
    }
}
