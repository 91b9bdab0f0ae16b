/*
 * Retrofit endpoint declarations for units, a unit's topics, a topic's contents, subjects and an
 * RSS feed; relative paths resolve against the base URL of whichever Retrofit instance creates the
 * proxy.
 */
package com.weltefen.beeadvance.repository;

import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.RSS;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

import java.util.List;

interface ContentApi {

    @GET("units")
    Call<List<Unit>> getUnits();

    @GET("units/{unit}/topics")
    Call<List<Topic>> getUnitTopics(@Path(value = "unit") String unitId);

    @GET("topics/{topic}/contents")
    Call<List<Content>> getTopicContents(@Path(value = "topic") String topicId);

    @GET("subjects")
    Call<List<Subject>> getSubjects();

    @GET
    Call<RSS> getNewsFeed(@Url String url);
}
