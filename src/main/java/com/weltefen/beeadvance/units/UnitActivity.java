/*
 * Shows the activity_unit layout and turns on the home button that BaseActivity provides; it adds
 * no other behaviour.
 */
package com.weltefen.beeadvance.units;

import android.os.Bundle;

import com.weltefen.beeadvance.BaseActivity;
import com.weltefen.beeadvance.R;

public class UnitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit);
        enableHomeButton();
    }
}
