package com.weltefen.beeadvance.topics;

import com.weltefen.beeadvance.AdMarker;
import com.weltefen.beeadvance.entity.Unit;

/**
 * Loads one unit's topics. reloadTopics is the path retried after errors.
 */
public interface TopicPresenter extends AdMarker {
    void loadTopics(Unit unit);

    void reloadTopics(Unit unit);
}
