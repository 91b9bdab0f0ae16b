/*
 * Tests `TopicActivity`, `TopicPresenterImpl` and `TopicsViewAdapter` against the test server.
 * `open` puts a `Unit` in the "unit" extra, starts the activity and waits until topics appear.
 * Opening a book is checked through the stub reader singleton `b_2`, which records the last asset
 * and URL it was given. The static `requested` list collects the ad counts the adapter asks for
 * within one test.
 */
package com.weltefen.beeadvance.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.AppTest;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.repository.RemoteContentRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TopicsTest extends AppTest {

    /**
     * `position` is zero-based, so 0 produces the title "Unit 1".
     */
    private static TopicActivity open(String unitId, String name, int position) {
        Unit unit = new Unit();
        unit.setId(unitId);
        unit.setName(name);
        unit.setPosition(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("unit", unit);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.topicsView);
        await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void unitTopicsShowWithTitleAndOpenTheBook() {
        TopicActivity activity = open("584af000680e951f4818756d", "DC Circuits", 0);
        // The title combines the unit number and its topic count, and the subtitle is the unit
        // name.
        assertEquals("Unit 1 | 5 topics", activity.getSupportActionBar().getTitle());
        assertEquals("DC Circuits", activity.getSupportActionBar().getSubtitle());

        List<View> rows = rows(activity.findViewById(R.id.topicsView));
        assertEquals(Arrays.asList("Ohm's Law", "Kirchhoff's Laws", "Series Circuits", "Parallel Circuits", null,
                "Superposition"), rows.stream().map(row -> text(row, R.id.name)).collect(Collectors.toList()));
        assertEquals(Arrays.asList("V equals IR", "currents and voltages", "one pathfor current", "many paths", null,
                "one source at a time"), rows.stream().map(row -> text(row, R.id.description)).collect(Collectors.toList()));
        // After four topics, index 4 is an ad row.
        assertNotNull(rows.get(4).findViewById(R.id.ad_view));

        // The reader performs no action here; the asserts read back what the click handed to
        // `b_2`.
        rows.get(0).performClick();
        assertEquals("bee.json", com.folioreader.b_2.b().openedAsset);
        assertEquals("https://ebooks.example/epub/books/basic-electrical-engineering/ohm-s-law",
                com.folioreader.b_2.b().openedUrl);
    }

    @Test
    public void oneTopicTakesTheSingularTitle() {
        TopicActivity activity = open("584af001680e951f4818756e", "AC Circuits", 1);
        assertEquals("Unit 2 | 1 topic", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void presenterRejectsMissingUnitsWithoutAskingTheServer() {
        List<String> errors = new ArrayList<>();
        TopicView view = new TopicView() {
            public void showTopics(List<Topic> topics) {
            }

            public void setPresenter(TopicPresenter presenter) {
            }

            public void showErrorMessage(String errorMessage) {
                errors.add(errorMessage);
            }

            public void setProgressVisible(boolean visible) {
            }
        };
        // The request count is captured so the test can prove that neither call reached the
        // server.
        int requests = server.getRequestCount();
        TopicPresenterImpl presenter = new TopicPresenterImpl(view, RemoteContentRepository.getInstance());
        // A null unit and a unit with an empty id give different messages, in call order, both
        // reported through `showErrorMessage`.
        presenter.loadTopics(null);
        Unit unit = new Unit();
        unit.setId("");
        presenter.loadTopics(unit);
        assertEquals(Arrays.asList("Not a valid unit!", "Invalid unit!"), errors);
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void failedLoadShowsErrorAndRetryReloadsTheUnit() {
        failRequests();
        Unit unit = new Unit();
        unit.setId("584af001680e951f4818756e");
        unit.setName("AC Circuits");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("unit", unit);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.topicsView);
        // The AC Circuits unit has a single topic, Phasors, which appears after the retry.
        retryAfterError(activity.findViewById(R.id.errorContainer), () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Phasors", text(rows(list).get(0), R.id.name));
    }

    /**
     * The list is static, so it keeps entries from earlier tests and is cleared at the start of
     * the test that uses it.
     */
    private static final List<Integer> requested = new ArrayList<>();

    @Test
    public void adEntriesEveryFourTopicsAndAdsRequestedBeyondTheFirstTwo() {
        requested.clear();
        List<Topic> topics = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            topics.add(new Topic());
        }
        // The anonymous subclass overrides `loadAds` to record each requested count.
        TopicsViewAdapter adapter = new TopicsViewAdapter(RuntimeEnvironment.getApplication(), topics, topic -> { }) {
            @Override
            public void loadAds(int count) {
                requested.add(count);
            }
        };
        // Calling `updateItems` twice must not insert ads twice. Twenty topics become 25 entries,
        // one ad after every four topics.
        adapter.updateItems();
        adapter.updateItems();

        assertEquals(25, topics.size());
        for (int ad = 0; ad < 5; ad++) {
            // Ad k sits at index 4 + 5k, for example index 9 for k = 1, and holds its ordinal k as
            // its position.
            Topic entry = topics.get(4 + ad * 5);
            assertEquals(true, entry.hasAd());
            assertEquals(ad, entry.getPosition());
        }
        // Over both updates, the adapter asked for ads three times, with counts 2, 3 and 3 in that
        // order.
        assertEquals(Arrays.asList(2, 3, 3), requested);
    }
}
