package com.bosch.myspin.serversdk.maps;

/**
 * The camera position that is located at the center of the projection.
 */
public class MySpinCameraPosition {
    private final MySpinLatLng target;
    private final float zoom;
    private final float tilt;
    private final float bearing;

    /**
     * All four values are final and set only here; no range checks are applied.
     */
    protected MySpinCameraPosition(MySpinLatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
