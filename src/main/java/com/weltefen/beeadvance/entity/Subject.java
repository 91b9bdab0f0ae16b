/*
 * Holds a subject's id, name and unit count, bound from JSON by Jackson with undeclared properties
 * skipped. It is Serializable, so it can be passed as an intent extra, which is how the tests read
 * it back.
 */
package com.weltefen.beeadvance.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Subject extends Entity implements Serializable {

    private String id;
    private String name;
    private int units;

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

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }
}
