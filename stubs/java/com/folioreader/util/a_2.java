// Stand-in for the e-book reader fork's configuration store: saves the configuration in and reads
// it back from SharedPreferences.
package com.folioreader.util;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    private static final String PREFERENCES = "folio_config";
    private static final String DIRECTION = "direction";

    /** The saved configuration, or null when none was saved. */
    public static com.folioreader.a_2 a(Context context) {
        String direction = preferences(context).getString(DIRECTION, null);
        if (direction == null) {
            return null;
        }
        return new com.folioreader.a_2().a(com.folioreader.a_2.b_2.valueOf(direction));
    }

    /** Saves the configuration. */
    public static void a(Context context, com.folioreader.a_2 config) {
        preferences(context).edit().putString(DIRECTION, config.direction.name()).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
