/*
 * Stores and reads favourite topics and received notifications in a local SQLite database, opening
 * a new QuartzOpenHelper and database connection for each call and closing the database before
 * returning. Writes go through Topic and Notification contentValues(), and reads rebuild those
 * objects from cursor rows, so the column names they use must match the tables the helper creates.
 * Failures are printed and swallowed: writes then do nothing, isFavourite returns false and the
 * list readers return whatever was collected before the error.
 */
package com.weltefen.beeadvance.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltefen.beeadvance.entity.Notification;
import com.weltefen.beeadvance.entity.Topic;

import java.util.ArrayList;
import java.util.List;

public class FavouriteManager {
    private Context context;

    public FavouriteManager(Context context) {
        this.context = context;
    }

    public boolean isFavourite(String id) {
        // Starting at -1 means a failed query reaches the final comparison and gives false.
        int count = -1;
        try (QuartzOpenHelper helper = new QuartzOpenHelper(context)) {
            try (SQLiteDatabase database = helper.getReadableDatabase()) {
                Cursor c = database.rawQuery("SELECT * FROM favourite WHERE id = ?", new String[]{id}, null);
                count = c.getCount();
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exactly one matching row is needed: no match gives false, and so would two rows with the
        // same id, since the favourite table has no uniqueness constraint.
        return count == 1;
    }

    public void insertFavourite(Topic topic) {
        try (QuartzOpenHelper helper = new QuartzOpenHelper(context)) {
            try (SQLiteDatabase database = helper.getWritableDatabase()) {
                database.insert("favourite", null, topic.contentValues());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeFavourite(String id) {
        try (QuartzOpenHelper helper = new QuartzOpenHelper(context)) {
            try (SQLiteDatabase database = helper.getWritableDatabase()) {
                // Deletes every row with this id, so any duplicates go too; an unknown id deletes
                // nothing.
                database.delete("favourite", "id = ? ", new String[]{id});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<Notification> getNotifications() {
        List<Notification> notifications = new ArrayList<>();
        SQLiteDatabase database = new QuartzOpenHelper(context).getReadableDatabase();
        Cursor c = database.query("notification", null, null, null, null,
                null, "time DESC");
        try {
            if (c != null) {
                try {
                    // The list keeps the query's newest-time-first order; an exception partway
                    // through keeps the notifications already added.
                    while (c.moveToNext()) {
                        notifications.add(new Notification(c));
                    }
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            database.close();
        }
        return notifications;
    }


    public List<Topic> getFavourites() {
        List<Topic> favourites = new ArrayList<>();
        SQLiteDatabase database = new QuartzOpenHelper(context).getReadableDatabase();
        Cursor c = database.query("favourite", null, null, null, null,
                null, null);
        try {
            if (c != null) {
                try {
                    // Newest favourites first.
                    if (c.moveToLast()) {
                        // The do-while reads the last row before moving back, and moveToLast
                        // returns false on an empty table, which leaves the list empty.
                        do {
                            favourites.add(new Topic(c));
                        } while (c.moveToPrevious());
                    }
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            database.close();
        }
        return favourites;
    }

    public void insertNotification(Notification notification) {
        try (QuartzOpenHelper helper = new QuartzOpenHelper(context)) {
            try (SQLiteDatabase database = helper.getWritableDatabase()) {
                database.insert("notification", null, notification.contentValues());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
