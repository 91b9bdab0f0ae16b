/*
 * Maps the rss root element with Simple XML; its channel element is required, unlike every item
 * field.
 */
package com.weltefen.beeadvance.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** An RSS 2.0 feed. */
@Root(name = "rss", strict = false)
public class RSS {

    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
