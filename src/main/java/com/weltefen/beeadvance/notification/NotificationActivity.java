/*
 * Opens a screen showing the activity_notification layout; it is the target of taps on the
 * notifications that MlaFirebaseMessagingService posts.
 */
package com.weltefen.beeadvance.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weltefen.beeadvance.R;

public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
