package com.belrorel.tinyscope.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store as the platform keeps it (Robolectric has none): rows in SQLite whose
 * files lie under external storage at RELATIVE_PATH/DISPLAY_NAME, opened through openFile, and
 * found again by MediaScanner's {@code scan_file} call.
 */
public class PhoneMediaStore extends ContentProvider {

    private SQLiteDatabase db;

    public static PhoneMediaStore install() {
        return Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, _data TEXT, media_type INTEGER, date_added INTEGER, bucket_display_name TEXT)");
        return true;
    }

    /** content://media/external/{images|video}/media[/id]: its media type and id clause. */
    private static String where(Uri uri, String selection) {
        String type = uri.getPathSegments().get(1);
        String where = "media_type = " + (type.equals("video") ? 3 : type.equals("images") ? 1 : 0);
        String last = uri.getLastPathSegment();
        if (last.matches("\\d+")) {
            where += " AND _id = " + Long.parseLong(last);
        }
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    private static String canonical(File f) {
        try {
            return f.getCanonicalPath();
        } catch (IOException e) {
            return f.getAbsolutePath();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        File root = Environment.getExternalStorageDirectory();
        File file = v.containsKey("_data") ? new File(v.getAsString("_data"))
                : new File(new File(root, v.getAsString("relative_path")), v.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        v.put("relative_path", canonical(file.getParentFile()).substring(canonical(root).length() + 1) + "/");
        v.put("_data", canonical(file));
        v.put("_display_name", file.getName());
        v.put("media_type", uri.getPathSegments().get(1).equals("video") ? 3 : 1);
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("bucket_display_name", file.getParentFile().getName());
        return ContentUris.withAppendedId(uri, db.insert("files", null, v));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor c = query(uri, new String[]{"_data"}, selection, args, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** MediaStore.scanFile(file): the uri of the file's row. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        try (Cursor c = db.query("files", new String[]{"_id", "media_type"}, "_data = ?",
                new String[]{canonical(new File(arg))}, null, null, null)) {
            if ("scan_file".equals(method) && c.moveToFirst()) {
                Uri collection = c.getInt(1) == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                out.putParcelable("android.intent.extra.STREAM", ContentUris.withAppendedId(collection, c.getLong(0)));
            }
        }
        return out;
    }

    /** Rows of one collection as "relative_path|display_name|file size". */
    public List<String> rows(Uri collection) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = query(collection, new String[]{"relative_path", "_display_name", "_data"}, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + new File(c.getString(2)).length());
            }
        }
        return rows;
    }
}
