/*
 * Shows the installed package's version name on the about screen, read from the package manager
 * when the activity is created.
 */
package com.weltefen.beeadvance.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;

/**
 * Shows the app's version.
 */
public class AboutActivity extends BaseActivity {

    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        enableHomeButton();
        try {
            // Looks up the app's own package with no flags; if that throws NameNotFoundException,
            // the stack trace is printed and the text keeps whatever the layout gave it.
            version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
