/*
 * Loads learning content and a news feed over HTTP through one lazily created instance. The
 * constructor builds a single OkHttpClient with body logging and shares it between two Retrofit
 * proxies of ContentApi: beeApi decodes JSON with Jackson, and newsApi decodes XML with SimpleXml.
 * Each load method enqueues an asynchronous call. A non-successful HTTP status is turned into an
 * HttpException and routed through onFailure, so callers get data on the typed callback and
 * failures on onError. On Android, Retrofit delivers these callbacks on the main thread.
 */
package com.weltefen.beeadvance.repository;

import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.RSS;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import com.weltefen.beeadvance.util.ListUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import java.util.Collections;
import java.util.List;

public class RemoteContentRepository implements ContentRepository {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RemoteContentRepository instance;
    private ContentApi beeApi;
    private ContentApi newsApi;

    private RemoteContentRepository() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs the headers and full request and response bodies of every call made through
        // the shared client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(logging);
        OkHttpClient httpClient = httpClientBuilder.build();

        Retrofit.Builder beeApiBuilder = new Retrofit.Builder();
        // The base URL can be overridden through a system property; Retrofit rejects a base URL
        // whose path does not end in '/'.
        beeApiBuilder.baseUrl(System.getProperty("bee.api.url", "https://api.example/api/v1/"));
        beeApiBuilder.client(httpClient);
        beeApiBuilder.addConverterFactory(JacksonConverterFactory.create());
        // create builds a proxy implementing all of ContentApi, but this class calls getNewsFeed
        // only on newsApi and the other methods only on beeApi.
        beeApi = beeApiBuilder.build().create(ContentApi.class);

        Retrofit.Builder newsApiBuilder = new Retrofit.Builder();
        newsApiBuilder.baseUrl(System.getProperty("bee.news.url", "https://news.google.com/news/"));
        newsApiBuilder.client(httpClient);
        // This differs from beeApi only in the base URL and in passing SimpleXmlConverterFactory.create() instead of
        // JacksonConverterFactory.create().
        newsApiBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
        newsApi = newsApiBuilder.build().create(ContentApi.class);
    }

    public static RemoteContentRepository getInstance() {
        if (instance == null) {
            instance = new RemoteContentRepository();
        }

        return instance;
    }

    public void loadNewsItems(final ChannelItemsCallback callback) {

        // The feed URL can also be overridden by a system property; it is absolute, so it replaces
        // newsApi's base URL for this request.
        final Call<RSS> newsFeed = newsApi.getNewsFeed(System.getProperty("bee.feed.url", "https://news.google.com/news/feeds?num=100&q=basic+electrical+engineering&tbs=sbd:1&tbm=nws&source=lnt&output=rss"));
        newsFeed.enqueue(new Callback<RSS>() {
            @Override
            public void onResponse(Call<RSS> call, Response<RSS> response) {
                if (!response.isSuccessful()) {
                    // Sends error statuses down the same path as network failures, so the callback
                    // gets onError rather than a null body.
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<Channel.Item> itemList = ListUtils.prepare(response.body().getChannel().itemList);
                ListUtils.order(itemList);

                // At most 20 items are passed on
                List<Channel.Item> items = itemList.size() >= 20 ? itemList.subList(0, 20) : itemList;
                callback.onItemsLoaded(items);
            }

            @Override
            public void onFailure(Call<RSS> call, Throwable t) {
                // The Error carries only the throwable, which is either the network exception or
                // the HttpException built in onResponse.
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadSubjects(final SubjectsCallback callback) {
        Call<List<Subject>> subjectsCall = beeApi.getSubjects();
        subjectsCall.enqueue(new Callback<List<Subject>>() {
            @Override
            public void onResponse(Call<List<Subject>> call, Response<List<Subject>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<Subject> subjects = response.body();
                // The list is sorted by name before ListUtils.insertAds, so insertAds receives
                // it in name order. A null name throws NullPointerException inside the comparator.
                Collections.sort(subjects, (subject, subject1) -> subject.getName().compareTo(subject1.getName()));
                ListUtils.insertAds(6, subjects);
                callback.onSubjectsLoaded(subjects);
            }

            @Override
            public void onFailure(Call<List<Subject>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadContents(String topicId, final ContentCallback callback) {
        Call<List<Content>> contentsCall = beeApi.getTopicContents(topicId);
        contentsCall.enqueue(new Callback<List<Content>>() {
            @Override
            public void onResponse(Call<List<Content>> call, Response<List<Content>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only the first content of the topic is delivered; an empty list produces no
                // callback at all, neither onContentLoaded nor onError.
                if (response.body().size() > 0) {
                    callback.onContentLoaded(response.body().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<Content>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadTopics(String unitId, final TopicsCallback callback) {
        Call<List<Topic>> topicsCall = beeApi.getUnitTopics(unitId);
        topicsCall.enqueue(new Callback<List<Topic>>() {
            @Override
            public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Topics are passed on in server order, and no positions are set here.
                List<Topic> topics = response.body();
                callback.onTopicsLoaded(topics);
            }

            @Override
            public void onFailure(Call<List<Topic>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }

    public void loadUnits(String subjectId, final UnitsCallback callback) {
        Call<List<Unit>> unitsCall = beeApi.getUnits();
        unitsCall.enqueue(new Callback<List<Unit>>() {
            @Override
            public void onResponse(Call<List<Unit>> call, Response<List<Unit>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<Unit> units = response.body();
                // Positions follow response order from 0, so the third unit gets 2 in place of
                // Entity's default of -1.
                for (int i = 0; i < units.size(); i++) {
                    units.get(i).setPosition(i);
                }
                callback.onUnitsLoaded(units);
            }

            @Override
            public void onFailure(Call<List<Unit>> call, Throwable t) {
                callback.onError(Error.newBuilder()
                        .throwable(t)
                        .build());
            }
        });
    }
}
