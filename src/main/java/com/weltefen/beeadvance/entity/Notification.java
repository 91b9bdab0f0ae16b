/*
 * Holds a notification and maps it to and from a database row: the Cursor constructor reads a row
 * and contentValues writes one, both keyed by the same column-name constants. Type is stored by
 * its ordinal. The nested Data class is a Jackson-mapped holder for a unit, subject and topic.
 */
package com.weltefen.beeadvance.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

public class Notification extends Entity implements Serializable {

    public static final String TABLE_NAME = "notification";

    /**
     * ID names the row key column; neither the Cursor constructor nor contentValues reads or
     * writes it.
     */
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String PICTURE = "picture";
    public static final String LINK = "link";
    public static final String TIME = "time";

    private String title;
    private String body;
    private Type type;
    private String data;
    private String picture;
    private long time;
    private String link;

    public Notification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * Every column read below must be in the cursor's projection, since getColumnIndex returns -1
     * for a missing column and the get call then throws; the cursor must already be positioned on
     * a row.
     */
    public Notification(Cursor cursor) {
        title = cursor.getString(cursor.getColumnIndex(TITLE));
        body = cursor.getString(cursor.getColumnIndex(BODY));
        // Type is restored by ordinal, so a stored 1 becomes PROMOTION, and a value outside 0..3
        // throws ArrayIndexOutOfBoundsException.
        type = Type.values()[cursor.getInt(cursor.getColumnIndex(TYPE))];
        picture = cursor.getString(cursor.getColumnIndex(PICTURE));
        link = cursor.getString(cursor.getColumnIndex(LINK));
        data = cursor.getString(cursor.getColumnIndex(DATA));
        time = cursor.getLong(cursor.getColumnIndex(TIME));
    }

    public String title() {
        return title;
    }

    public String body() {
        return body;
    }

    public Type type() {
        return type;
    }

    public void type(Type type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String data() {
        return data;
    }

    public void data(String data) {
        this.data = data;
    }

    public long time() {
        return time;
    }

    public void time(long time) {
        this.time = time;
    }

    /**
     * type must be set first, because ordinal() on a null type throws; the two-argument
     * constructor leaves it null.
     */
    public ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(TITLE, title);
        values.put(BODY, body);
        values.put(TYPE, type.ordinal());
        values.put(DATA, data);
        values.put(PICTURE, picture);
        values.put(LINK, link);
        values.put(TIME, time);

        return values;
    }

    /**
     * Constants are persisted by ordinal, so new ones go at the end and existing ones keep their
     * order, or stored rows change meaning.
     */
    public enum Type {
        TOPIC,
        PROMOTION,
        NONE,
        NEWS
    }

    /**
     * Unknown JSON properties are ignored when reading, and null fields are left out when writing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Data {

        private Unit unit;
        private Subject subject;
        private Topic topic;

        public Unit getUnit() {
            return unit;
        }

        public void setUnit(Unit unit) {
            this.unit = unit;
        }

        public Subject getSubject() {
            return subject;
        }

        public void setSubject(Subject subject) {
            this.subject = subject;
        }

        public Topic getTopic() {
            return topic;
        }

        public void setTopic(Topic topic) {
            this.topic = topic;
        }
    }
}
