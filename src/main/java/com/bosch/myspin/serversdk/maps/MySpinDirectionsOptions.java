package com.bosch.myspin.serversdk.maps;

import java.util.ArrayList;

/**
 * Defines options for a route.
 * Use this class to configure the waypoints and the icon of a route.
 */
public class MySpinDirectionsOptions {

    private MySpinBitmapDescriptor icon;
    private ArrayList<MySpinLatLng> waypoints;

    /**
     * May be null; addRoute then sends an empty waypoint array.
     */
    public ArrayList<MySpinLatLng> getWaypoints() {
        return waypoints;
    }

    /**
     * A null icon makes addRoute pass an empty string instead.
     */
    public MySpinBitmapDescriptor getIcon() {
        return icon;
    }
}
