/*
 * Maps History objects to the HISTORY table for AbstractDao. createTable defines the columns,
 * toValues and read convert in each direction, and getKey/setKey tie the object to its _id so the
 * base class can cache it. The Properties ordinals follow the column order of the CREATE TABLE,
 * and read relies on that because the base query selects all columns.
 */
package com.belrorel.tinyscope.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrorel.tinyscope.models.History;

/**
 * The HISTORY table: search keywords by type (0 Home, 1 community).
 */
public class HistoryDao extends AbstractDao<History> {

    public static final String TABLENAME = "HISTORY";

    public static class Properties {
        /**
         * The ordinals are cursor indexes; a column added anywhere but the end of the CREATE TABLE
         * would shift them, and read would take the wrong values.
         */
        public static final Property Id = new Property(0, "_id");
        public static final Property Type = new Property(1, "TYPE");
        public static final Property Content = new Property(2, "CONTENT");
        public static final Property DateLong = new Property(3, "DATE_LONG");
    }

    HistoryDao(SQLiteDatabase db) {
        super(db, TABLENAME);
    }

    static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call harmless; AUTOINCREMENT means SQLite never hands out
        // an _id that a deleted row once had.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLENAME
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, TYPE INTEGER NOT NULL, CONTENT TEXT, DATE_LONG INTEGER NOT NULL)");
    }

    @Override
    protected ContentValues toValues(History history) {
        ContentValues values = new ContentValues();
        // A null id leaves _id out, so SQLite assigns the next key, which insert then writes back
        // through setKey; when an id is set, insertOrReplace replaces the row with that key.
        if (history.getId() != null) {
            values.put(Properties.Id.columnName, history.getId());
        }
        values.put(Properties.Type.columnName, history.getType());
        values.put(Properties.Content.columnName, history.getContent());
        values.put(Properties.DateLong.columnName, history.getDateLong());
        return values;
    }

    @Override
    protected History read(Cursor cursor) {
        // Reads each column by its ordinal, not by its name.
        return new History(cursor.getLong(Properties.Id.ordinal), cursor.getInt(Properties.Type.ordinal),
                cursor.getString(Properties.Content.ordinal), cursor.getLong(Properties.DateLong.ordinal));
    }

    @Override
    protected Long getKey(History history) {
        return history.getId();
    }

    @Override
    protected void setKey(History history, long key) {
        history.setId(key);
    }
}
