// Stand-in for Firebase Instance ID's internal task that handles one intent. No Firebase service runs
// here to handle it, so the task answers 0.
package com.google.firebase.iid;

import android.content.Intent;

import java.util.concurrent.Callable;

final class k1 implements Callable<Integer> {
    private final Intent intent;

    k1(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Integer call() {
        return 0;
    }
}
