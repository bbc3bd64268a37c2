/*
 * Reverse-geocodes coordinates with the platform Geocoder and caches hits in an LRU map keyed by
 * "lat,lng". An async request runs the lookup on the background handler, then posts a UiRunnable
 * to the UI handler, which caches and delivers the address. Two maps keyed by target hold the
 * pending runnables. Each new request first cancels the target's previous one, and a background
 * fetch drops its result once the target's UiRunnable entry is gone. getAddressBlocking runs the
 * lookup on the caller's thread.
 */
package com.garnoto.tile.geo;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.util.LruCache;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import timber.log.Timber;

public class GeocoderManager implements GeocoderDelegate {

    public final Handler bgHandler;
    public final Handler uiHandler;
    public final Geocoder geocoder;
    public final GeoUtils geoUtils;

    public GeocoderManager(Geocoder geocoder, GeoUtils geoUtils, Handler bgHandler, Handler uiHandler) {
        this.geocoder = geocoder;
        this.geoUtils = geoUtils;
        this.bgHandler = bgHandler;
        this.uiHandler = uiHandler;
    }

    /**
     * Holds up to 500 addresses, since LruCache counts one per entry unless sizeOf is overridden.
     */
    public final LruCache<String, Address> addressCache = new LruCache<>(500);

    /**
     * Raw map from target to its pending BgRunnable, so values are cast back to Runnable when
     * removed.
     */
    public final HashMap bgRunnables = new HashMap<GeoTarget, BgRunnable>();
    /**
     * Synchronized because BgRunnable.run reads it on the background thread while requests and
     * cancels modify it on other threads.
     */
    public final Map<GeoTarget, UiRunnable> uiRunnables = Collections.synchronizedMap(new HashMap<GeoTarget, UiRunnable>());

    /**
     * Removes the target's runnables from both maps and both handler queues. A BgRunnable that is
     * already running isn't stopped, but it finds no UiRunnable afterwards and discards its
     * result.
     */
    @Override
    public void cancelRequest(GeoTarget target) {
        Runnable uiRunnable = uiRunnables.remove(target);
        if (uiRunnable != null) {
            uiHandler.removeCallbacks(uiRunnable);
            Timber.d("--uiRunnableCount   " + uiRunnables.size());
        }

        Runnable bgRunnable = (Runnable) bgRunnables.remove(target);
        if (bgRunnable != null) {
            bgHandler.removeCallbacks(bgRunnable);
            Timber.d("--bgRunnableCount   " + bgRunnables.size());
        }
    }

    @Override
    public void requestAddress(double latitude, double longitude, GeoTarget target) {
        requestAddressDelayed(latitude, longitude, 0, target);
    }

    @Override
    public void requestAddressDelayed(double latitude, double longitude, long delay, GeoTarget target) {
        // Cancels any earlier request for this target, so only the latest coordinates are ever
        // delivered to it.
        cancelRequest(target);

        // Cache key built from the coordinates
        String key = "" + latitude + "," + longitude;

        // A cache hit is delivered synchronously on the caller's thread, and nothing is scheduled.
        if (addressCache.get(key) != null) {
            target.onAddressResolved(addressCache.get(key));
            return;
        }

        target.onFinished();

        BgRunnable bgRunnable = new BgRunnable(target, latitude, longitude);
        bgRunnables.put(target, bgRunnable);
        Timber.d("bgRunnableCount++   " + bgRunnables.size());

        // The UiRunnable is registered before the background task is posted so that BgRunnable can
        // find it. Removing it is what marks the request as cancelled.
        UiRunnable uiRunnable = new UiRunnable(target, key);
        uiRunnables.put(target, uiRunnable);
        Timber.d("uiRunnableCount++   " + uiRunnables.size());

        // The delay is in milliseconds. A value of 0 runs the fetch as soon as the background
        // handler is free.
        bgHandler.postDelayed(bgRunnable, delay);
    }

    @Override
    public Address getAddressBlocking(double latitude, double longitude) {
        String address = "" + latitude + "," + longitude;

        if (addressCache.get(address) != null) {
            return addressCache.get(address);
        }

        Address addressObject = fetchAddress(latitude, longitude);

        if (addressObject != null) {
            addressCache.put(address, addressObject);
        }

        return addressObject;
    }

    /**
     * Asks the Geocoder for at most one result and returns it, or null. I/O errors, invalid
     * coordinates and Geocoder service errors are logged and also yield null instead of throwing.
     */
    public Address fetchAddress(double latitude, double longitude) {
        List<Address> addressList = null;
        String errorMessage = null;
        try {
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException ioException) {
            errorMessage = new StringBuilder("Network or I/O problems: ").append(ioException.getMessage()).toString();
            Timber.e(errorMessage);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = "Invalid Lat/Long: Latitude = " + latitude + "| Longitude = " + longitude + "\n" + illegalArgumentException.getMessage();
            Timber.e(errorMessage);
        } catch (IllegalStateException illegalStateException) {
            errorMessage = "Geocoder service problems: " + illegalStateException.getMessage();
            Timber.e(errorMessage);
        }

        if (addressList == null || addressList.isEmpty()) {
            return null;
        } else {
            return addressList.get(0);
        }
    }

    /**
     * Runs on the UI handler. BgRunnable sets address just before posting it, and address stays
     * null when the lookup failed.
     */
    public class UiRunnable implements Runnable {

        public final GeoTarget target;
        public final String key;
        public Address address;

        public UiRunnable(GeoTarget target, String key) {
            this.target = target;
            this.key = key;
        }

        @Override
        public void run() {
            // Clears this target's map entries so that it no longer counts as pending and a later
            // request starts fresh.
            cancelRequest(target);
            // A null address isn't cached and the target is told through onStarted. A resolved
            // address is cached under the request key before delivery.
            if (address == null) {
                target.onStarted();
            } else {
                addressCache.put(key, address);
                target.onAddressResolved(address);
            }
        }
    }

    /**
     * Performs the blocking geocoder call on the background handler's thread.
     */
    public class BgRunnable implements Runnable {

        public final GeoTarget target;
        public final double latitude;
        public final double longitude;

        public BgRunnable(GeoTarget target, double latitude, double longitude) {
            this.target = target;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void run() {
            Address address = fetchAddress(latitude, longitude);

            // A missing entry means the request was cancelled or replaced while fetching, so the
            // result is dropped.
            UiRunnable uiRunnable = uiRunnables.get(target);
            if (uiRunnable == null) {
                Timber.d("uiRunnable was cancelled");
                return;
            }

            // The address is set before posting, so the UiRunnable reads it on the UI thread when
            // it runs.
            uiRunnable.address = address;
            uiHandler.post(uiRunnable);
        }
    }
}
