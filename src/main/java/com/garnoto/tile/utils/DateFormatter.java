package com.garnoto.tile.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Formats timestamps (ms since the epoch) for display in the device's locale and settings.
 */
public class DateFormatter {

    public final Context context;

    @Inject
    public DateFormatter(Context context) {
        this.context = context;
    }

    /**
     * Time of day only, in the device's 12 or 24 hour setting.
     */
    public String formatTime(long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Date only.
     */
    public String format(long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_DATE);
    }

    /**
     * UTC in ISO 8601 with milliseconds, for example 2020-01-31T13:45:00.000Z.
     */
    public String getIso8601Format(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
