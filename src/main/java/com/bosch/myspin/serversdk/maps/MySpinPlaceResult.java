/*
 * Holds the name, address and position of one place found by a search; the protected constructor
 * stores the three values as given, with no checks, and logs them.
 */
package com.bosch.myspin.serversdk.maps;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * Defines a place that has been found with a MySpinLatLng.
 */

public class MySpinPlaceResult {
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Maps;
    private String address;
    private MySpinLatLng location;
    private String name;

    protected MySpinPlaceResult(String name, String address, MySpinLatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
        // String concatenation writes any null argument as "null" in this log line.
        Logger.a(logComponent, "MySpinPlaceResult/create(" + name + ", " + address + ", " + location + ")");
    }
}
