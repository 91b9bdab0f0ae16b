/*
 * Builds the main screen: a toolbar, a tab strip and a three-page pager showing units, favourites
 * and news. The tabs are linked to the pager so their titles come from the adapter, and the pager
 * keeps all pages alive once created. A callback registered through b_2 rebuilds the pager and
 * jumps to the Favorite page when it fires. The options menu opens other screens or calls helpers
 * inherited from BaseActivity.
 */
package com.weltefen.beeadvance.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.folioreader.b_2;
import com.google.android.material.tabs.TabLayout;
import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.about.AboutActivity;
import com.weltefen.beeadvance.home.favourite.FavouriteFragment;
import com.weltefen.beeadvance.home.news.NewsFragment;
import com.weltefen.beeadvance.notification.NotificationActivity;
import com.weltefen.beeadvance.units.UnitFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager mViewPager = findViewById(R.id.container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only the current fragment is resumed.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // getItem and getPageTitle must use the same position order (0 Read, 1 Favorite, 2
                // News), and any position above 1 falls to the News branch.
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return UnitFragment.newInstance();
                }
                if (position == 1) {
                    return FavouriteFragment.newInstance();
                }
                return NewsFragment.newInstance();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "Read";
                }
                if (position == 1) {
                    return "Favorite";
                }
                return "News";
            }
        };
        mViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 on each side of the current page keeps every fragment
        // attached, so swiping never recreates them.
        mViewPager.setOffscreenPageLimit(2);
        b_2.b().a((errMsg, exp) -> {
            // Clears the pager's child views and reattaches the same adapter, then selects
            // position 1, the Favorite page.
            mViewPager.removeAllViews();
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(1);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        // Ids not listed here fall through without action, and every item, handled or not, is
        // still passed to the superclass for the return value.
        switch (item.getItemId()) {
            case R.id.invite:
                shareApp();
                break;
            case R.id.more:
                openDeveloperPage();
                break;
            case R.id.about:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback:
                sendFeedbackEmail();
                break;
            case R.id.notifications:
                intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
