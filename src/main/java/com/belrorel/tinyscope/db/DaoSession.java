/*
 * Holds one UserDao and one HistoryDao built over the same database handle, so both DAOs write to
 * it, and each keeps its own identity cache for as long as this session lives.
 */
package com.belrorel.tinyscope.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The DAOs over one open database.
 */
public class DaoSession {

    private final UserDao userDao;
    private final HistoryDao historyDao;

    DaoSession(SQLiteDatabase db) {
        userDao = new UserDao(db);
        historyDao = new HistoryDao(db);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }
}
