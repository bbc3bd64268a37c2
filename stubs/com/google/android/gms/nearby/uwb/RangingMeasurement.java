// Stand-in for com.google.android.gms.nearby.uwb.RangingMeasurement (Nearby UWB API of Play
// services, not served by Maven Central): one measured value.
package com.google.android.gms.nearby.uwb;

public class RangingMeasurement {
    private final float value;

    public RangingMeasurement(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
