/*
 * Removes tiles from a left-home-without-X session through a set of checks. Each removal logs a
 * reason and saves through the repository. disqualifyIfInvalid checks per-tile state,
 * disqualifyByMacAddress handles a tile seen by its MAC address, and the settings checks remove
 * every tile when Bluetooth or location is off. The settings case is also pushed: the constructor
 * registers an inner listener with the Bluetooth and location managers, and that listener fetches
 * the current session from the repository when either setting turns off. Loops over a session's
 * ids walk a copy, because disqualify removes ids from the session's list.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.discoveredtile.DiscoveredTileData;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Monitors and disqualifies LHWiX session based on Tile data and setting
 */
public class LeftHomeWithoutXDisqualifier {

    private static final String TAG = LeftHomeWithoutXDisqualifier.class.getName();

    private TilesDelegate tilesDelegate;
    private Context context;
    /**
     * One listener object handles both Bluetooth and location changes. It is created with the
     * field so that the constructor can register it.
     */
    private DisqualifierConnectionListener connectionListener = new DisqualifierConnectionListener();
    private LeftHomeWithoutXRepository repository;
    private LeftHomeWithoutXLogger logger;

    /**
     * Used only by the last check in disqualifyIfInvalid, to see whether the tile has a discovered
     * entry.
     */
    private final DiscoveredTileData discoveredTileData;

    public LeftHomeWithoutXDisqualifier(Context context,
                                        TilesDelegate tilesDelegate,
                                        LeftHomeWithoutXRepository repository,
                                        LeftHomeWithoutXLogger logger,
                                        BleConnectionChangedManager bleConnectionChangedManager,
                                        LocationConnectionChangedManager locationConnectionChangedManager,
                                        DiscoveredTileData discoveredTileData) {
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.repository = repository;
        this.logger = logger;
        this.discoveredTileData = discoveredTileData;

        // From this point on, each new instance has its own listener registered with both
        // managers.
        bleConnectionChangedManager.registerListener(connectionListener);
        locationConnectionChangedManager.registerListener(connectionListener);
    }

    /**
     * Makes sure the tile is in a valid state for ringing,
     * or disqualifies the tile for some pre-defined factor
     *
     * @param tileUuid tile id to check
     * @param currentSession LHWiX session the tile is checked against
     */
    public void disqualifyIfInvalid(String tileUuid, LeftHomeWithoutXSession currentSession) {
        // Checks run in order and the first match disqualifies the tile, so at most one reason is
        // logged per call. A tile that passes every check stays in the session.
        Tile tile = tilesDelegate.getTileById(tileUuid);
        if (tile == null) {
            disqualify(currentSession, tileUuid, "tile is null");
        } else if (!tile.isVisible()) {
            disqualify(currentSession, tileUuid, "not visible");
        } else if (tile.isSharedWithOthers()) {
            disqualify(currentSession, tileUuid, "shared to me");
        } else if (tile.isFindEnabled()) {
            disqualify(currentSession, tileUuid, "shared to other");
        } else if (tile.isDead()) {
            disqualify(currentSession, tileUuid, "dead tile");
        } else if (tile.isPhoneDevice()) {
            disqualify(currentSession, tileUuid, "phone tile");
        } else if (tile.isConnected()) {
            disqualify(currentSession, tileUuid, "tile is connected");
        } else if (discoveredTileData.isDbLoaded()
                && discoveredTileData.getTileByUuid(tileUuid) == null) {
            disqualify(currentSession, tileUuid, "tile has no mac");
        }
    }

