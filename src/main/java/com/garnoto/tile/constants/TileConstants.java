package com.garnoto.tile.constants;

import java.util.Collections;
import java.util.List;

public interface TileConstants {

    enum EndpointType {
        DEVELOPMENT,
        PRODUCTION,
        BETA,
        ALPHA
    }

    Integer defaultCount= 5;
    /**
     * singletonList is immutable, so adding to it throws UnsupportedOperationException.
     */
    List<String> excludedBrands = Collections.singletonList("BOSE");

    /**
     * Foreground location: fine and coarse.
     */
    String[] LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Background location, asked for once the foreground permission is held (Android 11 and up).
     */
    String[] BACKGROUND_LOCATION_PERMISSIONS = {
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

}
