package com.belrorel.tinyscope.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belrorel.tinyscope.models.User;

/**
 * The USER table: the signed-in user, with its token.
 */
public class UserDao extends AbstractDao<User> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public static final Property Id = new Property(0, "_id");
        public static final Property Uid = new Property(1, "UID");
        public static final Property Token = new Property(2, "TOKEN");
        public static final Property Username = new Property(3, "USERNAME");
        public static final Property Nickname = new Property(4, "NICKNAME");
        public static final Property Avatar = new Property(5, "AVATAR");
        public static final Property Cover = new Property(6, "COVER");
        public static final Property Birthday = new Property(7, "BIRTHDAY");
        public static final Property Description = new Property(8, "DESCRIPTION");
        public static final Property Gender = new Property(9, "GENDER");
        public static final Property Profession = new Property(10, "PROFESSION");
        public static final Property Fans = new Property(11, "FANS");
        public static final Property Follows = new Property(12, "FOLLOWS");
        public static final Property Likes = new Property(13, "LIKES");
    }

    UserDao(SQLiteDatabase db) {
        super(db, TABLENAME);
    }

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLENAME + " (_id INTEGER PRIMARY KEY, UID INTEGER NOT NULL,"
                + " TOKEN TEXT, USERNAME TEXT, NICKNAME TEXT, AVATAR TEXT, COVER TEXT, BIRTHDAY TEXT, DESCRIPTION TEXT,"
                + " GENDER INTEGER NOT NULL, PROFESSION INTEGER NOT NULL, FANS INTEGER NOT NULL,"
                + " FOLLOWS INTEGER NOT NULL, LIKES INTEGER NOT NULL)");
    }

    @Override
    protected ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put(Properties.Id.columnName, user.getId());
        values.put(Properties.Uid.columnName, user.getUid());
        values.put(Properties.Token.columnName, user.getToken());
        values.put(Properties.Username.columnName, user.getUsername());
        values.put(Properties.Nickname.columnName, user.getNickname());
        values.put(Properties.Avatar.columnName, user.getAvatar());
        values.put(Properties.Cover.columnName, user.getCover());
        values.put(Properties.Birthday.columnName, user.getBirthday());
        values.put(Properties.Description.columnName, user.getDescription());
        values.put(Properties.Gender.columnName, user.getGender());
        values.put(Properties.Profession.columnName, user.getProfession());
        values.put(Properties.Fans.columnName, user.getFans());
        values.put(Properties.Follows.columnName, user.getFollows());
        values.put(Properties.Likes.columnName, user.getLikes());
        return values;
    }

    @Override
    protected User read(Cursor cursor) {
        User user = new User();
        user.setId(cursor.getLong(Properties.Id.ordinal));
        user.setUid(cursor.getInt(Properties.Uid.ordinal));
        user.setToken(cursor.getString(Properties.Token.ordinal));
        user.setUsername(cursor.getString(Properties.Username.ordinal));
        user.setNickname(cursor.getString(Properties.Nickname.ordinal));
        user.setAvatar(cursor.getString(Properties.Avatar.ordinal));
        user.setCover(cursor.getString(Properties.Cover.ordinal));
        user.setBirthday(cursor.getString(Properties.Birthday.ordinal));
        user.setDescription(cursor.getString(Properties.Description.ordinal));
        user.setGender(cursor.getInt(Properties.Gender.ordinal));
        user.setProfession(cursor.getInt(Properties.Profession.ordinal));
        user.setFans(cursor.getInt(Properties.Fans.ordinal));
        user.setFollows(cursor.getInt(Properties.Follows.ordinal));
        user.setLikes(cursor.getInt(Properties.Likes.ordinal));
        return user;
    }

    @Override
    protected Long getKey(User user) {
        return user.getId();
    }

    @Override
    protected void setKey(User user, long key) {
        user.setId(key);
    }
}
