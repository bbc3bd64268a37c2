/*
 * Holds a fixed, read-only list of preference file names; calling add or remove on it throws
 * UnsupportedOperationException, so changes belong here.
 */
package com.garnoto.tile.common.datastore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface PreferenceFileNames {
   List<String> FILE_NAMES = Collections.unmodifiableList(Arrays.asList(
        "TilePrefs",
        "PrefsTileTips",
        "feature-flags-modified",
        "feature-flags-from-server",
        "PREFS_USER_APP_DATA",
        "smart_alert_trusted_places_save_cache",
        "LocationSharedPrefs",
        "ScanningTrackerSharedPrefs",
        "HealthPrefs"
    ));
}
