/*
 * Imitates the platform media provider with two in-memory SQLite tables whose rows point at files
 * on external storage; the data methods are synchronized on the provider, so calls run one at a
 * time.
 */
package stubs.media;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's media store (authority "media"), which Robolectric does not have: the
 * images and video tables of the external volume in an in-memory SQLite database, with the files
 * they name on the (Robolectric) external storage. The tests' AppTestBase registers it for every run with
 * {@code Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY)}.
 * <ul>
 * <li>query/insert/update/delete on {@code content://media/<volume>/images|video/media[/id]} (other
 * tables, such as thumbnails, query empty); a row
 * inserted without {@code _data} gets the file RELATIVE_PATH/DISPLAY_NAME under external storage;
 * deleting a row deletes its file, as the platform does;</li>
 * <li>openFile opens the row's file;</li>
 * <li>call "scan_file" (MediaScannerConnection, MediaStore.scanFile): a file that exists gets or
 * keeps its row, a missing file loses it;</li>
 * <li>call "create_delete_request" (and the other create_*_request): a PendingIntent for the
 * system's confirmation screen, which the stand-in does not show.</li>
 * </ul>
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " mime_type TEXT, relative_path TEXT, owner_package_name TEXT, date_added INTEGER,"
            + " date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER,"
            + " is_pending INTEGER DEFAULT 0, bucket_display_name TEXT";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE images (" + COLUMNS + ")");
                d.execSQL("CREATE TABLE video (" + COLUMNS + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** Thumbnails, files and the rest: tables the stand-in keeps empty. */
    private static boolean isMedia(Uri uri) {
        List<String> s = uri.getPathSegments();
        return s.size() >= 3 && ("images".equals(s.get(1)) || "video".equals(s.get(1))) && "media".equals(s.get(2));
    }

    /** "images" or "video" from content://media/VOLUME/TYPE/media[/ID]. */
    private static String table(Uri uri) {
        if (isMedia(uri)) return uri.getPathSegments().get(1);
        throw new IllegalArgumentException("Unknown media uri " + uri);
    }

    private static Uri tableUri(String table) {
        return "images".equals(table) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /** The selection, for a row uri after "_id=?" (bound by {@link #args}). */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) return selection;
        return selection == null || selection.isEmpty() ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /** The selection's arguments, for a row uri after its id. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 4) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        all[0] = String.valueOf(ContentUris.parseId(uri));
        if (n > 0) System.arraycopy(selectionArgs, 0, all, 1, n);
        return all;
    }

    /**
     * Rows with is_pending set to 1 are returned like any other, whereas the platform leaves
     * pending items out of queries unless the caller asks to include them.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!isMedia(uri)) return new MatrixCursor(projection == null ? new String[0] : projection);
        return db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    /**
     * A collection uri gives null here, whereas the platform gives a directory type such as
     * vnd.android.cursor.dir/image.
     */
    @Override
    public String getType(Uri uri) {
        String table = table(uri);
        return uri.getPathSegments().size() < 4 ? null : mimeOf(pathOf(uri), table);
    }

    /**
     * Width, height and duration are never filled in here, while the platform reads them from the
     * file's metadata.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues v = new ContentValues(values);
        if (!v.containsKey(MediaStore.MediaColumns.DATA)) {
            String relative = v.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    : ("images".equals(table) ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            String name = v.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)
                    ? v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : String.valueOf(System.currentTimeMillis());
            v.put(MediaStore.MediaColumns.DATA, new File(new File(Environment.getExternalStorageDirectory(), relative), name).getAbsolutePath());
        }
        File file = new File(v.getAsString(MediaStore.MediaColumns.DATA));
        long now = System.currentTimeMillis() / 1000;
        putIfAbsent(v, MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        putIfAbsent(v, MediaStore.MediaColumns.MIME_TYPE, mimeOf(file.getPath(), table));
        putIfAbsent(v, MediaStore.MediaColumns.DATE_ADDED, now);
        putIfAbsent(v, MediaStore.MediaColumns.DATE_MODIFIED, file.exists() ? file.lastModified() / 1000 : now);
        putIfAbsent(v, MediaStore.MediaColumns.OWNER_PACKAGE_NAME, getContext().getPackageName());
        putIfAbsent(v, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile() == null ? "" : file.getParentFile().getName());
        putIfAbsent(v, MediaStore.MediaColumns.SIZE, file.length());
        return ContentUris.withAppendedId(tableUri(table), db.insert(table, null, v));
    }

    private static void putIfAbsent(ContentValues v, String key, Object value) {
        if (!v.containsKey(key)) {
            if (value instanceof Long) v.put(key, (Long) value);
            else v.put(key, (String) value);
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
    }

    /**
     * Any row and its file are deleted without an ownership check; on Android 10 and later the
     * platform throws RecoverableSecurityException when an app deletes media it does not own.
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor c = db.query(table, new String[]{MediaStore.MediaColumns.DATA}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                if (c.getString(0) != null) new File(c.getString(0)).delete();
            }
        }
        return db.delete(table, where, args);
    }

    private synchronized String pathOf(Uri uri) {
        try (Cursor c = db.query(table(uri), new String[]{MediaStore.MediaColumns.DATA}, where(uri, null), args(uri, null), null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(uri);
        if (path == null) throw new FileNotFoundException("No media row for " + uri);
        File file = new File(path);
        if (!mode.startsWith("r") && file.getParentFile() != null) file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method)) {
            out.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
        } else if (method.startsWith("create_") && method.endsWith("_request")) {
            ClipData uris = extras.getParcelable("clip_data");
            Intent confirm = new Intent("stubs.media." + method);
            confirm.setClipData(uris);
            out.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        }
        return out;
    }

    /** What the platform's scanner does for one path: the row follows the file. */
    private synchronized Uri scan(File file) {
        String table = mimeOf(file.getPath(), "").startsWith("video/") ? "video" : "images";
        String[] args = {file.getAbsolutePath()};
        if (!file.exists()) {
            db.delete(table, "_data=?", args);
            return null;
        }
        try (Cursor c = db.query(table, new String[]{"_id"}, "_data=?", args, null, null, null)) {
            if (c.moveToFirst()) {
                ContentValues v = new ContentValues();
                v.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
                v.put(MediaStore.MediaColumns.SIZE, file.length());
                v.put(MediaStore.MediaColumns.IS_PENDING, 0);
                db.update(table, v, "_id=?", new String[]{c.getString(0)});
                return ContentUris.withAppendedId(tableUri(table), c.getLong(0));
            }
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        return insert(tableUri(table), v);
    }

    private static String mimeOf(String path, String table) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT);
        String ext = p.substring(p.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "mp4":
                return "video/mp4";
            case "avi":
                return "video/avi";
            case "mov":
                return "video/mov";
            default:
                return "video".equals(table) ? "video/mp4" : "images".equals(table) ? "image/jpeg" : "";
        }
    }
}
