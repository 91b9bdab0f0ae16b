/*
 * Submits a new k1 built from each incoming intent to the executor given at construction, and
 * returns a Task that completes with its Integer result.
 */
package com.google.firebase.iid;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

final class l1 implements d0 {
    private final ExecutorService a;

    l1(ExecutorService executorService) {
        this.a = executorService;
    }

    @Override
    public final Task<Integer> a(Intent intent) {
        return Tasks.call(this.a, new k1(intent));
    }
}
