/*
 * View side of the topics screen: a BaseView for TopicPresenter plus a call that displays a topic
 * list.
 */
package com.weltefen.beeadvance.topics;

import com.weltefen.beeadvance.BaseView;
import com.weltefen.beeadvance.entity.Topic;

import java.util.List;

public interface TopicView extends BaseView<TopicPresenter> {
    void showTopics(List<Topic> topics);
}
