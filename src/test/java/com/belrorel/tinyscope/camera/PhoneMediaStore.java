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
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store as the platform keeps it, for the test run: one SQLite table of rows
 * whose files lie under external storage at RELATIVE_PATH/DISPLAY_NAME (or at DATA where the
 * caller names it), readable and writable through openFile, found again by MediaScanner's
 * {@code scan_file} call. Robolectric has no media provider of its own.
 */
public class PhoneMediaStore extends ContentProvider {

    private static final String[] COLUMNS = {"_display_name TEXT", "mime_type TEXT", "relative_path TEXT",
            "_data TEXT", "media_type INTEGER", "_size INTEGER", "date_added INTEGER", "date_modified INTEGER",
            "datetaken INTEGER", "bucket_id INTEGER", "bucket_display_name TEXT", "title TEXT", "width INTEGER",
            "height INTEGER", "duration INTEGER", "orientation INTEGER", "is_pending INTEGER DEFAULT 0"};

    private SQLiteDatabase db;

    public static PhoneMediaStore install() {
        return Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
        return true;
    }

    /** images/video/audio/file from content://media/VOLUME/TYPE/media[/ID]. */
    private static int mediaType(Uri uri) {
        List<String> s = uri.getPathSegments();
        String type = s.size() > 1 ? s.get(1) : "file";
        switch (type) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return -1;
        }
    }

    private static Uri collection(int mediaType) {
        switch (mediaType) {
            case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            default:
                return MediaStore.Files.getContentUri("external");
        }
    }

    /** The rows a URI names: its media type, and its id when it ends in one. */
    private static String where(Uri uri, String selection, List<String> args) {
        StringBuilder sb = new StringBuilder("1");
        int type = mediaType(uri);
        if (type >= 0) {
            sb.append(" AND media_type = ?");
            args.add(0, String.valueOf(type));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            sb.append(" AND _id = ").append(Long.parseLong(last));
        }
        if (selection != null && !selection.isEmpty()) {
            sb.append(" AND (").append(selection).append(")");
        }
        return sb.toString();
    }

    private static List<String> args(String[] selectionArgs) {
        List<String> list = new ArrayList<>();
        if (selectionArgs != null) {
            for (String a : selectionArgs) {
                list.add(a);
            }
        }
        return list;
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
        String name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file;
        if (v.containsKey(MediaStore.MediaColumns.DATA)) {
            file = new File(v.getAsString(MediaStore.MediaColumns.DATA));
        } else {
            String rel = v.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
            file = new File(new File(root, rel), name);
        }
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        String rootPath = canonical(root) + File.separator;
        String parent = canonical(file.getParentFile()) + File.separator;
        if (parent.startsWith(rootPath)) {
            v.put(MediaStore.MediaColumns.RELATIVE_PATH, parent.substring(rootPath.length()));
        }
        long now = System.currentTimeMillis();
        v.put(MediaStore.MediaColumns.DATA, canonical(file));
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType(uri));
        v.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000);
        v.put(MediaStore.MediaColumns.DATE_TAKEN, now);
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        v.put(MediaStore.MediaColumns.BUCKET_ID, canonical(file.getParentFile()).toLowerCase().hashCode());
        v.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        if (!v.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            v.put(MediaStore.MediaColumns.MIME_TYPE, mimeOf(file));
        }
        long id = db.insert("files", null, v);
        return ContentUris.withAppendedId(collection(mediaType(uri)), id);
    }

    private static String mimeOf(File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : ext.equals("mp4") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The size is the file's, as the platform keeps it after each write.
        try (Cursor c = db.rawQuery("SELECT _id, _data FROM files", null)) {
            while (c.moveToNext()) {
                db.execSQL("UPDATE files SET _size = ? WHERE _id = ?",
                        new Object[]{new File(c.getString(1)).length(), c.getLong(0)});
            }
        }
        List<String> args = args(selectionArgs);
        String where = where(uri, selection, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = args(selectionArgs);
        return db.update("files", values, where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = args(selectionArgs);
        String where = where(uri, selection, args);
        String[] a = args.toArray(new String[0]);
        try (Cursor c = db.query("files", new String[]{"_data"}, where, a, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete("files", where, a);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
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

    /** MediaStore.scanFile: the row of the file, added when the file has none yet. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        File file = new File(arg);
        Uri found = null;
        try (Cursor c = db.query("files", new String[]{"_id", "media_type"}, "_data = ?",
                new String[]{canonical(file)}, null, null, null)) {
            if (c.moveToFirst()) {
                found = ContentUris.withAppendedId(collection(c.getInt(1)), c.getLong(0));
            }
        }
        if (found == null && file.isFile()) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DATA, canonical(file));
            v.put(MediaStore.MediaColumns.MIME_TYPE, mimeOf(file));
            found = insert(mimeOf(file).startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        Bundle out = new Bundle();
        out.putParcelable("android.intent.extra.STREAM", found);
        return out;
    }

    /** Rows of one collection as "relative_path|display_name|size". */
    public List<String> rows(Uri collection) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = query(collection, new String[]{"relative_path", "_display_name", "_size"}, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getLong(2));
            }
        }
        return rows;
    }
}
