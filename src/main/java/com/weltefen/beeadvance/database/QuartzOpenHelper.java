/*
 * Creates and migrates the quartz.db SQLite schema that holds the notification and favourite
 * tables, which FavouriteManager reads and writes.
 */
package com.weltefen.beeadvance.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuartzOpenHelper extends SQLiteOpenHelper {
    public QuartzOpenHelper(Context context) {
        super(context, "quartz.db", null, VERSION);
    }

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, so each increase
     * needs a matching branch there.
     */
    private static final int VERSION = 2;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so new installs get picture and link
        // directly and never pass through onUpgrade.
        db.execSQL("CREATE TABLE notification( _id INTEGER PRIMARY KEY, title TEXT, body TEXT," +
                " type INTEGER, data TEXT, picture TEXT, link TEXT, time INTEGER );");
        db.execSQL("CREATE TABLE favourite ( id TEXT, name TEXT, photo TEXT, description TEXT," +
                " subject_id TEXT, subject_name TEXT, unit_id TEXT, unit_name TEXT  );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 had no picture and link columns in the notification table.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE notification ADD COLUMN picture TEXT DEFAULT '';");
            db.execSQL("ALTER TABLE notification ADD COLUMN link TEXT DEFAULT '';");
        }
    }
}
