/*
 * Shows the activity_topic layout and turns on the home button that BaseActivity provides; it adds
 * no other behaviour.
 */
package com.weltefen.beeadvance.topics;

import android.os.Bundle;

import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;

public class TopicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        enableHomeButton();
    }
}
