package com.dravivan.seller.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravivan.seller.app.SellerApplication;
import com.dravivan.seller.db.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved accounts, in the SQLite table "user" of the database "seller.db". One row per login
 * name: saving an account that is already there replaces its row (new password and name) and
 * moves it to the front. All values reach SQLite as bound parameters.
 */
public final class UserModelDao {

    private static final String DB_NAME = "seller.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE = "user";
    private static final String COL_ID = "_id";
    private static final String COL_ACCOUNT = "account";
    private static final String COL_PWD = "pwd";
    private static final String COL_NAME = "name";

    private static Helper helper;
    /** The application the helper was made for: another one (as in each test) gets its own. */
    private static Context helperApp;

    private UserModelDao() {
    }

    /** Saves (or replaces, by login name) an account. An account without a login name is ignored. */
    public static void saveAccount(User user) {
        if (user == null || user.getAccount() == null) {
            return;
        }
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // The row is deleted and inserted again so its _id, and with it its place in
            // queryAll, becomes the newest.
            db.delete(TABLE, COL_ACCOUNT + " = ?", new String[]{user.getAccount()});
            ContentValues values = new ContentValues();
            values.put(COL_ACCOUNT, user.getAccount());
            values.put(COL_PWD, user.getPwd());
            values.put(COL_NAME, user.getName());
            db.insertOrThrow(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Every saved account, the most recently saved first. */
    public static List<User> queryAll() {
        List<User> users = new ArrayList<>();
        Cursor cursor = db().query(TABLE, new String[]{COL_ACCOUNT, COL_PWD, COL_NAME},
                null, null, null, null, COL_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setAccount(cursor.getString(0));
                user.setPwd(cursor.getString(1));
                user.setName(cursor.getString(2));
                users.add(user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    /** Removes the saved account with the user's login name. */
    public static void delete(User user) {
        if (user == null || user.getAccount() == null) {
            return;
        }
        db().delete(TABLE, COL_ACCOUNT + " = ?", new String[]{user.getAccount()});
    }

    private static synchronized SQLiteDatabase db() {
        Context app = SellerApplication.getInstance();
        if (helper == null || helperApp != app) {
            helper = new Helper(app.getApplicationContext());
            helperApp = app;
        }
        return helper.getWritableDatabase();
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_ACCOUNT + " TEXT NOT NULL UNIQUE, "
                    + COL_PWD + " TEXT, "
                    + COL_NAME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}
