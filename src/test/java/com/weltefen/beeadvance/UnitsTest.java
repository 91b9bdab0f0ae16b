/*
 * Checks how `UnitActivity` lays out and opens units, using the test server's data. Started with
 * no intent extras, it still loads eight entries: six units in position order, with an ad row
 * after the third unit and another after the sixth. Clicking a unit starts `TopicActivity` with
 * the unit and its subject. A failed first load must recover through the retry shared by all these
 * tests.
 */
package com.weltefen.beeadvance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.topics.TopicActivity;
import com.weltefen.beeadvance.units.UnitActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UnitsTest extends AppTest {

    @Test
    public void unitsShowInFixedOrderWithAdsAndOpenTheirTopics() {
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.unitsView);
        await(() -> list.getAdapter().getItemCount() > 0);

        List<View> rows = rows(list);
        assertEquals(Arrays.asList("DC Circuits", "AC Circuits", "Three Phase Systems", null,
                "Measuring Instruments", "Electromagnetism", "Electrical Machines", null),
                rows.stream().map(row -> text(row, R.id.name)).collect(Collectors.toList()));
        // Units are numbered from 1, and a count of one takes the singular "topic", as in "Unit -
        // 2 | 1 topic".
        assertEquals(Arrays.asList("Unit - 1 | 5 topics", "Unit - 2 | 1 topic", "Unit - 3 | 3 topics", null,
                "Unit - 4 | 2 topics", "Unit - 5 | 4 topics", "Unit - 6 | 6 topics", null),
                rows.stream().map(row -> text(row, R.id.description)).collect(Collectors.toList()));
        assertNotNull(rows.get(3).findViewById(R.id.ad_view));
        assertEquals("Units", activity.getSupportActionBar().getTitle());
        // The progress view must be hidden once the list has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // Row 4 holds the fourth unit, because the ad at index 3 shifts the later rows. Its `Unit`
        // keeps the zero-based position 3, which is shown as "Unit - 4".
        rows.get(4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        Unit unit = (Unit) intent.getSerializableExtra("unit");
        assertEquals("584af004680e951f4818757b", unit.getId());
        assertEquals(3, unit.getPosition());
        // The subject id is passed on next to the unit, so `TopicActivity` has both.
        assertEquals("584aeffe680e951f4818756c", ((Subject) intent.getSerializableExtra("subject")).getId());
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoadsAgain() {
        failRequests();
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.unitsView);
        // After the retry, all eight entries are expected, ad rows included.
        retryAfterError(activity.findViewById(R.id.errorContainer), () -> list.getAdapter().getItemCount() == 8);
    }
}
