/*
 * Robolectric tests of the news tab and the pages it opens. The test server's feed becomes a list
 * of the newest twenty items with ad rows between them, and tapping a row opens its link in the
 * web view screen. TimeFormatter is checked on feed dates, inline images and the "updated" text. A
 * refused or failing request shows the error view, whose retry loads the list again.
 */
package com.weltefen.beeadvance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.browser.WebViewActivity;
import com.weltefen.beeadvance.home.MainActivity;
import com.weltefen.beeadvance.util.TimeFormatter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsTest extends AppTest {

    @Test
    public void newsListsNewestTwentyAndOpensTheArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.newsView);
        // Feed responses arrive on the main looper, so await idles it until the adapter has rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        List<View> rows = rows(list);
        // 20 of the feed's 23 items, newest first, and an ad entry after every three.
        assertEquals(26, rows.size());
        // Item titles count down from 23, so the 20 item rows read Grid news 23 down to Grid news
        // 04.
        int day = 23;
        for (int i = 0; i < rows.size(); i++) {
            if (i % 4 == 3) {
                assertNotNull(rows.get(i).findViewById(R.id.ad_view));
            } else {
                assertEquals(String.format("Grid news %02d", day--), text(rows.get(i), R.id.name));
                String time = text(rows.get(i), R.id.description);
                // The description view holds some time text, not the "updated" wording that
                // formatTime produces.
                assertTrue(time, !time.isEmpty() && !time.contains("updated"));
            }
        }
        // The progress view is gone once the list is filled.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progress).getVisibility());

        rows.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is the newest item, number 23, so its link and title become the url and title
        // extras.
        assertEquals("https://news.example/articles/23", intent.getStringExtra("url"));
        assertEquals("Grid news 23", intent.getStringExtra("title"));
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndFollowsProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://news.example/articles/23").putExtra("title", "Grid news 23");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Grid news 23", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last address passed to loadUrl, which here is the url extra.
        assertEquals("https://news.example/articles/23", shadowOf(webView).getLastLoadedUrl());

        View progress = activity.findViewById(R.id.progressBar);
        // Calls the installed chrome client directly: 40 keeps the bar visible, and 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedDatesImagesAndUpdatedText() {
        // Both strings name the same instant, since 09:30 at +0100 is 08:30 GMT, so they parse to
        // the same milliseconds. A string that cannot be read gives 0.
        assertEquals(1795422600000L, TimeFormatter.formatDate("Mon, 23 Nov 2026 08:30:00 GMT"));
        assertEquals(1795422600000L, TimeFormatter.formatDate("Mon, 23 Nov 2026 09:30:00 +0100"));
        assertEquals(0, TimeFormatter.formatDate("yesterday"));

        // Only the first img src is taken, here image 6 rather than 7. Text with no img gives
        // null.
        assertEquals("https://news.example/images/6.jpg",
                TimeFormatter.extractImageUrl("<p><img src=\"https://news.example/images/6.jpg\" width=\"80\"></p>"
                        + "<img src=\"https://news.example/images/7.jpg\">"));
        assertNull(TimeFormatter.extractImageUrl("<p>no picture</p>"));

        // A time five minutes back renders as the updated string with a relative span counted in
        // minutes.
        long fiveMinutesAgo = System.currentTimeMillis() - 5 * 60 * 1000;
        assertEquals("updated 5 minutes ago",
                TimeFormatter.formatTime(RuntimeEnvironment.getApplication(), fiveMinutesAgo));
    }

    @Test
    public void feedErrorStatusShowsTheError() {
        // Every request gets status 500 with no body, and the error view's message is the HTTP
        // status line.
        failRequests(500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = ((View) main.findViewById(R.id.newsView).getParent()).findViewById(R.id.errorContainer);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("HTTP 500 Server Error", text(error, R.id.message));
    }

    @Test
    public void failedFeedShowsErrorAndRetryLoadsAgain() {
        // Requests disconnect at the start, as with an unreachable host. retryAfterError then
        // serves the feed again and waits for the full 26 rows.
        failRequests();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.newsView);
        await(() -> list.getAdapter() != null);
        retryAfterError(((View) list.getParent()).findViewById(R.id.errorContainer),
                () -> list.getAdapter().getItemCount() == 26);
    }
}
