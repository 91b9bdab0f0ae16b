package com.weltefen.beeadvance.topics;

import com.weltefen.beeadvance.AdCallback;
import com.weltefen.beeadvance.entity.Topic;

import java.util.List;

/**
 * Receives loaded topics and progress and error updates from TopicPresenter.
 */
public interface TopicView extends AdCallback<TopicPresenter> {
    void showTopics(List<Topic> topics);
}
