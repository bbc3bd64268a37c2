package com.garnoto.tile.utils;

import android.content.res.Resources;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Display facts sent with API requests: the screen density bucket and the current locale.
 */
public class DisplayUtils {

    @Inject
    public DisplayUtils() {
    }

    /**
     * The density bucket of the device screen, for example "xhdpi". Each threshold is an
     * inclusive upper bound, as in DensityUtils.
     */
    public String getDisplayDensityName() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (density <= 0.75f) {
            return "ldpi";
        } else if (density <= 1.0f) {
            return "mdpi";
        } else if (density <= 1.5f) {
            return "hdpi";
        } else if (density <= 2.0f) {
            return "xhdpi";
        } else if (density <= 3.0f) {
            return "xxhdpi";
        } else {
            return "xxxhdpi";
        }
    }

    public String getDensity() {
        return getDisplayDensityName();
    }

    /**
     * BCP 47 form, for example "en-US".
     */
    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
