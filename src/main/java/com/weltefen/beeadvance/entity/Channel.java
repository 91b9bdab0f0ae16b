/*
 * Maps the channel element of an RSS feed with Simple XML. The item elements sit directly under
 * channel, so the list is inline. Neither root is strict, so elements not declared here are
 * skipped.
 */
package com.weltefen.beeadvance.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/** The channel of an RSS 2.0 feed; itemList is null when the feed has no items. */
@Root(name = "channel", strict = false)
public class Channel {

    @ElementList(entry = "item", inline = true, required = false)
    public List<Item> itemList;

    @Root(name = "item", strict = false)
    public static class Item extends Entity {

        /**
         * Every item element is optional, so a missing one leaves its getter returning null.
         * pubDate is kept as the raw feed text and is parsed only when items are ordered.
         */
        @Element(name = "title", required = false)
        private String title;

        @Element(name = "link", required = false)
        private String link;

        @Element(name = "pubDate", required = false)
        private String pubDate;

        @Element(name = "description", required = false)
        private String description;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getPubDate() {
            return pubDate;
        }

        public String getDescription() {
            return description;
        }
    }
}
