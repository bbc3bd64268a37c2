/*
 * Adapts the shared tile store for the car screen. It keeps two cached id lists: one for tiles in
 * the essential auto group and one for tiles that are physical devices. The lists are filled from
 * the tile delegate when first needed or on request. They are replaced after a successful group
 * change in registerCarTiles, and rebuilt in onTilesUpdated, which also tells the smart-update
 * listeners what changed. The other methods read tile, auth and Bluetooth state, or hold a few car
 * flags in memory.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.R;
import com.garnoto.tile.car.CarSmartUpdateListeners;
import com.garnoto.tile.listeners.CarSmartUpdateListener;
import com.garnoto.tile.listeners.JaguarReverseRingListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.BleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarManager implements CarDelegate, TilesListener {

    private final Context context;
    private final TilesDelegate tilesDelegate;
    private final AuthenticationDelegate authDelegate;
    /**
     * Ids of tiles flagged as members of the auto group. Refreshed by refreshTileLists and
     * onTilesUpdated, and returned as-is by getEssentialTileIds, so callers holding it see later
     * changes.
     */
    private final List<String> essentialTileIds;
    /**
     * Ids of tiles that are physical devices, kept in step with essentialTileIds by the same
     * refresh and update paths.
     */
    private final ArrayList<String> userTileIds;
    private final CarSmartUpdateListeners smartUpdateListeners;
    private final DateProvider dateProvider;
    /**
     * Set to true by setCarModeEnabled and reported by isCarBluetoothConnected; nothing in this
     * class sets it back to false.
     */
    private boolean carSetupDone;
    private boolean carModeEnabled;
    /**
     * Written by setCarReverseRing and read back by isCarSmartEnabled.
     */
    private boolean reverseRingActive;
    /**
     * Only one listener is held; addJaguarReverseRingListener replaces any earlier one.
     */
    private JaguarReverseRingListener reverseRingListener;

    CarManager(Context context, TilesDelegate tilesDelegate, AuthenticationDelegate authDelegate,
            DateProvider dateProvider, TilesListeners tilesListeners,
            CarSmartUpdateListeners smartUpdateListeners) {
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.authDelegate = authDelegate;
        essentialTileIds = new ArrayList<>();
        userTileIds = new ArrayList<>();
        this.smartUpdateListeners = smartUpdateListeners;
        carSetupDone = false;
        this.dateProvider = dateProvider;
        // Registering here makes onTilesUpdated run on later tile changes, so the lists filled
        // just below stay in step with the store.
        tilesListeners.registerListener(this);
        refreshTileLists();
    }

    @Override
    public String getCarName(Context context) {
        String result = "";
        Calendar now = Calendar.getInstance();
        now.setTime(dateProvider.getCurrentDate());
        // HOUR_OF_DAY runs 0 to 23, so the four ranges cover every hour. For example, 16:30 gives
        // 16 and the afternoon string, and 20:00 gives the night string.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        if(hour >= 0 && hour < 12) {
            result = context.getString(R.string.long_name_jaguar_morning);
        } else if (hour >= 12 && hour < 17) {
            result = context.getString(R.string.long_name_jaguar_afternoon);
        } else if (hour >= 17 && hour < 20) {
            result = context.getString(R.string.long_name_jaguar_evening);
        } else if (hour >= 20) {
            result = context.getString(R.string.long_name_jaguar_night);
        }
        return result;
    }

    @Override
    public String getCarId() {
        // The car id is the first space-separated word of the trimmed access token, e.g. " abc
        // def" trims to "abc def" and gives "abc"; without a token the result is empty.
        if (!TextUtils.isEmpty(authDelegate.getAccessToken())) {
            String[] temp;
            String delimiter = " ";
            temp = authDelegate.getAccessToken().trim().split(delimiter);
            return ( temp != null )? temp[0] : authDelegate.getAccessToken();
        }
        return "";
    }

    @Override
    public List<Tile> getCarTiles(boolean shouldRefreshList) {
        List<Tile> jlrTiles = new ArrayList<>();
        // Only essential tiles that are not connected are returned, so a fully connected essential
        // set yields an empty list.
        List<String> tileIds = getEssentialTileIds(shouldRefreshList);
        for (String id: tileIds) {
            Tile tile = tilesDelegate.getTileById(id);
            if (!tile.isConnected()) {
                jlrTiles.add(tile);
            }
        }
        return jlrTiles;
    }

    @Override
    public void saveCarSmartTileId(String tileCarId) {
        // The update is fire-and-forget: every callback is ignored, so callers get no signal of
        // success or failure.
        tilesDelegate.updateTile(tileCarId, true, new GenericCallListener() {
            @Override
            public void onError() {
                /* no op */
            }

            @Override
            public void onFailure() {
                /* no op */
            }

            @Override
            public void onSuccess() {
                /* no op */
            }
        });
    }

    @Override
    public boolean hasCarTiles(boolean shouldRefreshList) {
        // May rescan the tile store when either cached list is empty, so a false answer can cost a
        // full scan on each call.
        List<String> tileIds = getEssentialTileIds(shouldRefreshList);
        return !tileIds.isEmpty();
    }

    @Override
    public void setCarId(String carId) {
        tilesDelegate.markTile(carId, false);
    }

    @Override
    public void removeCarSmartTileId(String tileId) {
        // Removal is scoped to the "car_screen" key passed to the tile delegate.
        tilesDelegate.removeTile("car_screen", tileId, false);
    }

    @Override
    public List<String> getCarTileIds() {
        // Built fresh from the tile store on every call, unlike getCarSmartTileIds, which returns
        // the cached device list.
        List<String> tileIds = new ArrayList<>();
        for (Tile tile: tilesDelegate.getTiles()) {
            if (tile.isTileDevice()) {
                tileIds.add(tile.getTileUuid());
            }
        }
        return tileIds;
    }

    @Override
    public EssentialTileState getEssentialTileState(String tileId) {
        EssentialTileState jlrState;
        Tile tile = tilesDelegate.getTileById(tileId);
        // Dead wins over every other state, then lost wins over connected. Only a connected tile
        // maps its ring state, e.g. connected and RINGING gives Ringing, while connected and
        // STOPPED gives Connected.
        if (tile.isDead()) {
            jlrState = EssentialTileState.JAGTileStateDisconnected;
        } else {
            boolean isConnected = tile.isConnected();
            if (tile.isLost()) {
                jlrState = EssentialTileState.JAGTileStateLost;
            } else if (isConnected) {
                Tile.TileRingState ringState = tile.getRingState();
                switch (ringState) {
                    case WAITING_TO_RING:
                        jlrState = EssentialTileState.JAGTileStatePendingPlay;
                        break;
                    case RINGING:
                        jlrState = EssentialTileState.JAGTileStateRinging;
                        break;
                    // Both stop-pending states collapse into one pending-done state, whether or
                    // not the tile was ringing.
                    case WAITING_TO_STOP_WAS_NOT_RINGING:
                    case WAITING_TO_STOP_WAS_RINGING:
                        jlrState = EssentialTileState.JAGTileStatePendingDone;
                        break;
                    case STOPPED:
                        jlrState = EssentialTileState.JAGTileStateConnected;
                        break;
                    default:
                        jlrState = EssentialTileState.JAGTileStateDisconnected;
                        break;
                }
            } else {
                jlrState = EssentialTileState.JAGTileStateDisconnected;
            }
        }
        return jlrState;
    }

    @Override
    public void registerCarTiles(List<String> tileIds, GenericCallListener listener) {
        // check first if all the tiles are already tagged with essential group code
        List<String> currentEssentialTileIds = new ArrayList<>(getEssentialTileIds(true));
        // keep only the current essential ids that are not requested any more
        for (String tileId : tileIds) {
            // List.remove(Object) drops one matching entry from the copy, so what is left is the
            // current essential ids that are not in the request. Working on a copy leaves the
            // cached list untouched until a delegate call succeeds.
            currentEssentialTileIds.remove(tileId);
        }
        // Nothing is sent when no current id is left over and the request has the same size as the
        // cache, e.g. cached [A,B] and request [B,A]. A request of [A,B,C] leaves no leftovers but
        // differs in size, so it still goes on to add the group.
        if (currentEssentialTileIds.isEmpty() && tileIds.size() == getEssentialTileIds().size()) {
            listener.onSuccess();
            return;
        }
        final JSONObject groupJson = new JSONObject();
        try {
            // The same key/value object is used both to strip the group and to add it.
            groupJson.put("GROUP_AUTO_JLR", "YES");
            if (!currentEssentialTileIds.isEmpty()) {
                // Leftover ids lose the group first, and the requested ids are tagged only after
                // that succeeds. A removal failure or error is passed straight to the caller and
                // no tagging is attempted.
                tilesDelegate.removeGroupFromTiles(currentEssentialTileIds, groupJson, new GenericCallListener() {
                    @Override
                    public void onSuccess() {
                        if (!tileIds.isEmpty()) {
                            applyEssentialGroup(tileIds, groupJson, listener);
                        } else {
                            // remove all tiles from essential group
                            essentialTileIds.clear();
                            // tileIds is empty on this branch, so the cache ends up empty.
                            essentialTileIds.addAll(tileIds);
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure() {
                        listener.onFailure();
                    }

                    @Override
                    public void onError() {
                        listener.onError();
                    }
                });
            } else {
                applyEssentialGroup(tileIds, groupJson, listener);
            }
        } catch (JSONException e) {
            // A JSONException can only come from building the group object, before any delegate
            // call, and is reported as onFailure.
            listener.onFailure();
        }
    }

    /**
     * Tags the given ids with the group and, on success only, makes them the whole cached
     * essential list. Failure and error are passed through and the cache stays as it was.
     */
    private void applyEssentialGroup(final List<String> tileIds, JSONObject groupJson, final GenericCallListener listener) {
        tilesDelegate.addGroupToTiles(tileIds, groupJson, new GenericCallListener() {
            @Override
            public void onSuccess() {
                essentialTileIds.clear();
                essentialTileIds.addAll(tileIds);
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @Override
    public boolean isCarConnected() {
        // When setup or terms acceptance is recorded, the result is true only if there is at least
        // one tile and an authorized connection. For example, setup done with two tiles but no
        // authorized connection gives false.
        boolean isCarSetupDone = tilesDelegate.isSetupDone();
        boolean hasAuth = authDelegate.hasAcceptedTos();
        boolean hasAtLeastTile = !tilesDelegate.getTiles().isEmpty();
        boolean hasAuthorizedConnection = tilesDelegate.hasAuthorizedConnection();
        // with neither flag set there is nothing to check
        if (isCarSetupDone || hasAuth) {
            if (hasAtLeastTile) {
                if (hasAuthorizedConnection) {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Non-refreshing shortcut; it still rescans when either cached list is empty.
     */
    private List<String> getEssentialTileIds() {
        return getEssentialTileIds(false);
    }

    @Override
    public List<String> getEssentialTileIds(boolean shouldRefreshList) {
        // Rescans when asked or when either list is empty, so with no essential or no device tiles
        // every call rescans. The cached list itself is returned, not a copy.
        if (essentialTileIds.isEmpty() || userTileIds.isEmpty() || shouldRefreshList) {
            refreshTileLists();
        }
        return essentialTileIds;
    }

    private void refreshTileLists() {
        // Both lists are cleared and refilled together in one pass; a tile lands in both when it
        // is in the group and is also a device.
        essentialTileIds.clear();
        userTileIds.clear();
        for (Tile tile: tilesDelegate.getTiles()) {
            if (tile.isAutoJlrGroup()) {
                essentialTileIds.add(tile.getTileUuid());
            }
            if (tile.isTileDevice()) {
                userTileIds.add(tile.getTileUuid());
            }
        }
    }

    @Override
    public void onCarDisconnected() {
        tilesDelegate.handleCarDisconnected();
    }

    @Override
    public void addCarSmartUpdateListener(CarSmartUpdateListener listener) {
        smartUpdateListeners.registerListener(listener);
    }

    @Override
    public void removeCarSmartUpdateListener(CarSmartUpdateListener listener) {
        smartUpdateListeners.unregisterListener(listener);
    }

    @Override
    public void setCarModeEnabled(boolean isCarModeEnabled) {
        this.carSetupDone = true;
        this.carModeEnabled = isCarModeEnabled;
    }

    @Override
    public boolean isCarBluetoothConnected() {
        return carSetupDone;
    }

    @Override
    public List<String> getCarSmartTileIds(boolean shouldRefreshList) {
        // Called only for its refresh side effect, which also refills userTileIds; the cached
        // device list is returned, not a copy.
        getEssentialTileIds(shouldRefreshList);
        return userTileIds;
    }

    @Override
    public boolean isJaguarRinging() {
        // The answer comes only from the Bluetooth-enabled check in BleUtils; no tile state is
        // read.
        return BleUtils.isBluetoothEnabled(context);
    }

    @Override
    public boolean isCarModeEnabled() {
        return carModeEnabled;
    }

    @Override
    public void setCarSmartEnabled(boolean isCarSmartEnabled) {
        // Writes the same flag as setCarModeEnabled but leaves carSetupDone alone;
        // isCarSmartEnabled reads reverseRingActive instead.
        carModeEnabled = isCarSmartEnabled;
    }

    @Override
    public boolean isEssentialTile(String tile) {
        boolean result = false;
        // Returns true exactly when a reverse-ring listener is set, and in that case also forwards
        // the id to it; with no listener nothing else happens.
        if (reverseRingListener != null) {
            reverseRingListener.onReverseRing(tile);
            result = true;
        }
        return result;
    }

    @Override
    public void addJaguarReverseRingListener(JaguarReverseRingListener listener) {
        reverseRingListener = listener;
    }

    @Override
    public void setCarReverseRing(boolean reverseRingActive) {
        this.reverseRingActive = reverseRingActive;
    }

    @Override
    public boolean isCarSmartEnabled() {
        return reverseRingActive;
    }


    // rebuilds both id lists and tells the listeners which of them changed
    @Override
    public void onTilesUpdated() {
        boolean mustNotifyUpdates = false;
        List<String> essentialTileList = new ArrayList<>();
        List<String> userTilesList = new ArrayList<>();
        boolean tileAdded = false;
        boolean userTileAdded = false;
        // New lists are built from the store first, then compared with the caches. A list counts
        // as changed on a different size or on any id not already cached, e.g. cached [A,B]
        // against store [B,C] has equal sizes but C is new.
        for (Tile tile : tilesDelegate.getTiles()) {
            if (tile.isAutoJlrGroup()) {
                essentialTileList.add(tile.getTileUuid());
                if (!essentialTileIds.contains(tile.getTileUuid())) {
                    tileAdded = true;
                }
            }
            if (tile.isTileDevice()) {
                userTilesList.add(tile.getTileUuid());
                if (!userTileIds.contains(tile.getTileUuid())) {
                    userTileAdded = true;
                }
            }
        }
        if (essentialTileList.size() != essentialTileIds.size() || tileAdded) {
            mustNotifyUpdates = true;
            essentialTileIds.clear();
            essentialTileIds.addAll(essentialTileList);
            // Each changed list is replaced and dispatched on its own, so one update can send two
            // notices.
            smartUpdateListeners.dispatchDataChange(CarSmartUpdateListener.DataChangeType.NUMBER_ESSENTIALS_HAS_CHANGED);
        }
        if (userTilesList.size() != userTileIds.size() || userTileAdded) {
            mustNotifyUpdates = true;
            userTileIds.clear();
            userTileIds.addAll(userTilesList);
            smartUpdateListeners.dispatchDataChange(CarSmartUpdateListener.DataChangeType.NUMBER_USER_TILE_HAS_CHANGED);
        }
        // When neither list changed, listeners still get one generic update notice.
        if (!mustNotifyUpdates) {
            smartUpdateListeners.dispatchDataChange(CarSmartUpdateListener.DataChangeType.UPDATE_OCCURRED_UNKNOWN_ANY_CHANGES);
        }
    }
}
