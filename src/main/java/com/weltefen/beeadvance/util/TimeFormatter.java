package com.weltefen.beeadvance.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.weltefen.beeadvance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeFormatter {

    private static final Pattern IMAGE = Pattern.compile("<img[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    /** The time relative to now, as "updated 5 minutes ago". */
    public static String formatTime(Context context, long time) {
        return context.getString(R.string.time_updated, DateUtils.getRelativeTimeSpanString(time,
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
    }

    /** An RSS pubDate (RFC 822) in milliseconds; 0 when it can't be read. */
    public static long formatDate(String pubDate) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(pubDate).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The address of the first image in an HTML text, or null when it has none. */
    public static String extractImageUrl(String html) {
        Matcher matcher = IMAGE.matcher(html == null ? "" : html);
        return matcher.find() ? matcher.group(1) : null;
    }
}
