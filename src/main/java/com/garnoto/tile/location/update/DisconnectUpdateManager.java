/*
 * Asks for a fresh foreground location after a tile disconnects, and drops back to background
 * updates once a location arrives, but only while a feature flag allows it. The constructor
 * subscribes to flag changes and calls updateListeners, which registers or removes a connection
 * listener and a location listener to match the flag. A disconnect sets a persisted "requested"
 * flag and posts foreground updates to the handler. The next location clears that flag and, if the
 * app is closed, posts background updates. All shared state is guarded by one lock object, and the
 * nested synchronized blocks work because Java monitors are reentrant.
 */
package com.garnoto.tile.location.update;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListener;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.featureflags.FeatureUpdateListener;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.location.TileLocationListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.BaseTilePersistManager;

public class DisconnectUpdateManager extends BaseTilePersistManager {
    private final Handler handler;
    private final TileLocationUpdateClient locationUpdateClient;
    private final TileConnectionChangedListeners connectionChangedListeners;
    private final TileLocationListeners tileLocationListeners;
    private final AppStateTrackerDelegate appStateTracker;
    private final AndroidOLocationFeatureManager featureManager;

    private final FeatureUpdateListener featureUpdateListener = new FeatureUpdateListenerImpl();
    /**
     * Kept so that the same instance can be unregistered later; it is null while the feature is
     * off.
     */
    private TileConnectionChangedListener connectionChangedListener;
    private TileLocationListener tileLocationListener;

    private final Object lock = new Object();

    /**
     * The last flag value applied by updateListeners, used to skip flag notifications that change
     * nothing.
     */
    private boolean enabled = false;

    DisconnectUpdateManager(SharedPreferences preferences, Handler handler,
                            TileLocationUpdateClient locationUpdateClient,
                            TileConnectionChangedListeners connectionChangedListeners,
                            TileLocationListeners tileLocationListeners,
                            AppStateTrackerDelegate appStateTracker,
                            AndroidOLocationFeatureManager featureManager) {
        super(preferences);
        this.handler = handler;
        this.locationUpdateClient = locationUpdateClient;
        this.connectionChangedListeners = connectionChangedListeners;
        this.tileLocationListeners = tileLocationListeners;
        this.appStateTracker = appStateTracker;
        this.featureManager = featureManager;

        featureManager.addListener(featureUpdateListener);
        // If the flag is off at construction, this runs the disabled branch, which resets the
        // stored request and may post background updates.
        updateListeners();
    }

    public boolean hasRequestedLocation() {
        // Stored in SharedPreferences so a pending request outlives the process; it reads false
        // when the key was never written.
        return preferences.getBoolean("has_requested_location", false);
    }

    private void setRequestedLocation(boolean hasRequestedLocation) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        preferences.edit().putBoolean("has_requested_location", hasRequestedLocation).apply();
    }

    private void updateListeners() {
        synchronized (lock) {
            enabled = featureManager.isDisconnectLocationsV3Enabled();
            if (enabled) {
                connectionChangedListener = new TileConnectionChangedListenerImpl();
                connectionChangedListeners.registerListener(connectionChangedListener);

                tileLocationListener = new TileLocationListenerImpl();
                tileLocationListeners.registerListener(tileLocationListener);
            } else {
                connectionChangedListeners.unregisterListener(connectionChangedListener);
                connectionChangedListener = null;

                tileLocationListeners.unregisterListener(tileLocationListener);
                tileLocationListener = null;

                clearLocationRequest();
            }
        }
    }

    private void requestLocationOnDisconnect() {
        synchronized (lock) {
            // The flag is set before the post so that a location delivered after foreground
            // updates start finds it true.
            setRequestedLocation(true);
            handler.post(locationUpdateClient::startForegroundUpdates);
        }
    }

    private void clearLocationRequest() {
        synchronized (lock) {
            setRequestedLocation(false);

            // Background updates are only restored while the app is not open.
            if (!appStateTracker.isAppOpen()) {
                handler.post(locationUpdateClient::startBackgroundUpdates);
            }
        }
    }

    private class TileConnectionChangedListenerImpl implements TileConnectionChangedListener {
        @Override
        public void onTileConnected(String tileUuid) {
        }

        @Override
        public void onTileDisconnected(String tileUuid) {
            // A disconnect of any tile triggers a request, since the uuid is not checked, and each
            // disconnect posts another foreground start.
            synchronized (lock) {
                requestLocationOnDisconnect();
            }
        }
    }

    private class TileLocationListenerImpl implements TileLocationListener {
        @Override
        public void onLocationChanged(Location location, String type) {
            synchronized (lock) {
                // Only the first location after a request acts; later ones find the flag false and
                // return, and the type argument is ignored.
                if (!hasRequestedLocation()) return;
                clearLocationRequest();
            }
        }
    }

    private class FeatureUpdateListenerImpl implements FeatureUpdateListener {
        @Override
        public void onFeatureUpdated2(String featureName) {
            if (!"android_o_location".equals(featureName)) {
                return;
            }

            // Without this check, a repeated "enabled" notification would register a second pair
            // of listeners and lose the references to the first pair.
            if (enabled == featureManager.isDisconnectLocationsV3Enabled()) {
                return;
            }

            updateListeners();
        }
    }
}
