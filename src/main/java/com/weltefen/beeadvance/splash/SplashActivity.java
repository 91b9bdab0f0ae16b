/*
 * Shows a full-screen splash whose content pulses in opacity, then after two seconds opens
 * MainActivity and closes itself. onCreate sets the layout, hides the system bars, posts the
 * launch runnable on the handler and starts the animation. onDestroy removes that runnable from
 * the same handler.
 */
package com.weltefen.beeadvance.splash;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.home.MainActivity;

public class SplashActivity extends Activity {

    /**
     * A handler to launch the main activity after specified delay
     */
    private final Handler handler = new Handler();
    /**
     * Calling finish after starting MainActivity removes the splash from the back stack, so Back
     * from the main screen does not return here.
     */
    private final Runnable launchMainRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    private void startPulseAnimation(View splashContent) {
        PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat("alpha", 0.5f);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(splashContent, fadeOut);
        animator.setDuration(1000);
        // A single value animates alpha from its current value to 0.5. With REVERSE and INFINITE
        // repeats, it fades down over 1000 ms, comes back up over 1000 ms, and repeats while the
        // activity lives.
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);

        animator.start();
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        View splashContent = findViewById(R.id.fullscreen_content);
        // Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe shows them only
        // briefly.
        splashContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        handler.postDelayed(launchMainRunnable, 2000);

        startPulseAnimation(splashContent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay opens nothing.
        handler.removeCallbacks(launchMainRunnable);
        super.onDestroy();
    }
}
