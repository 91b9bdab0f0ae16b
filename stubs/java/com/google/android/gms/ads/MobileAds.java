// Stand-in for the AdMob SDK (com.google.android.gms.ads), which is not served: no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
