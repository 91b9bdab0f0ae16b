// Stand-in for Firebase Instance ID's internal intent handler type, which l1 implements.
package com.google.firebase.iid;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

interface d0 {
    Task<Integer> a(Intent intent);
}
