package com.weltefen.beeadvance.util;

import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

    /** A list of the feed's items that can be ordered and cut; empty when the feed has none. */
    public static List<Channel.Item> prepare(List<Channel.Item> itemList) {
        return itemList == null ? new ArrayList<>() : new ArrayList<>(itemList);
    }

    /** Orders the items newest first by pubDate. */
    public static void order(List<Channel.Item> items) {
        Collections.sort(items, (item, item1) -> Long.compare(
                TimeFormatter.formatDate(item1.getPubDate()), TimeFormatter.formatDate(item.getPubDate())));
    }

    /**
     * Inserts an ad entry of the list's own class after every n entries. Each ad entry's position
     * is its index among the ads, so the first ad entry shows the first ad loaded.
     */
    @SuppressWarnings("unchecked")
    public static void insertAds(int n, List<? extends Entity> list) {
        List<Entity> entities = (List<Entity>) list;
        int ads = 0;
        for (int i = n; i <= entities.size(); i += n + 1) {
            try {
                Entity ad = entities.get(i - 1).getClass().newInstance();
                ad.setHasAd(true);
                ad.setPosition(ads++);
                entities.add(i, ad);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
