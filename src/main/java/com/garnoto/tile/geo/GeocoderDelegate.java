/*
 * Contract for turning coordinates into an Address. The lookup can block, or be delivered
 * asynchronously to a GeoTarget with an optional delay and per-target cancellation.
 */
package com.garnoto.tile.geo;

import android.location.Address;

public interface GeocoderDelegate {

    Address getAddressBlocking(double latitude, double longitude);

    void requestAddress(double latitude, double longitude, GeoTarget target);

    void requestAddressDelayed(double latitude, double longitude, long delay, GeoTarget target);

    void cancelRequest(GeoTarget target);

}
