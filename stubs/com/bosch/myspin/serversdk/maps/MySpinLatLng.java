// Stand-in for com.bosch.myspin.serversdk.maps.MySpinLatLng (mySPIN server SDK, not served by
// Maven Central): a latitude and longitude.
package com.bosch.myspin.serversdk.maps;

import android.location.Location;

public class MySpinLatLng {
    private final double latitude;
    private final double longitude;

    public MySpinLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public MySpinLatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "MySpinLatLng(" + latitude + ", " + longitude + ")";
    }
}
