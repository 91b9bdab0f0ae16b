/*
 * Holds a content page's id, bound from JSON by Jackson, which skips any property not declared
 * here; the class is Serializable.
 */
package com.weltefen.beeadvance.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** One content page of a topic. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Content extends Entity implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
