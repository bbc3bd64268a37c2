// Stand-in for com.google.android.gms.nearby.uwb.RangingCapabilities (Nearby UWB API of Play
// services, not served by Maven Central).
package com.google.android.gms.nearby.uwb;

public class RangingCapabilities {
    private final boolean supportsDistance;
    private final boolean supportsAzimuthalAngle;
    private final boolean supportsElevationAngle;

    public RangingCapabilities(boolean supportsDistance, boolean supportsAzimuthalAngle, boolean supportsElevationAngle) {
        this.supportsDistance = supportsDistance;
        this.supportsAzimuthalAngle = supportsAzimuthalAngle;
        this.supportsElevationAngle = supportsElevationAngle;
    }

    public boolean supportsDistance() {
        return supportsDistance;
    }

    public boolean supportsAzimuthalAngle() {
        return supportsAzimuthalAngle;
    }

    public boolean supportsElevationAngle() {
        return supportsElevationAngle;
    }
}
