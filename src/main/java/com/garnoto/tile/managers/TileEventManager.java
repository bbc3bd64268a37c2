/*
 * Keeps one DetailStateManager per tile from the TilesDelegate. It passes their detail-state
 * changes to TileEventListeners and tile-list changes to TileListEventListeners. The constructor
 * registers with TilesListeners and builds the managers at once. After that, onTilesChanged
 * rebuilds them only when the tile count differs from the manager count or needsReload is set, and
 * then tells the list listeners. reset detaches every manager and sets needsReload, so the next
 * onTilesChanged rebuilds even when the counts match. getDetailState reads a snapshot of the
 * managers and returns NONE when no manager has the given id.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.factories.TileStateManagerFactory;
import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class TileEventManager implements DetailStateDelegate.DetailStateListener, TilesListener {

    /**
     * Both listener sets hold their listeners weakly through a WeakHashMap, so a listener that
     * nothing else references drops out without being removed; callers must keep their own
     * reference. Adding a listener that is already present returns false.
     */
    private Set<TileEventListener> tileEventListeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<TileEventListener, Boolean>()));
    private Set<TileListEventListener> tileListEventListeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<TileListEventListener, Boolean>()));
    private List<DetailStateManager> detailStateManagers = Collections.synchronizedList(new ArrayList<DetailStateManager>());
    private TileStateManagerFactory tileStateManagerFactory;
    private TilesDelegate tilesDelegate;

    /**
     * True until the detail state managers are rebuilt on the next tiles change.
     */
    boolean needsReload = true;

    public TileEventManager(TilesDelegate tilesDelegate, TileStateManagerFactory tileStateManagerFactory, TilesListeners tilesListeners) {
        this.tilesDelegate = tilesDelegate;
        this.tileStateManagerFactory = tileStateManagerFactory;
        tilesListeners.registerListener(this);
        refreshDetailStateManagers();
    }

    private void refreshDetailStateManagers() {
        // Old managers are detached from this manager and from tile events before the list is
        // cleared, so replaced managers stop calling back.
        for (DetailStateManager detailStateManager : copyDetailStateManagers()) {
            detailStateManager.removeListener(this);
            detailStateManager.unregisterFromTiles();
        }

        detailStateManagers.clear();
        for (Tile tile : tilesDelegate.getTiles()) {
            DetailStateManager detailStateManager = tileStateManagerFactory.getDetailStateManager(tile);
            // addActiveListener also runs the manager's updateState, so each new manager may
            // report its first state while this loop is still running.
            detailStateManager.addActiveListener(this);
            detailStateManagers.add(detailStateManager);
        }
    }

    public boolean addTileEventListener(TileEventListener tileEventListener) {
        return tileEventListeners.add(tileEventListener);
    }

    public boolean addTileListEventListener(TileListEventListener tileEventListener) {
        return tileListEventListeners.add(tileEventListener);
    }

    @Override
    public void onDetailStateChanged(String tileId, DetailStateDelegate.TileDetailState tileDetailState, TileStateDelegate.TileState tileState) {
        // A state change for an id the delegate no longer returns is dropped without notifying
        // anyone.
        Tile tile = tilesDelegate.getTileById(tileId);
        if (tile == null) {
            return;
        }
        for (TileEventListener tileEventListener : GeneralUtils.copyOf(tileEventListeners)) {
            tileEventListener.onTileDetailChanged(tile, tileDetailState);
        }
    }

    @Override
    public void onTilesChanged() {
        // Example: with 3 tiles, 3 managers and needsReload false, nothing happens. A fourth tile
        // makes the sizes 4 and 3, so the managers are rebuilt and the list listeners told. If one
        // tile is swapped for another and the count stays equal, the managers are rebuilt only
        // after reset.
        if ((tilesDelegate.getTiles().size() != detailStateManagers.size()) || needsReload) {
            needsReload = false;
            refreshDetailStateManagers();

            for (TileListEventListener listener : GeneralUtils.copyOf(tileListEventListeners)) {
                listener.onListChanged();
            }
        }
    }

    @Override
    public void onTilesSynced() {
    }

    @Override
    public void onTilesCleared() {
    }

    @Override
    public void onTilesReloaded() {
        TilesListener.super.onTilesReloaded();
    }

    @Override
    public void onTileRenamed(String oldUuid, String newUuid) {
        TilesListener.super.onTileRenamed(oldUuid, newUuid);
    }

    @Override
    public void onTileUpdated(String updatedTileUuid) {
    }

    @Override
    public void onTileUnregistered(String updatedTileUuid) {
        TilesListener.super.onTileUnregistered(updatedTileUuid);
    }

    @Override
    public void onTileRemoved(String removedTileUuid) {
    }

    @Override
    public void onTileAdded(String addedTileUuid) {
    }

    @Override
    public void onTileMoved(String updatedTileUuid) {
    }

    public void reset() {
        for (DetailStateManager detailStateManager : copyDetailStateManagers()) {
            detailStateManager.removeListener(this);
            detailStateManager.unregisterFromTiles();
        }
        detailStateManagers.clear();
        // Forces the next onTilesChanged to rebuild; otherwise an empty tile list would match the
        // now-empty manager list and nothing would run.
        needsReload = true;
    }

    public DetailStateDelegate.TileDetailState getDetailState(String tileId) {
        for (DetailStateManager detailStateManager : copyDetailStateManagers()) {
            // tileId must be non-null because equals is called on it; the first manager with a
            // matching id wins.
            if (tileId.equals(detailStateManager.getTileId())) {
                return detailStateManager.getTileDetailState();
            }
        }
        return DetailStateDelegate.TileDetailState.NONE;
    }

    private <T> List<DetailStateManager> copyDetailStateManagers() {
        // Copying under the list's own lock gives a stable snapshot, because iterating a
        // synchronizedList is not guarded by its wrapper.
        synchronized (detailStateManagers) {
            return new ArrayList<>(detailStateManagers);
        }
    }

    public interface TileListEventListener {
        void onListChanged();
    }

    public interface TileEventListener {
        void onTileDetailChanged(Tile tileBeingAdded, DetailStateDelegate.TileDetailState newState);
    }
}
