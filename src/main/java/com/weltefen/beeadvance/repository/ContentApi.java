package com.weltefen.beeadvance.repository;

import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.RSS;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import j.b_2;
import j.w.d_2;
import j.w.o;
import j.w.t;

import java.util.List;

interface ContentApi {

    @d_2("units")
    b_2<List<Unit>> getUnits();

    @d_2("units/{unit}/topics")
    b_2<List<Topic>> getUnitTopics(@o(value = "unit") String unitId);

    @d_2("topics/{topic}/contents")
    b_2<List<Content>> getTopicContents(@o(value = "topic") String topicId);

    @d_2("subjects")
    b_2<List<Subject>> getSubjects();

    @d_2
    b_2<RSS> getNewsFeed(@t String url);
}
