/*
 * Keeps community statistics for the device's latest location and tells registered listeners when
 * fresh stats arrive. The constructor subscribes to location updates. Each accepted location is
 * stored, and if any listener is registered and the location lies outside the cached area,
 * loadCommunityInfo asks CommunityInfoApi for stats at that point. The success callback turns the
 * result into a TilesCommunityInfo, caches it in communityInfo and calls each listener. Failures
 * and errors leave the cache as it was.
 */
package com.garnoto.tile.community.info;

import android.location.Location;

import com.garnoto.tile.community.info.api.CommunityInfoApi;
import com.garnoto.tile.community.info.api.GetCommunityInfoEndpoint;
import com.garnoto.tile.listeners.TilesCommunityInfoListener;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.utils.LocationUtils;
import com.pelsaza.android.location.LocationListener;
import com.pelsaza.android.location.LocationListeners;
import com.pelsaza.utils.common.CommonUtils;

import java.util.HashSet;
import java.util.Set;

public class CommunityInfoManager implements LocationListener {

    public final Set<TilesCommunityInfoListener> listeners = CommonUtils.newSynchronizedWeakSet();

    public final CommunityInfoApi communityInfoApi;

    public TilesCommunityInfo communityInfo;
    public Location location;

    public CommunityInfoManager(CommunityInfoApi communityInfoApi, LocationListeners locationListeners) {
        this.communityInfoApi = communityInfoApi;
        locationListeners.registerListener(this);
    }

    public final void loadCommunityInfo() {
        if (location != null) {
            // Does nothing until a location has been stored, so calls made before the first fix
            // send no request.
            communityInfoApi.loadCommunityInfo(location.getLatitude(), location.getLongitude(), new TileCallback<GetCommunityInfoEndpoint.GetCommunityInfoResponse>() {

                @Override
                public void onSuccess(int statusCode, GetCommunityInfoEndpoint.GetCommunityInfoResponse response) {
                    // A center_radius of 2 becomes 2 × 1609.344 ≈ 3218.7, and that value is what
                    // onLocationAccepted later compares with distanceBetween.
                    GetCommunityInfoEndpoint.Result result = response.result;
                    // radius arrives in miles and is kept in meters
                    TilesCommunityInfo communityInfo = new TilesCommunityInfo(
                            result.tilers_around, result.tiles_found, result.center_radius * 1609.3440006146,
                            result.center_latitude, result.center_longitude);
                    CommunityInfoManager.this.communityInfo = communityInfo;

                    // Iterates a copy so that listeners added or removed during a callback don't
                    // disturb the loop, and skips null entries.
                    for (TilesCommunityInfoListener listener : new HashSet<>(listeners)) {
                        if (listener != null) {
                            listener.onCommunityInfoClicked();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String message) {

                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }
    }

    @Override
    public final void onLocationAccepted(Location location, String provider) {
        this.location = location;
        // With no listeners only the location is stored and no request is made.
        if (!this.listeners.isEmpty()) {
            if (this.communityInfo != null) {
                TilesCommunityInfo communityInfo = this.communityInfo;
                // For example, with a cached radius of 3218.7, a new location 1000 from the cached
                // center returns early with no reload, while one 4000 away falls through to
                // loadCommunityInfo.
                if (location != null && LocationUtils.distanceBetween(communityInfo.latitude, communityInfo.longitude, location) <= communityInfo.radius) {
                    // skip the call if within specified radius
                    return ;
                }
            }
            loadCommunityInfo();
        }
    }

    @Override
    public final void onUpdatesStarted() {

    }

    @Override
    public final void onUpdatesStopped() {

    }

    @Override
    public final void onError(Exception ex) {

    }
}
