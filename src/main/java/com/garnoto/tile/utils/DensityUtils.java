/*
 * Maps the display density to a bucket name using inclusive upper bounds: exactly 2.0 is xhdpi,
 * 2.625 is xxhdpi and anything above 3.0 is xxxhdpi.
 */
package com.garnoto.tile.utils;

import android.content.Context;

public class DensityUtils {

    public static String getDensityBucket(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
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
}
