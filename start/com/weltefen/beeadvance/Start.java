// Starts the app as Android does, in its host Robolectric, with the content server stand-in running:
// QuartzApplication, the launcher SplashActivity, its 2000 ms splash, then MainActivity; prints what
// the main screen shows. Run: mvn -q test -Dtest=Start
package com.weltefen.beeadvance;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weltefen.beeadvance.home.MainActivity;
import com.weltefen.beeadvance.server.ContentServer;
import com.weltefen.beeadvance.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        RecyclerView units = main.findViewById(R.id.unitsView);
        for (int i = 0; i < 100 && units.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }

        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // Lays the list out tall enough for every row, as a long screen would show it.
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 1080, 10000);
        for (int i = 0; i < units.getChildCount(); i++) {
            View row = units.getChildAt(i);
            TextView name = row.findViewById(R.id.name);
            TextView description = row.findViewById(R.id.description);
            System.out.println(name == null ? "  [ad]" : "  " + name.getText() + "  " + description.getText());
        }
    }
}
