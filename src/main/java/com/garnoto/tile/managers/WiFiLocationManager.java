/*
 * Remembers where each Wi-Fi network was seen by pairing accurate location fixes with the
 * currently connected network. A listener on the Wi-Fi delegate keeps currentWiFiId in step with
 * connects and disconnects. Stored rows are loaded once in the background into an in-memory map.
 * Each accepted fix replaces the map entry at once and is persisted on the injected executor, so
 * getCurrentWiFiLocation reads only the map.
 */
package com.garnoto.tile.managers;

import android.location.Location;

import com.garnoto.tile.async.Async;
import com.garnoto.tile.async.Async.AfterInUi;
import com.garnoto.tile.async.Async.DoInBg;
import com.garnoto.tile.database.WiFiLocationData;
import com.garnoto.tile.listeners.WiFiListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.WiFiInfoDelegate;
import com.garnoto.tile.responsibilities.WiFiLocationDelegate;
import com.garnoto.tile.tables.WiFiLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class WiFiLocationManager implements WiFiLocationDelegate {
    WiFiLocationData wiFiLocationData;
    private WiFiInfoDelegate wiFiInfoDelegate;

    /**
     * Holds at most one location per network id, the latest one saved or loaded.
     */
    Map<String, WiFiLocation> wiFiLocationsById;

    String currentWiFiId;

    private Executor executor;
    private DateProvider dateProvider;

    public WiFiLocationManager(final WiFiLocationData wiFiLocationData,
                               WiFiInfoDelegate wifiInfoDelegate,
                               Executor executor,
                               DateProvider dateProvider) {
        this.wiFiLocationData = wiFiLocationData;
        this.wiFiInfoDelegate = wifiInfoDelegate;
        this.executor = executor;
        this.dateProvider = dateProvider;

        wiFiLocationsById = new HashMap<>();

        wifiInfoDelegate.addWiFiListener(new WiFiListener() {
            @Override
            public void onWiFiDisconnected(String wiFiName) {
                currentWiFiId = null;
            }

            @Override
            public void onWiFiConnected(String wiFiName) {
                currentWiFiId = wiFiName;
            }
        });

        // The listener only sees later transitions, so a network already connected at construction
        // is read here.
        if (wifiInfoDelegate.isWiFiConnected()) {
            currentWiFiId = wifiInfoDelegate.getCurrentWiFiId();
        }

        Async.doInBg(new DoInBg() {
            @Override
            public Object doInBackground() {
                return wiFiLocationData.getAll();
            }
        }).afterInUi(new AfterInUi() {
            @Override
            public void onDone(Object object) {
                // Until this callback runs the map is empty, so getCurrentWiFiLocation returns
                // null for every network.
                for (WiFiLocation wiFiLocation : (List<WiFiLocation>) object) {
                    wiFiLocationsById.put(wiFiLocation.wiFiId, wiFiLocation);
                }
            }
        }).execute();
    }

    @Override
    public WiFiLocation getCurrentWiFiLocation() {
        // Returns null when disconnected or when no location has been stored for the network.
        return currentWiFiId != null && wiFiLocationsById.containsKey(currentWiFiId)
                ? wiFiLocationsById.get(currentWiFiId) : null;
    }

    @Override
    public void addWiFiListener(WiFiListener listener) {
        wiFiInfoDelegate.addWiFiListener(listener);
    }

    @Override
    public void removeWiFiListener(WiFiListener listener) {
        wiFiInfoDelegate.removeWiFiListener(listener);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes that arrive while no network is connected, or that fail the accuracy test, are
        // dropped.
        if (currentWiFiId != null && isAccurateEnough(location)) {
            saveLocation(location, currentWiFiId);
        }
    }

    private void saveLocation(Location location, final String wiFiId) {
        final WiFiLocation wiFiLocation = new WiFiLocation(
                wiFiId,
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                location.getAccuracy(),
                dateProvider.getCurrentTime());

        // The map is updated before the write is queued, so lookups see the new value while the
        // database write is still pending.
        wiFiLocationsById.put(wiFiId, wiFiLocation);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                wiFiLocationData.createOrUpdate(wiFiLocation);
            }
        });
    }

    private static boolean isAccurateEnough(Location location) {
        // A fix with no accuracy is rejected; Android reports accuracy in meters, so 12 passes, 25
        // fails and exactly 20 is still accepted.
        return location.hasAccuracy() && location.getAccuracy() <= 20;
    }
}
