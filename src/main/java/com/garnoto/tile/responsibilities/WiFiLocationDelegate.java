/*
 * Gives the stored location of the current Wi-Fi network, forwards Wi-Fi listener registration,
 * and takes location updates for recording; WiFiLocationManager implements it.
 */
package com.garnoto.tile.responsibilities;

import android.location.Location;

import com.garnoto.tile.listeners.WiFiListener;
import com.garnoto.tile.tables.WiFiLocation;

public interface WiFiLocationDelegate {
    WiFiLocation getCurrentWiFiLocation();

    void addWiFiListener(WiFiListener listener);

    void removeWiFiListener(WiFiListener listener);

    void onLocationChanged(Location location);
}
