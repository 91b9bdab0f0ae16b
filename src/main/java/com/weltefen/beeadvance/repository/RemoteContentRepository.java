package com.weltefen.beeadvance.repository;

import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.RSS;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import com.weltefen.beeadvance.util.ListUtils;

import g.x;

import j.b_2;
import j.d_2;
import j.r;
import j.s;

import java.util.Collections;
import java.util.List;

/**
 * Singleton holding two ContentApi instances. beeApi serves subjects, units, topics and contents,
 * and newsApi serves only the news feed.
 */
public class RemoteContentRepository implements ContentRepository {

    private static RemoteContentRepository instance;
    private ContentApi beeApi;
    private ContentApi newsApi;

    private RemoteContentRepository() {

        g.i0.a_2 logging = new g.i0.a_2();
        logging.a(g.i0.a_2.a_3.BODY);

        x.b_2 httpClientBuilder = new x.b_2();
        httpClientBuilder.a(logging);
        // One httpClient is built with logging and shared by both builders.
        x httpClient = httpClientBuilder.a();

        s.b_2 beeApiBuilder = new s.b_2();
        beeApiBuilder.a("https://api.example/api/v1/");
        beeApiBuilder.a(httpClient);
        beeApiBuilder.a(j.v.b.a_2.a());
        beeApi = beeApiBuilder.a().a(ContentApi.class);

        s.b_2 newsApiBuilder = new s.b_2();
        newsApiBuilder.a("https://news.google.com/news/");
        newsApiBuilder.a(httpClient);
        // This differs from beeApi only in the base URL and in passing j.v.c.a_2.a() instead of
        // j.v.b.a_2.a().
        newsApiBuilder.a(j.v.c.a_2.a());
        newsApi = newsApiBuilder.a().a(ContentApi.class);
    }

    public static RemoteContentRepository getInstance() {
        // Created on the first call; every later call returns the same instance.
        if (instance == null) {
            instance = new RemoteContentRepository();
        }

        return instance;
    }

    public void loadNewsItems(final ChannelItemsCallback callback) {

        final b_2<RSS> newsFeed = newsApi.getNewsFeed("https://news.google.com/news/feeds?num=100&q=basic+electrical+engineering&tbs=sbd:1&tbm=nws&source=lnt&output=rss");
        newsFeed.a(new d_2<RSS>() {
            @Override
            public void a(b_2<RSS> call, r<RSS> response) {
                List<Channel.Item> itemList = ListUtils.prepare(response.a().getChannel().itemList);
                // Ordering happens before the cut, so ListUtils.order decides which items survive.
                // With 35 items, the first 20 after ordering are kept; with 12, all pass through.
                // subList returns a view of itemList, not a copy.
                ListUtils.order(itemList);

                // At most 20 items are passed on
                List<Channel.Item> items = itemList.size() >= 20 ? itemList.subList(0, 20) : itemList;
                callback.onItemsLoaded(items);
            }

            @Override
            public void a(b_2<RSS> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadSubjects(final SubjectsCallback callback) {
        b_2<List<Subject>> subjectsCall = beeApi.getSubjects();
        subjectsCall.a(new d_2<List<Subject>>() {
            @Override
            public void a(b_2<List<Subject>> call, r<List<Subject>> response) {
                List<Subject> subjects = response.a();
                // The list is sorted by name before ListUtils.distribute, so distribute receives
                // it in name order. A null name throws NullPointerException inside the comparator.
                Collections.sort(subjects, (subject, subject1) -> subject.getName().compareTo(subject1.getName()));
                ListUtils.distribute(6, subjects);
                callback.onSubjectsLoaded(subjects);
            }

            @Override
            public void a(b_2<List<Subject>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadContents(String topicId, final ContentCallback callback) {
        b_2<List<Content>> contentsCall = beeApi.getTopicContents(topicId);
        contentsCall.a(new d_2<List<Content>>() {
            @Override
            public void a(b_2<List<Content>> call, r<List<Content>> response) {
                // An empty list calls neither onContentLoaded nor onError. Only the first Content
                // is delivered.
                if (response.a().size() > 0) {
                    callback.onContentLoaded(response.a().get(0));
                }
            }

            @Override
            public void a(b_2<List<Content>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadTopics(String unitId, final TopicsCallback callback) {
        b_2<List<Topic>> topicsCall = beeApi.getUnitTopics(unitId);
        topicsCall.a(new d_2<List<Topic>>() {
            @Override
            public void a(b_2<List<Topic>> call, r<List<Topic>> response) {
                List<Topic> topics = response.a();
                callback.onTopicsLoaded(topics);
            }

            @Override
            public void a(b_2<List<Topic>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadUnits(String subjectId, final UnitsCallback callback) {
        b_2<List<Unit>> unitsCall = beeApi.getUnits();
        unitsCall.a(new d_2<List<Unit>>() {
            @Override
            public void a(b_2<List<Unit>> call, r<List<Unit>> response) {
                List<Unit> units = response.a();
                // Positions are 0-based indices in response order, so the third unit gets 2.
                for (int i = 0; i < units.size(); i++) {
                    units.get(i).setPosition(i);
                }
                callback.onUnitsLoaded(units);
            }

            @Override
            public void a(b_2<List<Unit>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }
}
