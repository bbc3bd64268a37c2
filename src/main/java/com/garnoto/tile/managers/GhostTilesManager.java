/*
 * Keeps an in-memory cache of ghost tiles, held both in a map keyed by UUID and in a list, loaded
 * from the local database at construction and refreshed from the server. fetchGhostTiles pulls the
 * server list; syncGhostTiles merges it into the caches and passes additions and deletions to the
 * executor for database writes. As a tiles listener, onTilesChanged decides when to refetch from
 * the age of the activated tiles, the stored dismiss type and time, the last fetch time and the
 * locale, and then clears the dismissed state. Cache changes happen only while a user is logged
 * in.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.R;
import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.GhostTileData;
import com.garnoto.tile.endpoints.GetGhostTilesEndpoint;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GhostTilesDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.tables.GhostTile;
import com.garnoto.tile.utils.LocalizationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GhostTilesManager implements TilesListener, GhostTilesDelegate {

    public static final String TAG = GhostTilesManager.class.getName();

    /**
     * Stored through the persistence delegate; isDismissExpired gives each value its own expiry
     * rule.
     */
    public enum GhostTileDismissType {
        GHOST_TILES_NOT_DISMISSED,
        GHOST_TILES_DISMISSED_FOR_A_DAY,
        GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION,
        GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION_OR_FOR_A_MONTH
    }

    private GhostTileData ghostTileData;
    private TilesDelegate tilesDelegate;
    private AuthenticationDelegate authenticationDelegate;
    private PersistenceDelegate persistenceDelegate;
    private TilesApi tilesApi;
    private DateProvider dateProvider;
    private Context context;
    private Executor executor;

    /**
     * The map and ghostTileList hold the same objects; cacheTile and removeGhostTile2 change both
     * together so they stay in step.
     */
    private Map<String, GhostTile> ghostTilesByUuid;

    private List<GhostTile> ghostTileList;
    /**
     * Names from the ghost_tile_names string array, not from the cached tiles.
     */
    private List<String> ghostTileNames;

    /**
     * Null until the first refetch, so the first localeChanged check reports a change.
     */
    private String lastLocale;

    public GhostTilesManager(Context context, GhostTileData ghostTileData,
                             TilesDelegate tilesDelegate,
                             AuthenticationDelegate authenticationDelegate,
                             PersistenceDelegate persistenceDelegate,
                             TilesApi tilesApi,
                             DateProvider dateProvider,
                             Executor executor) {

        this.context = context;
        this.ghostTileData = ghostTileData;
        this.tilesDelegate = tilesDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.tilesApi = tilesApi;
        this.dateProvider = dateProvider;
        this.executor = executor;

        ghostTilesByUuid = new HashMap<>();
        ghostTileList = new ArrayList<>();

        // Subscribes to onTilesChanged, which drives refetching.
        tilesDelegate.addTilesListener(this);

        loadGhostTiles();
        loadTileNames();
    }

    private void loadTileNames() {
        ghostTileNames = new ArrayList<>();
        String[] names = context.getResources().getStringArray(R.array.ghost_tile_names);
        Collections.addAll(ghostTileNames, names);
    }

    /**
     * Reads every stored ghost tile in the background, then caches them on the UI thread. Login is
     * checked before starting and again on completion, so a logout during the read leaves the
     * caches empty.
     */
    private void loadGhostTiles() {
        Async.DoInBg loadTiles = new Async.DoInBg() {
            @Override
            public Object doInBackground() {
                List<GhostTile> ghostTiles = ghostTileData.getAll();
                MasterLog.debug(TAG, "num ghost tiles=" + ghostTiles.size());
                return new ArrayList<>(ghostTiles);
            }
        };

        Async.AfterInUi afterLoad = new Async.AfterInUi() {
            @Override
            public void onDone(Object object) {
                if (authenticationDelegate.isLoggedIn()) {
                    List<GhostTile> ghostTiles = (List<GhostTile>) object;

                    for (GhostTile ghostTile : ghostTiles) {
                        cacheTile(ghostTile);
                    }
                }
            }
        };

        if (authenticationDelegate.isLoggedIn()) {
            Async.inBackground(loadTiles).thenInUi(afterLoad).start();
        }
    }

    /**
     * Merges a server list into the caches. Every cached tile starts as a deletion candidate, and
     * each server tile whose UUID is already cached takes the local instance out of that set.
     * Every server tile is cached, replacing any local one, and queued for createOrUpdate.
     * Example: cached A and B with server A and C store A and C and delete B.
     */
    private void syncGhostTiles(List<GetGhostTilesEndpoint.GhostTileEntry> response) {
        final Set<GhostTile> addedTiles = new HashSet<>();
        final Set<GhostTile> removedTiles = new HashSet<>();

        for (GhostTile ghostTile : ghostTilesByUuid.values()) {
            removedTiles.add(ghostTile);
        }

        for (int i = 0; i < response.size(); ++i) {
            GetGhostTilesEndpoint.GhostTileEntry ghostTileEntry = response.get(i);
            GhostTile serverTile = toGhostTile(ghostTileEntry);
            // The local instance is removed from removedTiles by the same reference the map
            // returns.
            if (ghostTilesByUuid.containsKey(serverTile.tileUuid)) {
                GhostTile localTile = ghostTilesByUuid.get(serverTile.tileUuid);
                addedTiles.add(serverTile);
                removedTiles.remove(localTile);
            } else {
                addedTiles.add(serverTile);
            }

            cacheTile(serverTile);
        }

        // Runs after the loop, so removedTiles holds only cached tiles absent from the response.
        for (GhostTile deletedGhostTile : removedTiles) {
            removeGhostTile2(deletedGhostTile.tileUuid);
        }

        // Database writes go through the injected executor; both sets are final and not changed
        // after this point.
        if (authenticationDelegate.isLoggedIn()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (GhostTile ghostTile : addedTiles) {
                        MasterLog.debug(TAG, "add ghost tile=" + ghostTile.toString());
                        ghostTileData.createOrUpdate(ghostTile);
                    }

                    for (GhostTile ghostTile : removedTiles) {
                        MasterLog.debug(TAG, "delete ghost tile=" + ghostTile.toString());
                        ghostTileData.delete(ghostTile);
                    }
                }
            });
        }
    }

    /**
     * Keeps one entry per UUID. A repeated UUID replaces the old object in both map and list, and
     * the new object moves to the end of the list. Nothing is cached when logged out.
     */
    private void cacheTile(GhostTile serverTile) {
        if (authenticationDelegate.isLoggedIn()) {
            if (!ghostTilesByUuid.containsKey(serverTile.tileUuid)) {
                ghostTilesByUuid.put(serverTile.tileUuid, serverTile);
                ghostTileList.add(serverTile);
            } else {
                GhostTile localTile = ghostTilesByUuid.remove(serverTile.tileUuid);
                ghostTileList.remove(localTile);
                ghostTilesByUuid.put(serverTile.tileUuid, serverTile);
                ghostTileList.add(serverTile);
            }
        }
    }

    private void removeGhostTile2(String tileUuid) {
        GhostTile localTile = ghostTilesByUuid.get(tileUuid);
        ghostTileList.remove(localTile);
        ghostTilesByUuid.remove(tileUuid);
    }

    /**
     * Success records the fetch time used by the seven-day refetch rule; failures are ignored, so
     * the old fetch time stays and a later onTilesChanged can try again.
     */
    public void fetchGhostTiles() {
        tilesApi.getGhostTiles(new Callback<GetGhostTilesEndpoint.GetGhostTilesResponse>() {
            @Override
            public void success(GetGhostTilesEndpoint.GetGhostTilesResponse response, Response response2) {
                List<GetGhostTilesEndpoint.GhostTileEntry> pages = new ArrayList<>();
                Collections.addAll(pages, response.result);
                syncGhostTiles(pages);
                persistenceDelegate.setLastGhostTilesFetchTime(dateProvider.currentTimeMillis());
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    @Override
    public List<GhostTile> getGhostTiles() {
        // Returns an empty list while any dismiss type is stored, since hasGhostTiles is true
        // then; otherwise a read-only view of the live list.
        return hasGhostTiles() ? Collections.<GhostTile>emptyList() : Collections.unmodifiableList(ghostTileList);
    }

    private GhostTile toGhostTile(GetGhostTilesEndpoint.GhostTileEntry entry) {
        return new GhostTile(entry.tile_uuid, entry.suggested_name, entry.description, entry.image_url);
    }

    /**
     * Newest activation timestamp among activated tiles, or -1 if none are activated.
     */
    private long latestTileTime() {
        long latestTile = -1;
        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile.isActivated() && tile.getActivationTimestamp() > latestTile) {
                latestTile = tile.getActivationTimestamp();
            }
        }
        return latestTile;
    }

    /**
     * Starts at the current time, so with no activated tiles the result is now and hasStaleTiles
     * sees a zero difference.
     */
    private long earliestTileTime() {
        long earliestTile = dateProvider.currentTimeMillis();
        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile.isActivated() && tile.getActivationTimestamp() < earliestTile) {
                earliestTile = tile.getActivationTimestamp();
            }
        }
        return earliestTile;
    }

    private boolean hasStaleTiles() {
        boolean stale = false;
        if (!tilesDelegate.getTiles().isEmpty()) {
            long earliestTile = earliestTileTime();
            long diff = dateProvider.currentTimeMillis() - earliestTile;
            // Example: an earliest activation three days ago gives 259,200,000 ms, above the
            // 172,800,000 ms limit, so the tiles count as stale.
            stale = diff > 1000 * 60 * 60 * 24 * 2; // 2 days
        }
        return stale;
    }

    /**
     * Compares against the activation time stored when onTilesChanged last cleared the dismiss
     * state.
     */
    private boolean hasNewTileSinceDismiss() {
        boolean newTile = false;
        if (latestTileTime() > persistenceDelegate.getLastGhostTileActivationTime()) {
            newTile = true;
        }
        return newTile;
    }

    @Override
    public boolean hasGhostTiles() {
        // True whenever a dismiss type other than GHOST_TILES_NOT_DISMISSED is stored.
        return persistenceDelegate.getGhostTileDismissType() != GhostTileDismissType.GHOST_TILES_NOT_DISMISSED;
    }

    /**
     * The first two entries of ghost_tile_names select the month-long dismiss; any other name
     * dismisses until a new activation. The array must have at least two entries, and the dismiss
     * time is not set here.
     */
    @Override
    public void removeGhostTile(String name) {
        String[] names = context.getResources().getStringArray(R.array.ghost_tile_names);
        if (names[0].equals(name) || names[1].equals(name)) {
            persistenceDelegate.setGhostTileDismissType(GhostTileDismissType.GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION_OR_FOR_A_MONTH);
        } else {
            persistenceDelegate.setGhostTileDismissType(GhostTileDismissType.GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION);
        }
    }

    @Override
    public List<String> getGhostTileIds() {
        return Collections.unmodifiableList(ghostTileNames);
    }

    @Override
    public String getGhostTileName() {
        // Joins the cached tiles' names in sorted order: cached names C and A give "A, C", and an
        // empty cache gives an empty string.
        List<String> ghostTileNames = new ArrayList<>();
        for (GhostTile ghostTile : ghostTileList) {
            ghostTileNames.add(ghostTile.name);
        }
        Collections.sort(ghostTileNames);

        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (String name : ghostTileNames) {
            sb.append(sep).append(name);
            sep = ", ";
        }

        return sb.toString();
    }

    @Override
    public void refreshGhostTiles() {
        // Clears only the in-memory caches; database rows stay until the next sync.
        ghostTileList.clear();
        ghostTilesByUuid.clear();
    }

    /**
     * Acts only when the earliest activated tile is over two days old and the ghost tiles are
     * either not dismissed or the dismiss has expired.
     */
    @Override
    public void onTilesChanged() {
        if (hasStaleTiles()) {
            boolean notDismissedYet = !hasGhostTiles();
            boolean dismissExpired = isDismissExpired();

            if (notDismissedYet || dismissExpired) {
                boolean reFetch = false;
                // Refetches when the last fetch is over seven days old (604,800,000 ms, within int
                // range), when a tile was activated since the stored time, or when the locale
                // changed; checking stops at the first reason found.
                if (dateProvider.currentTimeMillis() - persistenceDelegate.getLastGhostTilesFetchTime() > 1000 * 60 * 60 * 24 * 7) {
                    reFetch = true;
                }

                if (!reFetch && hasNewTileSinceDismiss()) {
                    reFetch = true;
                }

                if (!reFetch && localeChanged()) {
                    reFetch = true;
                }

                if (reFetch) {
                    // Saved before the request, so a failed fetch still suppresses the locale
                    // reason next time.
                    lastLocale = LocalizationUtils.getLocale();

                    fetchGhostTiles();
                }
                // Runs whether or not a fetch was made: stores the newest activation and clears
                // the dismiss, so later calls take the not-dismissed path.
                persistenceDelegate.setLastGhostTileActivationTime(latestTileTime());
                persistenceDelegate.setGhostTileDismissType(GhostTileDismissType.GHOST_TILES_NOT_DISMISSED);
            }
        }
    }

    private boolean localeChanged() {
        return !LocalizationUtils.getLocale().equals(lastLocale);
    }

    private boolean isDismissExpired() {
        boolean dismissExpired = false;
        // Milliseconds since the stored dismiss time; one day is 86,400,000 ms.
        long diff = dateProvider.currentTimeMillis() - persistenceDelegate.getGhostTileDismissTime();
        GhostTileDismissType dismiss = persistenceDelegate.getGhostTileDismissType();
        boolean hasNewTileSinceDismiss = hasNewTileSinceDismiss();
        switch(dismiss) {
            case GHOST_TILES_NOT_DISMISSED:
                dismissExpired = false;
                break;
            case GHOST_TILES_DISMISSED_FOR_A_DAY:
                dismissExpired = diff > 1000 * 60 * 60 * 24;
                break;
            case GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION:
                dismissExpired = hasNewTileSinceDismiss &&  diff > 1000 * 60 * 60 * 24;
                break;
            case GHOST_TILES_DISMISSED_UNTIL_NEW_ACTIVATION_OR_FOR_A_MONTH:
                // The month limit uses a long literal because 30 days is 2,592,000,000 ms, beyond
                // the int maximum of 2,147,483,647.
                dismissExpired = (hasNewTileSinceDismiss && diff > 1000 * 60 * 60 * 24)
                        || diff > 1000L * 60 * 60 * 24 * 30;
                break;
        }
        return dismissExpired;
    }

    /**
     * The remaining listener callbacks do nothing; only onTilesChanged acts.
     */
    @Override
    public void onTilesRefreshed() {

    }

    @Override
    public void onTileDeleted(String tileUuid) {

    }

    @Override
    public void onTileUpdated(String tileUuid) {

    }

    @Override
    public void onTileActivated(String tileUuid) {

    }

    @Override
    public void onTileStateChanged(String tileUuid) {

    }

    @Override
    public void onTilesRemoved() {

    }

    @Override
    public void onTileAdded(String tileUuid) {

    }
}
