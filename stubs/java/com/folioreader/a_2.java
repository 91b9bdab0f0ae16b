// Stand-in for the e-book reader fork's reader configuration (its API is not published); names as
// its callers use them. It holds the reading direction.
package com.folioreader;

public class a_2 {
    public b_2 direction;

    /** Sets the reading direction. */
    public a_2 a(b_2 direction) {
        this.direction = direction;
        return this;
    }

    /** Reading direction. */
    public enum b_2 {
        VERTICAL_AND_HORIZONTAL
    }
}
