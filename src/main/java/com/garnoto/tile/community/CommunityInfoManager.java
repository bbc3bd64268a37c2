/*
 * Caches community statistics near the user and refetches them from the API as location updates
 * arrive. It subscribes to location updates at construction and records each location. It fetches
 * when nothing is cached or LocationUtils.b returns false for the cached center, radius and new
 * location. A successful reply is turned into a TilesCommunityInfo, with the radius converted from
 * miles to meters, and then listeners are notified. Location-driven fetches happen only while at
 * least one listener is registered; failures are ignored and the previous info is kept.
 */
package com.garnoto.tile.community;

import android.location.Location;

import com.garnoto.tile.community.api.CommunityInfoApi;
import com.garnoto.tile.community.api.GetCommunityInfoEndpoint;
import com.garnoto.tile.listeners.TilesCommunityInfoListener;
import com.garnoto.tile.location.TileLocationListener;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.models.TilesCommunityInfo;
import com.garnoto.tile.utils.DistanceUtil;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.HashSet;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles information about tiles and tilers in community.
 */
public class CommunityInfoManager implements TileLocationListener {

    private final CommunityInfoApi api;
    /**
     * Synchronized set; notification walks a HashSet copy of it instead of the live set.
     */
    private final Set<TilesCommunityInfoListener> listeners;

    /**
     * Null until the first successful fetch, then replaced as a whole on each later success.
     */
    public TilesCommunityInfo communityInfo;

    private Location lastLocation;

    /**
     * Subscribes itself to the location listeners at construction, so location callbacks start
     * arriving through onLocationChanged.
     */
    CommunityInfoManager(CommunityInfoApi api, TileLocationListeners listeners) {
        this.listeners = GeneralUtils.newSynchronizedSet();
        this.api = api;
        listeners.registerListener(this);
    }

    public void addListener(TilesCommunityInfoListener tileStateListener) {
        this.listeners.add(tileStateListener);
    }

    public void removeListener(TilesCommunityInfoListener tileStateListener) {
        this.listeners.remove(tileStateListener);
    }

    public TilesCommunityInfo getCommunityInfo() {
        return communityInfo;
    }

    @Override
    public void onLocationChanged(Location location, String provider) {
        // Stored before the listener check so that a later direct call to fetchCommunityInfo can
        // still use it, even when nobody was listening at the time.
        this.lastLocation = location;
        if (listeners.isEmpty()) return;

        // The radius passed here is the meters value stored on success, so the check compares
        // against the converted radius.
        if (communityInfo == null
                || !LocationUtils.b(communityInfo.getCenterLatitude(),
                communityInfo.getCenterLongitude(),
                communityInfo.getCenterRadius(),
                location)) {
            fetchCommunityInfo();
        }
    }

    public void fetchCommunityInfo() {
        // With no known location, no request is made and the call simply returns.
        if (lastLocation == null) return;
        api.loadCommunityInfo(lastLocation.getLatitude(),
                lastLocation.getLongitude(), new Callback<GetCommunityInfoEndpoint.GetCommunityInfoResponse>() {
                    @Override
                    public void success(GetCommunityInfoEndpoint.GetCommunityInfoResponse getCommunityInfoResponse, Response response) {
                        handleResponse(getCommunityInfoResponse,response);
                    }

                    public void handleResponse(GetCommunityInfoEndpoint.GetCommunityInfoResponse getCommunityInfoResponse, Response response) {
                        // DistanceUtil converts the server's center_radius from miles to meters,
                        // the unit then stored as the cached radius.
                        double radiusMeters = DistanceUtil.convert(getCommunityInfoResponse.result.center_radius, DistanceUtil.MILES, DistanceUtil.METERS);
                        // Argument order: tilers around, tiles found, radius in meters, center
                        // latitude, center longitude.
                        communityInfo = new TilesCommunityInfo(getCommunityInfoResponse.result.tilers_around,
                                getCommunityInfoResponse.result.tiles_found,
                                radiusMeters,
                                getCommunityInfoResponse.result.center_latitude,
                                getCommunityInfoResponse.result.center_longitude);
                        // Copying first means a listener that adds or removes itself inside
                        // onCommunityInfoUpdated doesn't disturb this loop.
                        Set<TilesCommunityInfoListener> listeners = new HashSet<>(CommunityInfoManager.this.listeners);
                        for(TilesCommunityInfoListener listener : listeners){
                            // Null entries are skipped.
                            if(listener != null) {
                                listener.onCommunityInfoUpdated();
                            }
                        }
                    }

                    // Errors are swallowed: communityInfo keeps its previous value and no listener
                    // is called.
                    @Override
                    public void failure(RetrofitError error) {
                    }
                });

    }

}
