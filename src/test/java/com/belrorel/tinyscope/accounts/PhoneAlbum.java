package com.belrorel.tinyscope.accounts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store for the tests (Robolectric has none): the photos added here are what the
 * album lists (newest first), and their content URIs open the files. It holds no videos.
 */
public class PhoneAlbum extends ContentProvider {
    private static final List<File> PHOTOS = new ArrayList<>();

    /** Empties the album and serves it under the media store's authority. */
    static void install() {
        PHOTOS.clear();
        Robolectric.setupContentProvider(PhoneAlbum.class, MediaStore.AUTHORITY);
    }

    /** Saves a one-colour JPEG in DCIM/Camera and lists it in the album. */
    static File addPhoto(String name, int color) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(1_700_000_000_000L + PHOTOS.size() * 1000L);
        PHOTOS.add(file);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPath().contains("/images/media")) {
            return cursor;
        }
        boolean one = uri.getLastPathSegment().matches("\\d+");
        for (int i = PHOTOS.size() - 1; i >= 0; i--) {
            if (one && ContentUris.parseId(uri) != i + 1) {
                continue;
            }
            File f = PHOTOS.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DATA: row[c] = f.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = f.getName(); break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[c] = f.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.OWNER_PACKAGE_NAME: row[c] = RuntimeEnvironment.getApplication().getPackageName(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = "image/jpeg"; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = f.length(); break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(PHOTOS.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
