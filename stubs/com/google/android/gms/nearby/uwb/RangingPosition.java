// Stand-in for com.google.android.gms.nearby.uwb.RangingPosition (Nearby UWB API of Play services,
// not served by Maven Central): distance, and azimuth and elevation where measured (else null).
package com.google.android.gms.nearby.uwb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RangingPosition {
    private final RangingMeasurement distance;
    private final RangingMeasurement azimuth;
    private final RangingMeasurement elevation;

    public RangingPosition(RangingMeasurement distance, RangingMeasurement azimuth, RangingMeasurement elevation) {
        this.distance = distance;
        this.azimuth = azimuth;
        this.elevation = elevation;
    }

    @NonNull
    public RangingMeasurement getDistance() {
        return distance;
    }

    @Nullable
    public RangingMeasurement getAzimuth() {
        return azimuth;
    }

    @Nullable
    public RangingMeasurement getElevation() {
        return elevation;
    }
}
