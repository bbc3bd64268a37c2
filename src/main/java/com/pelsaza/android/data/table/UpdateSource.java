/*
 * Source-retained int codes for where data came from: local (0), location-history endpoint (1) or
 * last-place-seen endpoint (2).
 */
package com.pelsaza.android.data.table;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateSource {
    int LOCAL = 0;
    int LOCATION_HISTORY_ENDPOINT = 1;
    int LAST_PLACE_SEEN_ENDPOINT = 2;
}
