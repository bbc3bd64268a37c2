package com.garnoto.tile.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Reads the system Data Saver setting (restricted background data).
 */
public class DataSaverUtils {

    /**
     * True when Data Saver restricts this app's background data. No connectivity service counts
     * as off.
     */
    public static boolean isDataSaverEnabled(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null
                && connectivityManager.getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    public static boolean getDataSaverStatus(Context context) {
        return isDataSaverEnabled(context);
    }

    public boolean isDataSaverOn(Context context) {
        return isDataSaverEnabled(context);
    }
}
