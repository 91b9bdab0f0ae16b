package com.weltefen.beeadvance.contents;

import android.os.Bundle;

import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;

/**
 * Shows the intro of the topic and unit given as extras; back shows an interstitial when one is
 * ready.
 */
public class ContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        enableHomeButton();
        loadInterstitial();
    }

    @Override
    public void onBackPressed() {
        showInterstitialOrFinish();
    }
}
