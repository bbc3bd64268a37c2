/*
 * Gathers place results in one list that starts empty and keeps insertion order.
 */
package com.bosch.myspin.serversdk.maps;

import com.bosch.myspin.serversdk.utils.Logger;

import java.util.ArrayList;

/**
 * Provides a list of MySpinPlaceResult results.
 */

public class MySpinPlaces {
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Maps;
    private ArrayList<MySpinPlaceResult> results = new ArrayList<MySpinPlaceResult>();

    protected void addResult(MySpinPlaceResult place) {
        // ArrayList accepts duplicates and null, so nothing is filtered here.
        results.add(place);
    }

    protected ArrayList<MySpinPlaceResult> getResults() {
        // Returns the list itself, so caller changes alter these results.
        return results;
    }
}
