/*
 * Holds a topic and converts it to and from a stored row. The string constants are the column
 * names: the cursor constructor reads one row through them, and contentValues writes every field
 * back under the same names, so a written row can be read back unchanged. The same object is bound
 * from JSON by Jackson and is Serializable, so it also travels as an intent extra. subject and
 * unit keep only ids, not the Subject or Unit objects.
 */
package com.weltefen.beeadvance.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A topic of a unit. subject and unit hold their ids; as a favourite it is a row of the table
 * favourite.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Topic extends Entity implements Serializable {

    /**
     * Column names shared by the cursor constructor and contentValues; a change here changes both
     * the read and the write.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String PHOTO = "photo";
    public static final String DESCRIPTION = "description";
    public static final String SUBJECT_ID = "subject_id";
    public static final String UNIT_ID = "unit_id";

    private String id;
    private String name;
    private String photo;
    private String description;
    private String subject;
    private String unit;

    public Topic() {
    }

    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row first,
     * and all six columns must be in the query's projection.
     */
    public Topic(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex(ID));
        name = cursor.getString(cursor.getColumnIndex(NAME));
        photo = cursor.getString(cursor.getColumnIndex(PHOTO));
        description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
        subject = cursor.getString(cursor.getColumnIndex(SUBJECT_ID));
        unit = cursor.getString(cursor.getColumnIndex(UNIT_ID));
    }

    /**
     * Puts all six fields, nulls included, so an inserted row carries the id too and can be
     * rebuilt by the cursor constructor.
     */
    public ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(NAME, name);
        values.put(PHOTO, photo);
        values.put(DESCRIPTION, description);
        values.put(SUBJECT_ID, subject);
        values.put(UNIT_ID, unit);
        return values;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
