package com.belrorel.tinyscope.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes one entity table keyed on the "_id" column. As in greenDAO, the session keeps one
 * object per row (identity scope): a load returns the object already inserted or loaded for that key,
 * so changes made to it are seen by the next load (MUser.update, then getData).
 */
public abstract class AbstractDao<T> {

    private final SQLiteDatabase db;
    private final String table;
    private final Map<Long, T> identityScope = new HashMap<>();

    AbstractDao(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    /**
     * The entity's columns; "_id" only when the entity has a key.
     */
    protected abstract ContentValues toValues(T entity);

    /**
     * The entity at the cursor's row, columns in table order.
     */
    protected abstract T read(Cursor cursor);

    protected abstract Long getKey(T entity);

    protected abstract void setKey(T entity, long key);

    public List<T> loadAll() {
        return query(null, null, null);
    }

    public long insert(T entity) {
        long key = db.insertOrThrow(table, null, toValues(entity));
        setKey(entity, key);
        identityScope.put(key, entity);
        return key;
    }

    public long insertOrReplace(T entity) {
        long key = db.insertWithOnConflict(table, null, toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        setKey(entity, key);
        identityScope.put(key, entity);
        return key;
    }

    public void delete(T entity) {
        db.delete(table, "_id = ?", new String[]{String.valueOf(getKey(entity))});
        identityScope.remove(getKey(entity));
    }

    public void deleteInTx(Iterable<T> entities) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    List<T> query(String selection, String[] args, String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table, null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T cached = identityScope.get(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                if (cached == null) {
                    cached = read(cursor);
                    identityScope.put(getKey(cached), cached);
                }
                list.add(cached);
            }
        }
        return list;
    }
}
