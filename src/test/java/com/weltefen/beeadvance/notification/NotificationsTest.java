/*
 * Covers push messages from the moment they arrive to the screen that shows them, plus the
 * database that holds them. `receive` builds the intent a message arrives in and runs
 * `MlaFirebaseMessagingService` on it. `store` writes a `Notification` directly through
 * `FavouriteManager`. The tests check what is stored, what is posted to the `NotificationManager`,
 * how `NotificationActivity` orders, decorates and opens rows, and that `QuartzOpenHelper`
 * upgrades a version-1 file.
 */
package com.weltefen.beeadvance.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.AppTest;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.browser.WebViewActivity;
import com.weltefen.beeadvance.contents.ContentActivity;
import com.weltefen.beeadvance.database.FavouriteManager;
import com.weltefen.beeadvance.database.QuartzOpenHelper;
import com.weltefen.beeadvance.entity.Notification;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.home.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationsTest extends AppTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The arguments alternate key, value, key, value, so an even count is expected. Every message
     * also carries "from" set to "quartz".
     */
    private static void receive(String... extras) {
        Intent intent = new Intent(app(), MlaFirebaseMessagingService.class).putExtra("from", "quartz");
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Creates the service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(MlaFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * The body is derived as title + " body"; picture, link and data may be null.
     */
    private static void store(String title, Notification.Type type, long time, String picture, String link, String data) {
        Notification notification = new Notification(title, title + " body");
        notification.type(type);
        notification.time(time);
        notification.setPicture(picture);
        notification.setLink(link);
        notification.data(data);
        new FavouriteManager(app()).insertNotification(notification);
    }

    @Test
    public void pushMessageIsStoredPostedToTrayAndShownOnOpenScreen() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationsView);
        assertEquals(0, list.getAdapter().getItemCount());

        // `before` is captured so the stored time can be checked to be no earlier than receipt.
        long before = System.currentTimeMillis();
        receive("title", "New quiz", "body", "Try the Ohm's law quiz", "type", "NEWS",
                "link", "https://news.example/articles/1", "data", "{}");

        Notification stored = new FavouriteManager(app()).getNotifications().get(0);
        assertEquals("New quiz", stored.title());
        assertEquals(Notification.Type.NEWS, stored.type());
        assertEquals("https://news.example/articles/1", stored.getLink());
        assertTrue(stored.time() >= before);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New quiz", posted.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("Try the Ohm's law quiz", posted.extras.getString(android.app.Notification.EXTRA_TEXT));
        // The channel that the posted notification names must have default importance.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                manager.getNotificationChannel(posted.getChannelId()).getImportance());
        // The content intent replays a stack of intents: `MainActivity` first and
        // `NotificationActivity` last, so backing out of the screen lands on the main screen.
        List<Intent> stack = Arrays.asList(shadowOf(posted.contentIntent).getSavedIntents());
        assertEquals(MainActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), stack.get(stack.size() - 1).getComponent().getClassName());

        assertEquals(1, list.getAdapter().getItemCount());
        // `emptyView` sits beside the list in the same parent and is hidden once a row exists.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void missingOrUnknownTypeIsNoneAndMessageWithoutDataIsNotStored() {
        // A message with no type and a message with the unknown type QUIZ are both stored as NONE.
        // The third message carries only "from" and is not stored, which leaves two rows.
        receive("title", "a");
        receive("title", "b", "type", "QUIZ");
        receive();
        List<Notification> stored = new FavouriteManager(app()).getNotifications();
        assertEquals(2, stored.size());
        assertEquals(Notification.Type.NONE, stored.get(0).type());
        assertEquals(Notification.Type.NONE, stored.get(1).type());
    }

    @Test
    public void screenShowsNewestFirstWithPerTypeImageDetailsAndTaps() {
        // Times rise from 1000 to 5000, and the screen lists the newest first, so the rows come
        // out in the reverse of insertion order, as in `titles`.
        store("none", Notification.Type.NONE, 1000, null, null, null);
        store("promo", Notification.Type.PROMOTION, 2000, "https://cdn.example/p.png", "https://shop.example", null);
        store("promo plain", Notification.Type.PROMOTION, 3000, null, null, "https://cdn.example/d.png");
        store("news", Notification.Type.NEWS, 4000, null, "https://news.example/articles/2", null);
        store("topic", Notification.Type.TOPIC, 5000, null, null,
                "{\"unit\":{\"id\":\"584af000680e951f4818756d\",\"name\":\"DC Circuits\"},"
                        + "\"subject\":{\"id\":\"584aeffe680e951f4818756c\"},\"topic\":{\"id\":\"t101\",\"x\":1}}");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        List<View> rows = rows(screen.findViewById(R.id.notificationsView));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());

        String[] titles = {"topic", "news", "promo plain", "promo", "none"};
        // Each pair is the visibility of {image, view} for the matching row. The view is visible
        // exactly for the rows whose click below starts an activity: topic, news and promo with a
        // link.
        int[][] visibility = {{View.GONE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE}, {View.VISIBLE, View.GONE},
                {View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE}};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(rows.get(i), R.id.title));
            // Passing the title as the assertion message names the row that failed.
            assertEquals(titles[i], visibility[i][0], rows.get(i).findViewById(R.id.image).getVisibility());
            assertEquals(titles[i], visibility[i][1], rows.get(i).findViewById(R.id.view).getVisibility());
        }

        // The topic row turns its JSON data into "unit" and "topic" extras for `ContentActivity`,
        // and the extra "x" field must not stop it.
        rows.get(0).performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("DC Circuits", ((Unit) topic.getSerializableExtra("unit")).getName());
        assertEquals("t101", ((Topic) topic.getSerializableExtra("topic")).getId());

        // A news row opens its link in `WebViewActivity`, passing the notification title as well.
        rows.get(1).performClick();
        Intent news = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://news.example/articles/2", news.getStringExtra("url"));
        assertEquals("news", news.getStringExtra("title"));

        // Clicking "promo plain" and "none" must start nothing. One `assertNull` covers both
        // clicks, because an intent from either click would still be pending.
        rows.get(2).performClick();
        rows.get(4).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A promotion that has a link opens it just as news does.
        rows.get(3).performClick();
        assertEquals("https://shop.example", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void freshDatabaseIsVersionTwoAndVersionOneIsUpgradedKeepingRows() {
        // A freshly created database is at version 2 and has a favourite table; the query would
        // throw if that table were missing.
        SQLiteDatabase fresh = new QuartzOpenHelper(app()).getReadableDatabase();
        assertEquals(2, fresh.getVersion());
        fresh.query("favourite", null, null, null, null, null, null).close();
        fresh.close();
        // Deleted so the next open starts from the hand-made version-1 file.
        app().deleteDatabase("quartz.db");

        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("quartz.db"), null);
        // The version-1 schema has no picture or link columns. Opening the file through
        // `FavouriteManager` upgrades it, and the old row survives with both fields read back as
        // empty strings.
        old.execSQL("CREATE TABLE notification( _id INTEGER PRIMARY_KEY, title TEXT, body TEXT,"
                + " type INTEGER, data TEXT, time INTEGER );");
        old.execSQL("INSERT INTO notification (title, body, type, data, time) VALUES ('old', 'kept', 2, '', 7)");
        old.setVersion(1);
        old.close();

        Notification kept = new FavouriteManager(app()).getNotifications().get(0);
        assertEquals("old", kept.title());
        assertEquals("", kept.getPicture());
        assertEquals("", kept.getLink());
    }
}
