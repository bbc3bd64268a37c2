// Stand-in for com.google.android.libraries.places.compat.Places (Places compatibility library,
// not served by Maven Central): the factory the DI modules call.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context, PlacesOptions options) {
        return new GeoDataClient();
    }
}
