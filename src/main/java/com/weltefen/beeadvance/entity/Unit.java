/*
 * Holds a unit's id, name, photo and topic count, bound from JSON by Jackson with undeclared
 * properties skipped. It is Serializable, so tests can read it back from an intent extra as
 * "unit".
 */
package com.weltefen.beeadvance.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Unit extends Entity implements Serializable {

    private String id;
    private String name;
    private String photo;
    private int topics;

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

    public int getTopics() {
        return topics;
    }

    public void setTopics(int topics) {
        this.topics = topics;
    }
}
