/*
 * Reverse geocoding with a bounded in-memory cache keyed by geoUtils.createKey. A cache hit is
 * delivered to the GeoTarget at once on the calling thread. A miss first calls onLoading, then
 * runs the blocking Geocoder lookup on a thread pool and delivers the result through the Async UI
 * step. Only the first address is kept, and a failed or empty lookup is reported as not found
 * without being cached, so the same coordinates are looked up again on the next call.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.LruCache;

import com.garnoto.tile.async.Async;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.GeocoderDelegate;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Uses the {@link Geocoder} to call the network in the background in order to get a location
 * for a specific lat/long
 */
public class GeocoderManager implements GeocoderDelegate {

    public static final String TAG = GeocoderManager.class.getName();

    /**
     * A cached thread pool reuses idle threads and creates a new one when all are busy, so
     * concurrent cache misses run in parallel.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private final GeoUtils geoUtils;
    private final Geocoder geocoder;
    /**
     * LruCache evicts the least recently used address once maxEntries keys are held; maxEntries
     * must be positive, because LruCache rejects zero or less.
     */
    final LruCache<String, Address> cache;

    public GeocoderManager(Context context, int maxEntries, GeoUtils geoUtils) {
        this.geoUtils = geoUtils;
        geocoder = new Geocoder(context, Locale.getDefault());
        cache = new LruCache<>(maxEntries);
    }

    @Override
    public void reverseGeocode(final double latitude, final double longitude, final GeoTarget geoTarget) {
        // Two coordinate pairs share a cache entry only if createKey maps them to the same string.
        final String key = geoUtils.createKey(latitude, longitude);
        if (cache.get(key) != null) {
            geoTarget.onAddressFound(cache.get(key));
        } else {
            geoTarget.onLoading();
            fetchAddress(latitude, longitude, geoTarget, key);
        }
    }

    private void fetchAddress(final double latitude, final double longitude, final GeoTarget geoTarget, final String key) {
        Async.DoInBg backgroundTask = new Async.DoInBg() {

            @Override
            public List<Address> run() {
                return geocodeLocation(latitude, longitude);
            }
        };
        Async.AfterInUi afterTask = new Async.AfterInUi() {

            @Override
            public void onResult(Object result) {
                // The background step returns a List<Address>, or null when geocodeLocation caught
                // an exception.
                List<Address> addressList = (List<Address>) result;
                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    cache.put(key, address);
                    geoTarget.onAddressFound(address);
                } else {
                    geoTarget.onAddressNotFound();
                }
            }
        };
        Async.inBackground(backgroundTask).thenInUi(afterTask).execute(executor);
    }

    // Need to be called in a background thread since this operation can be blocking
    private List<Address> geocodeLocation(final double latitude, final double longitude) {
        List<Address> addressList = null;
        try {
            // At most one result is requested, since only the first address is ever used.
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            // Catch network or other I/O problems.
            MasterLog.error(TAG, "Network or I/O problems: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            // Catch invalid latitude or longitude values.
            MasterLog.error(TAG, "Invalid Lat/Long: " +
                    "Latitude = " + latitude +
                    "| Longitude = " + longitude
                    + "\n" + e.getMessage());
        } catch (IllegalStateException illegalStateException) {
            MasterLog.error(TAG, "Geocoder service problems: " + illegalStateException.getMessage());
        }
        return addressList;
    }
}
