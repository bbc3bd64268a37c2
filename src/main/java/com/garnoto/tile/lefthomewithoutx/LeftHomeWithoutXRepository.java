/*
 * Keeps the state of the left-home-without-X feature: at most one current session, a map from
 * geofence id to the tile ids trusted there, and a map from geofence id to a Location recorded for
 * it. The constructor loads all three from JSON in SharedPreferences and then drops a session
 * older than one day. Each change rewrites the whole affected value as JSON with apply(), so
 * memory changes at once and storage changes asynchronously. Public accessors synchronize on the
 * instance, so callers on different threads share one consistent view.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.location.geofence.TileGeofence;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.BaseTilePersistManager;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LeftHomeWithoutXRepository extends BaseTilePersistManager {

    private static final String TAG = LeftHomeWithoutXRepository.class.getCanonicalName();

    private Gson gson;
    private LeftHomeWithoutXSession session;
    /**
     * Each key is a geofence id. addTrustedPlace keeps its list free of duplicates, and
     * removeTrustedPlace drops the key once the list empties.
     */
    private final Map<String, List<String>> trustedPlacesToTiles = new HashMap<>();
    private final Map<String, Location> dwelledGeofences = new HashMap<>();

    private DateProvider dateProvider;

    public LeftHomeWithoutXRepository(Gson gson,
                                      SharedPreferences sharedPreferences,
                                      DateProvider dateProvider) {
        super(sharedPreferences);
        this.gson = gson;
        this.dateProvider = dateProvider;

        // Gson parses the stored default "null" to null, so a first run starts without a session.
        // saveSession writes "null" back for a cleared session, so the value reads back the same
        // way.
        session = gson.fromJson(sharedPreferences.getString("LEFT_HOME_WITHOUT_X_SESSIONS", "null"), LeftHomeWithoutXSession.class);

        // The anonymous TypeToken subclass carries the full generic type, so the element types
        // reach parseJsonIntoMap. A plain Class would lose them. "{}" stands for an empty map when
        // nothing is stored.
        GeneralUtils.parseJsonIntoMap(sharedPreferences.getString("TRUSTED_PLACES_TO_TILES", "{}"), new TypeToken<Map<String, List<String>>>() {
        }.getType(), trustedPlacesToTiles);
        GeneralUtils.parseJsonIntoMap(sharedPreferences.getString("DWELLED_GEOFENCES", "{}"), new TypeToken<Map<String, Location>>() {
        }.getType(), dwelledGeofences);

        // Must run after the session is read above, because it checks that session's start time.
        expireOldSession();
    }

    /**
     * In case the session has not been deleted - delete it on init repository if it's expired
     */
    private void expireOldSession() {
        if (session == null) {
            return;
        }

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. The comparison is strict, so a session
        // started at 0 is kept at exactly 86,400,000 and dropped at 86,400,001.
        if (dateProvider.getCurrentTimeMillis() - session.getStartTime() > 24 * 60 * 60 * 1000L) {
            session = null;
        }

        // Writes the session back even when it is kept unchanged; a dropped session is stored as
        // "null".
        saveSession();
    }

    public synchronized void addTrustedPlace(String tileId, String geofenceId) {
        List<String> tilesIds = trustedPlacesToTiles.get(geofenceId);
        if (tilesIds == null) {
            tilesIds = new ArrayList<>();
            trustedPlacesToTiles.put(geofenceId, tilesIds);
        }
        // A tile already listed is ignored, and nothing is written in that case.
        if (!tilesIds.contains(tileId)) {
            tilesIds.add(tileId);
            saveTrustedPlaces();
        }
    }

    public synchronized void removeTrustedPlace(String tileId, String geofenceId) {
        List<String> tileIds = trustedPlacesToTiles.get(geofenceId);
        if (tileIds != null) {
            tileIds.remove(tileId);
            // Removing the empty list keeps getTrustedPlaceKeys limited to geofences that still
            // have tiles. Storage is rewritten even when tileId was not in the list.
            if (tileIds.isEmpty()) {
                trustedPlacesToTiles.remove(geofenceId);
            }
            saveTrustedPlaces();
        }
    }

    public synchronized Collection<String> getTrustedPlaceKeys() {
        return trustedPlacesToTiles.keySet();
    }

    public synchronized void addDwelledGeofence(String dwelledGeofenceId, Location location) {
        MasterLog.v(TAG, "adding dwelledGeofence=" + dwelledGeofenceId + " at location=" + location);
        dwelledGeofences.put(dwelledGeofenceId, location);
        saveDwelledGeofences();
    }

    public synchronized void removeDwelledGeofence(String geofenceId) {
        MasterLog.v(TAG, "removing dwelledGeofence=" + geofenceId);
        dwelledGeofences.remove(geofenceId);
        saveDwelledGeofences();
    }

    public synchronized Location getDwelledGeofence(String geofenceId) {
        return dwelledGeofences.get(geofenceId);
    }

    private void saveDwelledGeofences() {
        sharedPreferences.edit().putString("DWELLED_GEOFENCES", gson.toJson(dwelledGeofences)).apply();
    }

    private void saveTrustedPlaces() {
        sharedPreferences.edit().putString("TRUSTED_PLACES_TO_TILES", gson.toJson(trustedPlacesToTiles)).apply();
    }

    /**
     * Returns a copy, or an empty list for an unknown geofence, so callers never get null and
     * cannot change the stored list.
     */
    public synchronized List<String> getTrustedPlaces(String geofenceId) {
        List<String> trustedPlaces = trustedPlacesToTiles.get(geofenceId);
        return trustedPlaces != null ? new ArrayList<>(trustedPlaces) : new ArrayList<String>();
    }

    /**
     * session must not be null, because its id is read for logging before it is stored. Any held
     * session is replaced, since only one is kept.
     */
    public synchronized void setSession(LeftHomeWithoutXSession session) {
        MasterLog.v(TAG, "adding sessionId=" + session.getId());
        if (this.session != null) {
            MasterLog.v(TAG, "overriding sessionId=" + this.session.getId() + " with new sessionId" + session.getId());
        }
        this.session = session;
        saveSession();
    }

    public synchronized void clearSession() {
        MasterLog.v(TAG, "removing sessionId=" + (session != null ? session.getId() : null));
        session = null;
        saveSession();
    }

    public void saveSession() {
        sharedPreferences.edit().putString("LEFT_HOME_WITHOUT_X_SESSIONS", gson.toJson(session)).apply();
    }

    public synchronized LeftHomeWithoutXSession getSession() {
        return session;
    }

    /**
     * Matches only the single held session. A null sessionId never matches, since
     * String.equals(null) is false.
     */
    public synchronized LeftHomeWithoutXSession getSessionById(String sessionId) {
        if (session != null && session.getId().equals(sessionId)) {
            return session;
        } else {
            return null;
        }
    }

    /**
     * A null geofenceId returns null without any comparison.
     */
    public synchronized LeftHomeWithoutXSession getSessionForGeofence(String geofenceId) {
        if (geofenceId != null && session != null && geofenceId.equals(session.getGeofenceId())) {
            return session;
        } else {
            return null;
        }
    }

    /**
     * Not synchronized itself; the lookup goes through the synchronized getTrustedPlaces and
     * checks its copy.
     */
    public boolean isTrustedPlace(String tileUuid, String geofenceId) {
        List<String> tilesInGeofence = getTrustedPlaces(geofenceId);
        if (tilesInGeofence != null) {
            return tilesInGeofence.contains(tileUuid);
        }
        return false;
    }

    public synchronized void removeTrustedPlaceFromAll(String tileUuid) {
        // The keys are copied first because removeTrustedPlace can remove a key from the map,
        // which would break iteration over the live key set. The nested synchronized call reenters
        // the same lock.
        Set<String> geofenceIds = new HashSet<>(trustedPlacesToTiles.keySet());
        for (String geofenceId : geofenceIds) {
            removeTrustedPlace(tileUuid, geofenceId);
        }
    }

    /**
     * Clears the session and the trusted places in memory and deletes their two keys from storage
     * in one edit.
     */
    public synchronized void clearAll() {
        session = null;
        trustedPlacesToTiles.clear();
        sharedPreferences.edit()
                .remove("LEFT_HOME_WITHOUT_X_SESSIONS")
                .remove("TRUSTED_PLACES_TO_TILES")
                .apply();
    }
}
