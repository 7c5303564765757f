package com.belrorel.tinyscope.utils;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.utils.OutputUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * File helpers of the app. The copy of a recorded video into the system album is the camera SDK's
 * ({@link com.belrorel.cvgccamera.sdk.common.FileUtil#copyFileToDCIM(android.content.Context, String)}).
 */
public class FileUtil extends com.belrorel.cvgccamera.sdk.common.FileUtil {

    /**
     * 复制录像文件到系统相册（使用应用 Context）
     */
    public static boolean copyFileToDCIM(String path) {
        return copyFileToDCIM(IApp.getAppContext(), path);
    }

    public static void copyFile(String srcPath, String targetPath) {
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        boolean started = false;
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(target)) {
            started = true;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (started) {
                target.delete();
            }
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static void saveFile(String path, byte[] data) throws Exception {
        OutputUtil.saveFile(path, data);
    }

    /**
     * Writes a (resumed) download into the file from the offset already read: the file is cut
     * there first, then the body is appended.
     */
    public static void writeCacheDownload(ResponseBody body, File file, DownloadUtils.DownloadInfo info) throws IOException {
        long start = info.getReadLength();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
            out.setLength(start);
            out.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
