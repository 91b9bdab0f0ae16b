package com.weltefen.beeadvance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.server.ContentServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app under Robolectric with the content server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static MockWebServer server;

    @Before
    public void serveContent() throws IOException {
        if (server == null) {
            server = ContentServer.start();
        }
        server.setDispatcher(new ContentServer());
    }

    /** Every request fails as with an unreachable host. */
    protected static void failRequests() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
    }

    /** Every request is answered with this status and no body. */
    protected static void failRequests(int status) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(status);
            }
        });
    }

    /**
     * Waits for the error view of a failed load, serves again, taps retry: the view hides and the
     * load is made again.
     */
    protected static void retryAfterError(View error, BooleanSupplier loaded) {
        await(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(text(error, R.id.message).isEmpty());
        server.setDispatcher(new ContentServer());
        error.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, error.getVisibility());
        await(loaded);
    }

    /** Runs the main looper until the condition holds (responses arrive on it). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The list's rows, laid out as on a screen tall enough for all of them. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of the row's view with this id, or null for a row without it (an ad row). */
    protected static String text(View row, int id) {
        android.widget.TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