    /**
     * Disqualify a tile of the session found by its MAC address.
     *
     * @param currentSession LHWiX session the tile is checked against
     */
    public void disqualifyByMacAddress(String macAddress, LeftHomeWithoutXSession currentSession) {
        // Maps the MAC address to a tile id. An empty or null id means no match, and nothing
        // happens.
        String tileUuid = tilesDelegate.getTileUuidByMacAddress(macAddress);
        if (!TextUtils.isEmpty(tileUuid)) {
            MasterLog.v(TAG, "tileUuid: " + tileUuid + " found for macAddress: " + macAddress);

            List<String> tileIds = currentSession.getTileIds();

            // Only a tile that belongs to this session is removed. Other known tiles are ignored.
            if (tileIds.contains(tileUuid)) {
                disqualify(currentSession, tileUuid, "tile found");
            }
        }
    }

    /**
     * Shared removal step: it logs, records the end reason, removes the id and then saves. Each
     * call saves once, so removing n tiles saves n times.
     */
    private void disqualify(LeftHomeWithoutXSession currentSession,
                            String tileUuid, String reason) {
        MasterLog.v(TAG, "Disqualify tileUuid=" + tileUuid + " from sessionId=" + currentSession.getId() + " due to " + reason);
        logger.logAlgorithmDidEnd(currentSession.getId(), tileUuid, reason);
        currentSession.removeTileId(tileUuid);
        repository.saveSession();
    }

    /**
     * Checks every tile of the session; does nothing if the session is null.
     * Iterates over a copy since disqualifying removes ids from the session.
     */
    public void disqualifyAllTiles(LeftHomeWithoutXSession currentSession) {
        if (currentSession == null) {
            return;
        }

        List<String> tileIdsCopy = new ArrayList<>(currentSession.getTileIds());
        // For example, with ids [a, b, c] where b is dead, b is removed from the session's list
        // while the loop carries on over the copy to c.
        for (String tileUuid: tileIdsCopy) {
            disqualifyIfInvalid(tileUuid, currentSession);
        }
    }

    /**
     * Removes every tile in the session with the same reason, without checking tile state. A null
     * session is ignored.
     */
    public void disqualifyAllWithReason(LeftHomeWithoutXSession currentSession, String reason) {
        if (currentSession == null) {
            return;
        }

        // The copy is needed because each disqualify call removes from the session's list. Walking
        // that list while removing from it could skip ids or throw.
        List<String> tileIdsCopy = new ArrayList<>(currentSession.getTileIds());
        for (String tileUuid: tileIdsCopy) {
            disqualify(currentSession, tileUuid, reason);
        }
    }

    /**
     * Disqualifies all tiles of the session if Bluetooth or location is off
     */
    public void disqualifyForMissingPermissions(LeftHomeWithoutXSession currentSession) {
        boolean isBlueToothEnabled = BleUtils.isBluetoothEnabled(context);
        boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
        // Both settings being off is checked first, so a single combined reason is logged. When
        // both are on, nothing is removed.
        if (!isBlueToothEnabled && !isLocationEnabled) {
            disqualifyAllWithReason(currentSession, "location ble off");
        } else if (!isBlueToothEnabled) {
            disqualifyAllWithReason(currentSession, "ble off");
        } else if (!isLocationEnabled) {
            disqualifyAllWithReason(currentSession, "location off");
        }
    }

    /**
     * Both callbacks read the session from the repository when the event arrives. If there is
     * none, disqualifyAllWithReason returns without doing anything.
     */
    private class DisqualifierConnectionListener implements BleConnectionChangedListener, LocationConnectionChangedListener {
        @Override
        public void onBleConnectionChanged(boolean connected) {
            // Only a change to off has an effect. Turning Bluetooth back on does nothing here.
            if (!connected) {
                LeftHomeWithoutXSession currentSession = repository.getSession();
                disqualifyAllWithReason(currentSession, "ble off");
            }
        }

        @Override
        public void onLocationConnectionChanged(boolean locationConnectionOn) {
            // As with Bluetooth, only location turning off removes tiles, here with the reason
            // "location off".
            if (!locationConnectionOn) {
                LeftHomeWithoutXSession currentSession = repository.getSession();
                disqualifyAllWithReason(currentSession, "location off");
            }
        }
    }
}
