/*
 * Checks the subject list and the content repository against the test `server` inherited from
 * `AppTest`. `embedSubjects` hosts `SubjectsFragment` in a plain `BaseActivity`, and the first
 * test follows a clicked subject into `UnitActivity`. The second test makes requests fail first,
 * so `retryAfterError` has an error screen to act on. The third test gathers every callback result
 * in one list, so the size of that list counts deliveries of either kind.
 */
package com.weltefen.beeadvance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.entity.Content;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.home.subjects.SubjectsFragment;
import com.weltefen.beeadvance.repository.ContentRepository;
import com.weltefen.beeadvance.repository.RemoteContentRepository;
import com.weltefen.beeadvance.units.UnitActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubjectsAndContentsTest extends AppTest {

    /**
     * Adds the fragment to `android.R.id.content` with `commitNow`, so its views exist before this
     * returns and `findViewById` on the host can reach `subjectsView`.
     */
    private static BaseActivity embedSubjects() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SubjectsFragment()).commitNow();
        return host;
    }

    @Test
    public void subjectsSortedByNameOpenTheirUnits() {
        BaseActivity host = embedSubjects();
        RecyclerView list = host.findViewById(R.id.subjectsView);
        // The load is asynchronous, so the rows are read only once the adapter reports at least
        // one item.
        await(() -> list.getAdapter().getItemCount() > 0);

        List<View> rows = rows(list);
        assertEquals(Arrays.asList("Applied Mathematics", "Basic Electrical Engineering", "Engineering Drawing"),
                rows.stream().map(row -> text(row, R.id.name)).collect(Collectors.toList()));
        // After sorting, row 1 is Basic Electrical Engineering, and its description states how
        // many units it has.
        assertEquals("6 units in this subject", text(rows.get(1), R.id.description));

        rows.get(1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UnitActivity.class.getName(), intent.getComponent().getClassName());
        // The clicked subject travels as a Serializable extra under "subject", and the id is that
        // of row 1.
        assertEquals("584aeffe680e951f4818756c", ((Subject) intent.getSerializableExtra("subject")).getId());

        UnitActivity units = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        RecyclerView unitList = units.findViewById(R.id.unitsView);
        // The same intent started for real shows that subject's units, which are eight entries
        // including ad rows, as `UnitsTest` spells out.
        await(() -> unitList.getAdapter().getItemCount() == 8);
    }

    @Test
    public void failedSubjectsLoadShowsErrorAndRetryLoadsAgain() {
        failRequests();
        BaseActivity host = embedSubjects();
        RecyclerView list = host.findViewById(R.id.subjectsView);
        retryAfterError(host.findViewById(R.id.errorContainer), () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void contentsDeliverTheFirstNothingWhenEmptyAndErrorsOnFailure() throws Exception {
        // Content ids and `Error` objects are appended in the order they arrive.
        List<Object> results = new ArrayList<>();
        ContentRepository.ContentCallback callback = new ContentRepository.ContentCallback() {
            public void onContentLoaded(Content content) {
                results.add(content.getId());
            }

            public void onError(Error error) {
                results.add(error);
            }
        };
        RemoteContentRepository.getInstance().loadContents("t101", callback);
        await(() -> results.size() == 1);
        // For t101, only the first content's id is delivered.
        assertEquals("c1011", results.get(0));

        // Topic t102 has no contents. The test waits until its request reaches the server, then
        // pauses 200 ms and drains once more, so that a late callback would show up. The list must
        // still hold only one result, which means neither callback fires for an empty result.
        int requests = server.getRequestCount();
        RemoteContentRepository.getInstance().loadContents("t102", callback);
        await(() -> server.getRequestCount() > requests);
        Thread.sleep(200);
        await(() -> true);
        assertEquals(1, results.size());

        // An id the server does not know arrives through `onError`.
        RemoteContentRepository.getInstance().loadContents("unknown", callback);
        await(() -> results.size() == 2);
        assertEquals(Error.class, results.get(1).getClass());

        // From here on requests fail, so the t101 request that succeeded before now yields an
        // `Error`.
        failRequests();
        RemoteContentRepository.getInstance().loadContents("t101", callback);
        await(() -> results.size() == 3);
        assertEquals(Error.class, results.get(2).getClass());
    }
}
