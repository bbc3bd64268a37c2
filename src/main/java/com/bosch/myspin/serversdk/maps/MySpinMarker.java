package com.bosch.myspin.serversdk.maps;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * A marker on the MySpinMap.
 */
public class MySpinMarker {
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Maps;
    private MySpinLatLng position;
    private int markerId;

    /**
     * Sets the MySpinLatLng position at which the marker will be placed.
     * @param position the new position of the marker
     */
    public void setPosition(MySpinLatLng position) {
        // A null position skips the script update but still clears the stored position, so the
        // marker on the map keeps its old place.
        if (position != null) {
            MySpinJavaScriptHandler.G("javascript:mySpinMarkerPosition(" + markerId + ", " + position.getLatitude() + ", " + position.getLongitude() + ")");
        }
        this.position = position;
    }
}
