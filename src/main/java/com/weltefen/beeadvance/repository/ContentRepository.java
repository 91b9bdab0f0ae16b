/*
 * Callback contracts for asynchronous loads: each callback interface adds one success method to
 * ErrorCallback, so a single listener receives either the loaded data or an Error.
 */
package com.weltefen.beeadvance.repository;

import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import java.util.List;

public interface ContentRepository {

    interface UnitsCallback extends ErrorCallback {

        void onUnitsLoaded(List<Unit> unitList);
    }

    interface SubjectsCallback extends ErrorCallback {

        void onSubjectsLoaded(List<Subject> subjectList);
    }

    interface TopicsCallback extends ErrorCallback {

        void onTopicsLoaded(List<Topic> topicList);
    }

    interface ContentCallback extends ErrorCallback {

        void onContentLoaded(Content content);
    }

    interface ChannelItemsCallback extends ErrorCallback {

        void onItemsLoaded(List<Channel.Item> items);
    }

    /**
     * Shared failure path; RemoteContentRepository calls it for network failures and for
     * non-successful HTTP responses alike.
     */
    interface ErrorCallback {

        void onError(Error error);
    }
}
