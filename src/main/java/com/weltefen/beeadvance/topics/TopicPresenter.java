/*
 * Loads a unit's topics for a view: loadTopics for the first request, reloadTopics to retry.
 */
package com.weltefen.beeadvance.topics;

import com.weltefen.beeadvance.BasePresenter;
import com.weltefen.beeadvance.entity.Unit;

public interface TopicPresenter extends BasePresenter {
    void loadTopics(Unit unit);

    void reloadTopics(Unit unit);
}
