/*
 * Funnels location-update and geofence commands onto one background "Location" HandlerThread, so
 * the calls made here on LocationUpdateManager and GeofenceLocationUpdateManager run on that
 * thread one at a time, in the order their messages come due. The public command methods only
 * enqueue integer message codes, some delayed; TileLocationHandler later maps each code to a
 * manager call. Incoming fixes take a separate, direct path: updateLocation stores the fix in an
 * AtomicReference that any thread can read, and hands non-null fixes to LocationUpdateListeners on
 * the caller's thread.
 */
package com.garnoto.tile.location.locationupdate;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.logs.MasterLog;

import java.util.concurrent.atomic.AtomicReference;

public class TileLocationManagerV2 {
    public static final String TAG = TileLocationManagerV2.class.getName();

    private LocationUpdateManager locationUpdateManager;
    private GeofenceLocationUpdateManager geofenceLocationUpdateManager;
    private LocationUpdateListeners locationUpdateListeners;
    /**
     * Holds the newest fix so getLastLocation can be read from any thread without locking; it is
     * null until updateLocation first runs.
     */
    private AtomicReference<Location> lastLocation = new AtomicReference<>();
    private AndroidOLocationFeatureManager androidOLocationFeatureManager;

    protected Handler handler;

    public TileLocationManagerV2(LocationUpdateManager locationUpdateManager, AndroidOLocationFeatureManager androidOLocationFeatureManager,
                                 GeofenceLocationUpdateManager geofenceLocationUpdateManager, LocationUpdateListeners locationUpdateListeners) {

        // Each instance starts its own thread, and the handler below is bound to that thread's
        // looper, so every queued message is handled there.
        HandlerThread locationUpdateThread = new HandlerThread("Location");
        locationUpdateThread.start();

        this.locationUpdateManager = locationUpdateManager;
        this.androidOLocationFeatureManager = androidOLocationFeatureManager;
        handler = new TileLocationHandler(locationUpdateThread.getLooper());
        this.geofenceLocationUpdateManager = geofenceLocationUpdateManager;
        this.geofenceLocationUpdateManager.setLocationManager(this);
        this.locationUpdateListeners = locationUpdateListeners;
    }

    class TileLocationHandler extends Handler {

        public TileLocationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes 0 to 6 are the protocol shared with the enqueuing methods below: 0 init, 1
            // background, 2 foreground, 3 stop updates, 4 register, 5 add and 6 clear geofences;
            // any other code runs nothing but is still logged.
            String code = "";
            switch (msg.what) {
                case 0: {
                    code = "INIT";
                    locationUpdateManager.init();
                    break;
                }
                case 3: {
                    code = "MSG_STOP_LOCATION_UPDATE";
                    locationUpdateManager.stopLocationUpdate();
                    break;
                }
                case 1: {
                    code = "MSG_BACKGROUND";
                    locationUpdateManager.requestBackgroundUpdate();
                    break;
                }
                case 2: {
                    code = "MSG_FOREGROUND";
                    locationUpdateManager.requestForegroundUpdate();
                    break;
                }
                case 4: {
                    // For codes 4 and 5, msg.obj must be a Location or null, since sendMessage
                    // accepts any Object and a wrong type makes this cast throw on the handler
                    // thread.
                    Location location = (Location) msg.obj;
                    geofenceLocationUpdateManager.replaceGeofencesIfInBackground(location);
                    code = "MSG_REGISTER_GEOFENCES";
                    break;
                }
                case 5: {
                    Location location = (Location) msg.obj;
                    geofenceLocationUpdateManager.addGeofences(location);
                    code = "MSG_ADD_GEOFENCES";
                    break;
                }
                case 6: {
                    code = "MSG_REMOVE_GEOFENCES";
                    geofenceLocationUpdateManager.clearGeofences();
                    break;
                }
            }
            // Logging comes after the manager call, so a call that throws never reaches this line.
            MasterLog.log(TAG, "handleMessage: code=" + code + " msg.obj: " + msg.obj);
        }
    }

    /**
     * The registration waits for the delay AndroidOLocationFeatureManager supplies, so rapid calls
     * collapse into one registration that carries the latest location; the removal also drops any
     * code 4 queued through sendMessage.
     */
    public void registerGeofences(Location location) {
        // a pending registration is replaced by this one
        handler.removeMessages(4);
        postMessage(4, location, androidOLocationFeatureManager.getGeofenceRegistrationDelay());
    }

    /**
     * Posts with zero delay, so the message lands behind everything already due; the caller's code
     * and object must match a case in TileLocationHandler.
     */
    public void sendMessage(int messageType, Object obj) {
        postMessage(messageType, obj, 0);
    }

    private void postMessage(int messageType, Object obj, long delay) {
        // obtainMessage takes a pooled Message carrying the code in what and the payload in obj.
        Message msg = handler.obtainMessage(messageType, obj);
        handler.sendMessageDelayed(msg, delay);
    }

    public void addListener(TileLocationListener listener) {
        locationUpdateListeners.addListener(listener);
    }

    public void removeListener(TileLocationListener listener) {
        locationUpdateListeners.removeListener(listener);
    }

    public Location getLastLocation() {
        return lastLocation.get();
    }

    /**
     * The stored value is replaced even by null, so getLastLocation can return null afterwards,
     * but listeners hear only non-null fixes.
     */
    public void updateLocation(Location location) {
        lastLocation.getAndSet(location);
        notifyListeners(location);
    }

    private void notifyListeners(final Location location) {
        if (location != null) {
            locationUpdateListeners.notifyListeners(location);
        }
    }

    /**
     * onForeground, onBackground and init post codes 2, 1 and 0 with no payload, so each runs only
     * after the messages already queued ahead of it.
     */
    public void onForeground() {
        Message msg = handler.obtainMessage(2);
        handler.sendMessage(msg);
    }

    public void onBackground() {
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    public void init() {
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
    }

    /**
     * Both messages go to the back of the queue in this order, so updates stop before geofences
     * are cleared. A registration already delayed by registerGeofences is removed first, so it
     * cannot run afterwards.
     */
    public void stopAll() {
        handler.removeMessages(4);
        sendMessage(3, null);
        sendMessage(6, null);
    }
}
