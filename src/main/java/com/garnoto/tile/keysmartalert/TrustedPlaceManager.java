/*
 * Keeps the user's trusted places in a local cache backed by TrustedPlaceData and brings that
 * cache in line with the server through TrustedPlaceApiImpl. A sync fetches the full list and
 * replaces the cache. A create-or-change request syncs first, then posts or puts depending on
 * whether a place of that type is cached, and a successful write triggers another sync. The cache
 * helper reports changes through onDataCacheChanged, which fans out to weakly held listeners. Read
 * methods serve only cached data and make no network calls.
 */
package com.garnoto.tile.keysmartalert;

import android.location.Location;
import android.text.TextUtils;

import com.garnoto.tile.database.TrustedPlaceData;
import com.garnoto.tile.helpers.DataCacheHelper;
import com.garnoto.tile.keysmartalert.endpoints.GetTrustedPlacesEndpoint;
import com.garnoto.tile.keysmartalert.listeners.TrustedPlaceListener;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TrustedPlaceManager implements DataCacheHelper.DataCacheListener {
    public static  final String TAG = TrustedPlaceManager.class.getCanonicalName();
    private TrustedPlaceCacheHelper cacheHelper;
    /**
     * Wrapped with Collections.synchronizedSet in the constructor; iteration still needs the
     * explicit lock taken in notifyListeners.
     */
    private Set<WeakReference<TrustedPlaceListener>> listeners;
    private AuthenticationDelegate authenticationDelegate;
    private TrustedPlaceApiImpl trustedPlaceApi;

    /**
     * Specialises the generic cache for TrustedPlace rows. Items are keyed by place UUID, and the
     * stored contents come from TrustedPlaceData.getAll().
     */
    private static class TrustedPlaceCacheHelper extends DataCacheHelper<TrustedPlace> {
        TrustedPlaceCacheHelper(AuthenticationDelegate authenticationDelegate, Executor executor, TrustedPlaceData trustedPlaceData, DataCacheListener dataCacheListener) {
            super(authenticationDelegate, null, executor, trustedPlaceData, dataCacheListener, false);
        }

        @Override
        protected String getKey(TrustedPlace trustedPlace) {
            return getPlaceKey(trustedPlace);
        }

        protected String getPlaceKey(TrustedPlace trustedPlace) {
            return trustedPlace.placeUuid;
        }

        @Override
        protected List<TrustedPlace> loadItems() {
            return ((TrustedPlaceData) this.dataSource).getAll();
        }
    }

    /**
     * Completion handler for post and put requests. On success it does not report directly; it
     * re-syncs with the same listener, so the caller hears back only once the sync finishes. On
     * failure it calls onFailure and logs with className to tell post from put.
     */
    public class UpdateTrustedPlaceCallback implements Callback<Response> {
        private final String className;
        private GenericCallListener listener;

        UpdateTrustedPlaceCallback(String className, GenericCallListener listener) {
            this.className = className;
            this.listener = listener;
        }

        @Override
        public void success(Response response, Response response2) {
            TrustedPlaceManager.this.syncTrustedPlaces(this.listener);
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            if (this.listener != null) {
                this.listener.onFailure();
            }
            MasterLog.e(TAG, this.className + " failure " + retrofitError);
        }
    }

    /**
     * Forwards each outcome to an optional wrapped listener and tolerates null. Subclasses
     * override a method to add work, as updateTrustedPlace does with onSuccess.
     */
    public static abstract class SyncTrustedPlaceCallback implements GenericCallListener {
        private GenericCallListener listener;

        SyncTrustedPlaceCallback(GenericCallListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            if (this.listener != null) {
                this.listener.onSuccess();
            }
        }

        @Override
        public void onFailure() {
            if (this.listener != null) {
                this.listener.onFailure();
            }
        }

        @Override
        public void onError() {
            if (this.listener != null) {
                this.listener.onError();
            }
        }
    }

    public TrustedPlaceManager(TrustedPlaceApiImpl trustedPlaceApi, AuthenticationDelegate authenticationDelegate, Executor executor, TrustedPlaceData trustedPlaceData) {
        this.trustedPlaceApi = trustedPlaceApi;
        this.authenticationDelegate = authenticationDelegate;
        this.listeners = Collections.synchronizedSet(new HashSet());
        this.cacheHelper = new TrustedPlaceCacheHelper(authenticationDelegate, executor, trustedPlaceData, this);
        // Loads persisted places at construction, so the read methods have data before the first
        // network sync.
        this.cacheHelper.loadCache();
    }

    public void syncTrustedPlaces() {
        syncTrustedPlaces(null);
    }

    /**
     * Returns without calling the listener at all if terms are not accepted, the user is not
     * verified, or beginSync() returns false.
     */
    public void syncTrustedPlaces(final GenericCallListener listener) {
        if (!this.authenticationDelegate.hasAcceptedTos()) {
            return;
        }

        if (this.authenticationDelegate.isUserVerified()) {
            if (this.cacheHelper.beginSync()) {
                this.trustedPlaceApi.fetchTrustedPlaces(new Callback<GetTrustedPlacesEndpoint.GetTrustedPlaceResourceResponse>() {
                    @Override
                    public void success(GetTrustedPlacesEndpoint.GetTrustedPlaceResourceResponse resourceResponse, Response response) {
                        onTrustedPlacesResponse(resourceResponse, response);
                    }

                    public void onTrustedPlacesResponse(GetTrustedPlacesEndpoint.GetTrustedPlaceResourceResponse resourceResponse, Response response) {
                        // An error status still counts as a finished round trip. The sync is ended
                        // without touching the cache, and the listener below is still told
                        // onSuccess.
                        if (NetworkUtils.isErrorStatus(response.getStatus())) {
                            TrustedPlaceManager.this.cacheHelper.endSync();
                        } else {
                            // A successful body replaces the cached list; endSync is not called
                            // directly on this branch.
                            TrustedPlaceManager.this.cacheTrustedPlaces(resourceResponse.result);
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        MasterLog.e(TAG, "failure syncTrustedPlaces " + retrofitError);
                        TrustedPlaceManager.this.cacheHelper.endSync();
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
            }
            return;
        }
    }

    /**
     * Creates or updates the place of the given type. The write runs only in the sync listener's
     * onSuccess. So when the sync is skipped (terms, verification, or beginSync false), no request
     * is sent and the listener hears nothing. A sync failure reaches listener.onFailure through
     * SyncTrustedPlaceCallback.
     */
    public void updateTrustedPlace(final String type, final String address, final String label, final double latitude, final double longitude, final float radius, final GenericCallListener listener) {
        if(!authenticationDelegate.hasAcceptedTos()) {
            return;
        }

        // Sync first so an existing place of the same type gets updated instead of duplicated
        syncTrustedPlaces(new SyncTrustedPlaceCallback(listener) {
            @Override
            public void onSuccess() {
                TrustedPlace trustedPlace = TrustedPlaceManager.this.getTrustedPlaceByType(type);
                if (trustedPlace == null) {
                    TrustedPlaceManager.this.trustedPlaceApi.postTrustedPlace(type, address, label, latitude, longitude, radius, new UpdateTrustedPlaceCallback("postTrustedPlace", listener));
                } else {
                    // For an existing place, its UUID, type and label are kept, so the label
                    // argument is not sent on this path. Only address, coordinates and radius
                    // change.
                    TrustedPlaceManager.this.trustedPlaceApi.putTrustedPlace(trustedPlace.placeUuid, trustedPlace.type, address, trustedPlace.label, latitude, longitude, radius, new UpdateTrustedPlaceCallback("putTrustedPlace", listener));
                }
            }
        });
    }

    public List<TrustedPlace> getTrustedPlaces() {
        return cacheHelper.getCachedItems();
    }

    /**
     * findPlaceIndex returns an index into the same list, negative when nothing matches. The list
     * is fetched once so the index and the list stay consistent.
     */
    public TrustedPlace getTrustedPlaceAt(Location location) {
        List<TrustedPlace> trustedPlaces = getTrustedPlaces();
        int matchingIndex = LocationUtils.findPlaceIndex(trustedPlaces, location);
        return matchingIndex < 0 ? null : (TrustedPlace) trustedPlaces.get(matchingIndex);
    }

    public void addListener(TrustedPlaceListener trustedPlaceListener) {
        // Each call wraps a new WeakReference, and WeakReference compares by identity. Adding the
        // same listener twice therefore stores two entries and notifies it twice.
        this.listeners.add(new WeakReference(trustedPlaceListener));
    }

    public void clearTrustedPlaces() {
        cacheHelper.clearCache();
    }

    private void notifyListeners() {
        // Iterating a synchronizedSet requires holding its lock by hand. References whose listener
        // has been collected are skipped but stay in the set.
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                WeakReference<TrustedPlaceListener> weakRef = (WeakReference) it.next();
                if (weakRef.get() != null) {
                    ((TrustedPlaceListener) weakRef.get()).onTrustedPlaceChanged();
                }
            }
        }
    }

    /**
     * Maps each server result field for field to a TrustedPlace and replaces the whole cache. A
     * null list leaves the cache unchanged.
     */
    private void cacheTrustedPlaces(List<GetTrustedPlacesEndpoint.TrustedPlaceResult> places) {
        if (places == null) {
            return;
        }
        List<TrustedPlace> trustedPlaces = new ArrayList();
        for (GetTrustedPlacesEndpoint.TrustedPlaceResult trustedPlaceResult : places) {
            trustedPlaces.add(new TrustedPlace(trustedPlaceResult.trustedPlaceUuid, trustedPlaceResult.userUuid, trustedPlaceResult.address, trustedPlaceResult.label, trustedPlaceResult.type, trustedPlaceResult.latitude, trustedPlaceResult.longitude, trustedPlaceResult.radius));
        }
        cacheHelper.updateCache(trustedPlaces, true);
    }

    /**
     * Returns the first cached place whose type equals placeType ignoring case, so "home" matches
     * "HOME". Null or empty input returns null, and places with a null type never match.
     */
    public TrustedPlace getTrustedPlaceByType(String placeType) {
        if (TextUtils.isEmpty(placeType)) {
            return null;
        }
        for (TrustedPlace trustedPlace : getTrustedPlaces()) {
            if (!(trustedPlace.type == null || !trustedPlace.type.equalsIgnoreCase(placeType))) {
                return trustedPlace;
            }
        }
        return null;
    }

    @Override
    public void onDataCacheChanged() {
        notifyListeners();
    }
}
