package com.belrorel.tinyscope.community;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store for the tests (the device side of the album): files under DCIM/Camera on the
 * emulated storage, listed and opened through content://media like MediaStore does.
 */
public class PhoneGallery extends ContentProvider {
    private static final List<File> FILES = new ArrayList<>();

    /** Installs an empty gallery as the "media" provider. */
    static void install() {
        FILES.clear();
        Robolectric.setupContentProvider(PhoneGallery.class, "media");
    }

    /** Saves a file into DCIM/Camera and returns its content uri. */
    static Uri add(String name, byte[] bytes) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        FILES.add(f);
        return ContentUris.withAppendedId(isVideo(f) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FILES.size());
    }

    private static boolean isVideo(File f) {
        return f.getName().endsWith(".mp4");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        boolean video = uri.getPath().contains("/video/");
        MatrixCursor c = new MatrixCursor(projection);
        for (int i = FILES.size() - 1; i >= 0; i--) {
            File f = FILES.get(i);
            long id = i + 1;
            if (isVideo(f) != video || (uri.getPathSegments().size() > 3 && ContentUris.parseId(uri) != id)) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                switch (projection[k]) {
                    case MediaStore.MediaColumns._ID: row[k] = id; break;
                    case MediaStore.MediaColumns.DATA: row[k] = f.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[k] = f.getName(); break;
                    case MediaStore.MediaColumns.SIZE: row[k] = f.length(); break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[k] = f.lastModified() / 1000 + id; break;
                    case MediaStore.MediaColumns.OWNER_PACKAGE_NAME: row[k] = "com.android.camera"; break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[k] = video ? "video/mp4" : "image/jpeg"; break;
                    case MediaStore.Video.VideoColumns.DURATION: row[k] = 3000L; break;
                    default: row[k] = null;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(FILES.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().contains("/video/") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
