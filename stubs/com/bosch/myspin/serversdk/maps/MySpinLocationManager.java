// Stand-in for com.bosch.myspin.serversdk.maps.MySpinLocationManager (mySPIN server SDK, not
// served by Maven Central): keeps the map's position provider and whether the own location is
// shown.
package com.bosch.myspin.serversdk.maps;

public class MySpinLocationManager {
    private MySpinMapPositionProvider mapLocationProvider;
    private boolean myLocationEnabled;

    public void setMapLocationProvider(MySpinMapPositionProvider provider) {
        this.mapLocationProvider = provider;
    }

    public MySpinMapPositionProvider getMapLocationProvider() {
        return mapLocationProvider;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
