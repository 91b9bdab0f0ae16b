// Stand-in for the app's content API and its news feed, which can't be reached here: a MockWebServer
// on this machine that serves the routes of ContentApi and an RSS feed from the data files in
// stubs/server-data/content, and points the app at itself through the system properties that
// RemoteContentRepository reads.
package com.weltefen.beeadvance.server;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ContentServer extends Dispatcher {

    private static final Pattern TOPICS = Pattern.compile("/api/v1/units/([^/]+)/topics");
    private static final Pattern CONTENTS = Pattern.compile("/api/v1/topics/([^/]+)/contents");

    private final ObjectMapper mapper = new ObjectMapper();

    /** Starts a server on this machine and points the app at it. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new ContentServer());
        server.start();
        System.setProperty("bee.api.url", server.url("/api/v1/").toString());
        System.setProperty("bee.news.url", server.url("/news/").toString());
        System.setProperty("bee.feed.url", server.url("/news/feeds?output=rss").toString());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            if (!request.getMethod().equals("GET")) {
                return new MockResponse().setResponseCode(405);
            }
            if (path.equals("/api/v1/units") || path.equals("/api/v1/subjects")) {
                return json(read(path.substring("/api/v1/".length()) + ".json"));
            }
            Matcher topics = TOPICS.matcher(path);
            if (topics.matches()) {
                return json(children("units.json", "topics.json", "unit", topics.group(1)));
            }
            Matcher contents = CONTENTS.matcher(path);
            if (contents.matches()) {
                return json(children("topics.json", "contents.json", "topic", contents.group(1)));
            }
            if (path.equals("/news/feeds")) {
                return new MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8")
                        .setBody(read("feed.xml"));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The entries of childFile whose field names the parent; null when no such parent exists. */
    private String children(String parentFile, String childFile, String field, String parentId)
            throws IOException {
        boolean known = records(parentFile).stream().anyMatch(parent -> parentId.equals(parent.get("id")));
        if (!known) {
            return null;
        }
        List<Map<String, Object>> children = records(childFile).stream()
                .filter(child -> parentId.equals(child.get(field)))
                .collect(Collectors.toList());
        return mapper.writeValueAsString(children);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(String file) throws IOException {
        return mapper.readValue(read(file), List.class);
    }

    private static MockResponse json(String body) {
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String read(String file) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/content/" + file)) {
            if (in == null) {
                throw new IOException("no data file " + file);
            }
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
