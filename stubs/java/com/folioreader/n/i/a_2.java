// Stand-in for the e-book reader fork's application-context holder.
package com.folioreader.n.i;

import android.content.Context;

public class a_2 {
    public static Context context;

    public static void a(Context applicationContext) {
        context = applicationContext;
    }
}
