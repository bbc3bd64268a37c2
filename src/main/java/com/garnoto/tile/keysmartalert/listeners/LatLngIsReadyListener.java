/*
 * Callback for an asynchronous coordinate lookup: it receives either the resolved LatLng or a
 * failure signal.
 */
package com.garnoto.tile.keysmartalert.listeners;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngIsReadyListener {
    void onLatLngReady(LatLng latLng);

    void onFailure();
}
