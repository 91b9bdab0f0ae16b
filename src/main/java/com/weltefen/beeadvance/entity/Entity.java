/*
 * Serializable base for model objects, carrying a list position and an ad flag.
 */
package com.weltefen.beeadvance.entity;

import java.io.Serializable;

public class Entity implements Serializable {

    public static final int CONTENT = 0;
    public static final int AD = 1;

    /**
     * -1 means no position; TopicIntroFragment treats any value above -1 as a real position, and
     * loadUnits sets 0-based indexes.
     */
    private int position = -1;
    private boolean hasAd;

    public boolean hasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
