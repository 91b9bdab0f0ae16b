/*
 * Robolectric tests of start-up and the main screen. The application's start-up is checked for its
 * messaging topic and reader configuration. The splash screen goes immersive and hands over to the
 * main screen about two seconds later. The main screen has three titled tabs whose fragments all
 * attach. The options menu items are checked by the intents they start, including a mail chooser
 * that appears only once some app handles mailto. The last test checks that home finishes the unit
 * screen.
 */
package com.weltefen.beeadvance;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weltefen.beeadvance.about.AboutActivity;
import com.weltefen.beeadvance.home.MainActivity;
import com.weltefen.beeadvance.home.favourite.FavouriteFragment;
import com.weltefen.beeadvance.home.news.NewsFragment;
import com.weltefen.beeadvance.notification.NotificationActivity;
import com.weltefen.beeadvance.splash.SplashActivity;
import com.weltefen.beeadvance.units.UnitActivity;
import com.weltefen.beeadvance.units.UnitFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchAndMainScreenTest extends AppTest {

    @Test
    public void applicationConfiguresReaderAndSubscribes() {
        // Robolectric has run QuartzApplication.onCreate as Android does.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("quartz"));
        // The reader's shared instance and the configuration saved for the app both carry the
        // VERTICAL_AND_HORIZONTAL direction, and a favourite listener is in place for the
        // favourites test to use.
        com.folioreader.b_2 reader = com.folioreader.b_2.b();
        assertEquals(com.folioreader.a_2.b_2.VERTICAL_AND_HORIZONTAL, reader.config.direction);
        assertNotNull(reader.favouriteListener);
        assertEquals(com.folioreader.a_2.b_2.VERTICAL_AND_HORIZONTAL,
                com.folioreader.util.a_2.a(RuntimeEnvironment.getApplication()).direction);
    }

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        int flags = splash.findViewById(R.id.fullscreen_content).getSystemUiVisibility();
        // Masks the flags so only the immersive sticky bit is compared; other full-screen flags
        // may be set alongside it.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Nothing starts during create; the hand-over is a task posted on the paused main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The delay is the last scheduled task's time minus the current uptime. The window of 1900
        // to 2000 ms allows for time already spent in create.
        long delay = shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("main opens about 2000 ms later, not " + delay, delay > 1900 && delay <= 2000);

        // Advancing the looper by 2000 ms runs the posted task, which starts the main screen and
        // finishes the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenHasThreeTabsAndReaderErrorLandsOnFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Read", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorite", tabs.getTabAt(1).getText().toString());
        assertEquals("News", tabs.getTabAt(2).getText().toString());
        assertNotNull(main.getSupportActionBar());

        ViewPager pager = main.findViewById(R.id.container);
        // An offscreen limit of 2 keeps all three pages alive, so after idling, the fragment
        // manager holds a unit, a favourite and a news fragment.
        assertEquals(2, pager.getOffscreenPageLimit());
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UnitFragment));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FavouriteFragment));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment));

        // The test expects the pager at index 1, the Favorite tab, after this call on the error
        // listener.
        com.folioreader.b_2.b().errorListener.a("broken book", new Exception());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void optionsMenuItemsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Invite wraps a plain-text share in a chooser titled "Share via"; the text is read from
        // the inner intent in EXTRA_INTENT.
        shadowOf(main).clickMenuItem(R.id.invite);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Inviting you to contribute on Basic Electrical Engineering app"
                + "\nJoin me : https://play.google.com/store/apps/details?id=com.weltefen.beeadvance",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // More starts a view intent on a fixed address.
        shadowOf(main).clickMenuItem(R.id.more);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", more.getDataString());

        shadowOf(main).clickMenuItem(R.id.notifications);
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // About is then built from the started intent itself, and its version view shows the test
        // build's version name, 1.0.
        shadowOf(main).clickMenuItem(R.id.about);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("1.0", ((TextView) aboutActivity.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void feedbackOpensMailChooserOnlyWhenAppHandlesMailto() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.feedback);
        // With no app handling mailto, feedback starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registers a made-up composer activity with a SENDTO filter for the mailto scheme in the
        // shadow package manager, so a mailto intent now resolves to a handler.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        shadowOf(main).clickMenuItem(R.id.feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail goes through a "Send email" chooser, and its data is a mailto address whose
        // query starts with the subject Feedback.
        assertTrue(mail.getDataString().startsWith("mailto:feedback@example.com?subject=Feedback"));
    }

    @Test
    public void homeActsAsBackAndFragmentSharesTheAppText() {
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class).setup().get();
        // The unit screen hosts its UnitFragment in the container with id fragment.
        UnitFragment fragment = (UnitFragment) units.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // shareApp starts a chooser like the invite item; the share text sits in its inner intent.
        fragment.shareApp();
        Intent share = shadowOf(units).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Inviting you to contribute on"));

        // Clicking the home item finishes the activity, as back would.
        shadowOf(units).clickMenuItem(android.R.id.home);
        assertTrue(units.isFinishing());
    }
}
