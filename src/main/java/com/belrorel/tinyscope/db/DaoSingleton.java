/*
 * Keeps one DaoSession for each application context. getInstance compares the context IApp
 * publishes with the cached one, and when they differ it builds a new helper, a writable database
 * and a session. The session, and with it each DAO's identity cache, lasts as long as that
 * instance.
 */
package com.belrorel.tinyscope.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belrorel.tinyscope.base.IApp;

/**
 * Opens the app database (file "tinyscope.db") over the application context.
 */
public class DaoSingleton {

    private static final String DB_NAME = "tinyscope.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version stored in
     * the file.
     */
    private static final int DB_VERSION = 1;

    private static DaoSingleton instance;

    private final Context context;
    private final DaoSession daoSession;

    private DaoSingleton(Context context) {
        this.context = context;
        // On the first open getWritableDatabase creates the file and calls onCreate, so both
        // tables exist before any DAO query; it runs on the caller's thread, inside the
        // synchronized getInstance.
        daoSession = new DaoSession(new OpenHelper(context).getWritableDatabase());
    }

    /**
     * A new application instance (an app restart) gets a new DaoSingleton over the same file.
     */
    public static synchronized DaoSingleton getInstance() {
        Context context = IApp.getAppContext();
        // The contexts are compared by identity, not with equals.
        if (instance == null || instance.context != context) {
            instance = new DaoSingleton(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            UserDao.createTable(db);
            HistoryDao.createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
