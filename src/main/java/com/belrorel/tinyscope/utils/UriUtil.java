/*
 * Bridges content URIs, MediaStore rows, file paths and app-private files. Lookups query the
 * MediaStore images table through the IApp context or a passed context. The copy helpers open a
 * read descriptor on the URI and stream it into a timestamp-named file in a cache or files folder.
 * Other readers return raw bytes, a stream or a decoded Bitmap. Several methods print failures and
 * return null or an empty array instead of throwing.
 */
package com.belrorel.tinyscope.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.belrorel.tinyscope.base.IApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriUtil {

    public static Uri getImageContentUri(String path) {
        // Finds the image row whose DATA column equals the path. The path is bound as a selection
        // argument, not concatenated into the query.
        Cursor cursor = IApp.getAppContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);

        if ( cursor != null && cursor.moveToFirst() ) {
            // Builds the content URI from the row id; for example, id 42 gives the images media
            // URI ending in /42.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);

        }else {
            if (cursor != null) cursor.close();
            File file = new File(path);
            if ( file.exists() ) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                // If there is no row but the file exists, inserts a row holding only the path and
                // returns the URI the resolver assigns. A missing file gives null.
                return IApp.getAppContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            }else {
                return null;
            }
        }
    }

    public static void deleteFile(Uri uri) {
        if (uri != null) {
            try {
                // Deletes through the documents provider, so the URI must be a document URI. A
                // null URI is ignored.
                DocumentsContract.deleteDocument(IApp.getAppContext().getContentResolver(), uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] uriToByteArray(Uri uri) {
        try (ParcelFileDescriptor parcelFileDescriptor = IApp.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Each read asks for at most 100 bytes into the start of the buffer, and the loop ends
            // on 0 or -1. try-with-resources closes both the descriptor and the stream.
            while ((n = fileInputStream.read(buf, 0, 100))>0){
                outputStream.write(buf, 0, n);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure returns an empty array, which callers cannot tell apart from an empty file.
        return new byte[]{};
    }

    public static InputStream uriToInputStream(Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = IApp.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
            // The caller owns the returned stream and must close it. A null result means the
            // descriptor could not be opened.
            return new FileInputStream(fd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFileRealNameFromUri(Uri uri) {
        if (uri == null) return null;
        // The name comes from the provider's display name, not from the URI path, and is null when
        // it cannot be resolved.
        DocumentFile documentFile = DocumentFile.fromSingleUri(IApp.getAppContext(), uri);
        if (documentFile == null) {
            return null;
        }
        return documentFile.getName();
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Chooses one of three lookups by platform level; each reads the images DATA column.
        if (Build.VERSION.SDK_INT < 11) {
            return getRealPathFromUri_BelowApi11(context, contentUri);
        }
        else if (Build.VERSION.SDK_INT < 19) {
            return getRealPathFromUri_Api11To18(context, contentUri);
        }
        else {
            return getRealPathFromUri_AboveApi19(context, contentUri);
        }
    }

    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri)  {
        String filePath = null;
        // parseId takes the trailing numeric segment, so a URI without one throws here. The id is
        // then looked up in the external images table, whatever provider the URI came from.
        String id = String.valueOf(ContentUris.parseId(uri));
        String[] projection = { MediaStore.Images.Media.DATA };
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = { id };

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
        int columnIndex = cursor.getColumnIndex(projection[0]);
        // No matching row leaves filePath null.
        if (cursor.moveToFirst()) {
            filePath  = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    private static String getRealPathFromUri_Api11To18(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();

        if(null != cursor) {
            // Reads the first row only.
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    private static String getRealPathFromUri_BelowApi11(Context context, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = null;

        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // Queries the URI itself and reads the first row's DATA column.
        if(null != cursor) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * 将视频文件从uri地址拷贝到私有闪存目录
     */
    public static File getVideoGalleryFile(Uri uri){
        try {
            ContentResolver resolver = IApp.getAppContext().getContentResolver();
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
            String state = Environment.getExternalStorageState();
            String path = "";
            // Writes to the external cache when storage is mounted, otherwise to the internal
            // cache, under a Movies subfolder. mkdir creates only that last folder.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                path = IApp.getAppContext().getExternalCacheDir()
                        .getAbsolutePath()
                        + File.separator
                        + Environment.DIRECTORY_MOVIES;
            } else {
                path = IApp.getAppContext().getCacheDir()
                        .getAbsolutePath()
                        + File.separator + Environment.DIRECTORY_MOVIES;
            }
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            // Files are named by the current time in milliseconds, so two copies in the same
            // millisecond share a name and the later one overwrites the earlier.
            String fileName = System.currentTimeMillis() + ".mp4";
            File tempFile = new File(dir, fileName);
            byte[] buf = new byte[1024];
            int len;
            // Declaring pfd here makes try-with-resources close it together with both streams,
            // even when the copy fails.
            try (ParcelFileDescriptor ownedPfd = pfd;
                 FileOutputStream fos = new FileOutputStream(tempFile);
                 FileInputStream fisH = new FileInputStream(pfd.getFileDescriptor())) {
                while(-1 != (len = fisH.read(buf))){
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }
            return tempFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getImageGalleryFile(Uri uri){
        try{
            String fileRealName = getFileRealNameFromUri(uri);
            String suffix = ".jpg";
            // The suffix keeps its dot: "photo.png" gives ".png" and "a.b.webp" gives ".webp". No
            // name, or a name without a dot, falls back to ".jpg".
            if (!TextUtils.isEmpty(fileRealName) && fileRealName.lastIndexOf(".") >= 0){
                suffix = fileRealName.substring(fileRealName.lastIndexOf("."), fileRealName.length());
                if (TextUtils.isEmpty(suffix)){
                    suffix = ".jpg";
                }
            }
            ContentResolver resolver = IApp.getAppContext().getContentResolver();
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
            String state = Environment.getExternalStorageState();
            String path = "";
            // Same copy flow as the video helper, but under a DCIM subfolder of the chosen cache.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                path = IApp.getAppContext().getExternalCacheDir()
                        .getAbsolutePath()
                        + File.separator
                        + Environment.DIRECTORY_DCIM;
            } else {
                path = IApp.getAppContext().getCacheDir()
                        .getAbsolutePath()
                        + File.separator + Environment.DIRECTORY_DCIM;
            }
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String fileName = System.currentTimeMillis() + suffix;
            File tempFile = new File(dir, fileName);
            byte[] buf = new byte[1024];
            int len;
            try (ParcelFileDescriptor ownedPfd = pfd;
                 FileOutputStream fos = new FileOutputStream(tempFile);
                 FileInputStream fisH = new FileInputStream(pfd.getFileDescriptor())) {
                while(-1 != (len = fisH.read(buf))){
                    fos.write(buf, 0, len);
                }
                fos.flush();
            }
            return tempFile;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getImageGalleryFile(Context context, Bitmap bitmap){
        // Uses the app-specific external pictures folder, with no cache fallback.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File saveImage = new File(dir, fileName);
        boolean result;
        try {
            FileOutputStream fos = new FileOutputStream(saveImage);
            // 设置保存参数到文件中
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (result) {
            return saveImage;
        }else {
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            // 读取uri所在的图片
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // Decodes at full size, then closes the descriptor. Any exception returns null.
            Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
