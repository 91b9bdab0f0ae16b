/*
 * Robolectric tests of favourites. Calls on the reader's favourite listener are checked against
 * the favourite store and the Favorite tab, including its empty view. Other tests check that
 * destroying the main screen unregisters its tab fragments from EventBus and that the store lists
 * newest first. Tapping a favourite either opens the topic intro, with unit and subject taken from
 * the topic, or starts no activity and opens the book page. The intro shows the topic number as
 * its position plus one.
 */
package com.weltefen.beeadvance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.contents.ContentActivity;
import com.weltefen.beeadvance.database.FavouriteManager;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.home.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends AppTest {

    /**
     * A book page address. The first test expects the stored favourite to take the last path
     * segment, with its slash, as id ("/ohm-s-law") and the whole address as description.
     */
    private static final String PAGE = "https://ebooks.example/epub/books/basic-electrical-engineering/ohm-s-law";

    /**
     * A new manager is built on each call; the tests rely on each new one seeing what earlier ones
     * wrote.
     */
    private static FavouriteManager manager() {
        return new FavouriteManager(RuntimeEnvironment.getApplication());
    }

    /**
     * Every topic built here shares one unit id and has no photo; subject is null for the entries
     * that stand for a book page.
     */
    private static Topic topic(String id, String name, String subject, String description) {
        Topic topic = new Topic();
        topic.setId(id);
        topic.setName(name);
        topic.setSubject(subject);
        topic.setUnit("584af000680e951f4818756d");
        topic.setDescription(description);
        return topic;
    }

    @Test
    public void readerMarksShowInFavouritesTabAndUnmarksLeaveIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.favouriteView);
        View empty = ((View) list.getParent()).findViewById(R.id.emptyView);
        // The empty view shows because the test begins with no favourites stored.
        assertEquals(View.VISIBLE, empty.getVisibility());

        com.folioreader.b_2.d_2 reader = com.folioreader.b_2.b().favouriteListener;
        i.c.a.a.k page = new i.c.a.a.k(PAGE, "Ohm's Law");
        reader.c(page);
        assertTrue(reader.b(page));
        // get(0) is the newest favourite, so this reads the entry just written.
        Topic stored = manager().getFavourites().get(0);
        assertEquals("/ohm-s-law", stored.getId());
        assertEquals("Ohm's Law", stored.getName());
        assertEquals(PAGE, stored.getDescription());
        assertEquals(View.GONE, empty.getVisibility());
        // rows lays the list out tall enough for every row, so row 0 exists and its name can be
        // read.
        assertEquals("Ohm's Law", text(rows(list).get(0), R.id.name));

        reader.a(page);
        assertFalse(reader.b(page));
        // With the only favourite gone, the adapter holds no rows and the empty view shows again.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /**
     * Idling the main looper lets the pager attach its fragments, so at least one is registered on
     * the default EventBus. After destroy, none may remain registered.
     */
    @Test
    public void closedMainScreenTabsStopTakingRefreshEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(tabs.stream().anyMatch(EventBus.getDefault()::isRegistered));
        controller.destroy();
        assertFalse(tabs.stream().anyMatch(EventBus.getDefault()::isRegistered));
    }

    @Test
    public void favouritesAreNewestFirstAndDuplicatesReadAsNotFavourite() {
        // B is inserted after A, so reading newest first puts B at index 0.
        manager().insertFavourite(topic("/a", "A", null, "a"));
        manager().insertFavourite(topic("/b", "B", null, "b"));
        List<Topic> favourites = manager().getFavourites();
        assertEquals("B", favourites.get(0).getName());
        assertEquals("A", favourites.get(1).getName());
        assertTrue(manager().isFavourite("/a"));

        // A second insert of "/a" makes isFavourite read false for it, and after removing "/a"
        // exactly one favourite is left.
        manager().insertFavourite(topic("/a", "A", null, "a"));
        assertFalse(manager().isFavourite("/a"));
        manager().removeFavourite("/a");
        assertEquals(1, manager().getFavourites().size());
    }

    @Test
    public void tapOpensTopicIntroWithNamesFromDescriptionOrTheBook() {
        // Inserted in the order book page, t102, t101; newest first, the rows read t101, t102,
        // then the book page.
        manager().insertFavourite(topic("/ohm-s-law", "Ohm's Law", null, PAGE));
        manager().insertFavourite(topic("t102", "Kirchhoff's Laws", "584aeffe680e951f4818756c", "DC Circuits"));
        manager().insertFavourite(topic("t101", "Ohm's Law", "584aeffe680e951f4818756c",
                "DC Circuits\nBasic Electrical Engineering"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> rows = rows(main.findViewById(R.id.favouriteView));

        // t101's description has two lines: the first becomes the unit name and the second the
        // subject name. The unit id comes from the topic's unit field, and the topic itself is
        // passed as "topic".
        rows.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("DC Circuits", ((Unit) intent.getSerializableExtra("unit")).getName());
        assertEquals("584af000680e951f4818756d", ((Unit) intent.getSerializableExtra("unit")).getId());
        assertEquals("Basic Electrical Engineering", ((Subject) intent.getSerializableExtra("subject")).getName());
        assertEquals("t101", ((Topic) intent.getSerializableExtra("topic")).getId());

        // t102's description has only the unit line, yet the subject still arrives named Basic
        // Electrical Engineering.
        rows.get(1).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals("DC Circuits", ((Unit) intent.getSerializableExtra("unit")).getName());
        assertEquals("Basic Electrical Engineering", ((Subject) intent.getSerializableExtra("subject")).getName());

        // The book-page favourite starts no activity. Instead the shared instance records the
        // asset bee.json and an address that keeps the page's book path under a different host.
        rows.get(2).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("bee.json", com.folioreader.b_2.b().openedAsset);
        assertEquals("https://library.example/epub/books/basic-electrical-engineering/ohm-s-law",
                com.folioreader.b_2.b().openedUrl);
    }

    /**
     * Builds the topic intro for a topic at the given list position, with a unit that has only a
     * name.
     */
    private static ContentActivity intro(int position) {
        Topic topic = topic("t103", "Series Circuits", "584aeffe680e951f4818756c", "One path for current");
        topic.setPosition(position);
        Unit unit = new Unit();
        unit.setName("DC Circuits");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("topic", topic).putExtra("unit", unit);
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    @Test
    public void topicIntroShowsNumberedTopicAndBackFinishesWithoutAd() {
        ContentActivity activity = intro(2);
        assertEquals("Series Circuits", ((TextView) activity.findViewById(R.id.topic)).getText().toString());
        assertEquals("DC Circuits", ((TextView) activity.findViewById(R.id.unit)).getText().toString());
        // The number shown is position plus one: position 2 reads "3".
        assertEquals("3", ((TextView) activity.findViewById(R.id.topicNumber)).getText().toString());
        assertEquals("One path for current", ((TextView) activity.findViewById(R.id.description)).getText().toString());

        // With no ad shown, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topicIntroWithoutPositionHasNoNumber() {
        // With position -1, both the number and the description views stay empty.
        ContentActivity activity = intro(-1);
        assertEquals("", ((TextView) activity.findViewById(R.id.topicNumber)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.description)).getText().toString());
    }
}
