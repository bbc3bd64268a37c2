/*
 * Declares car mode settings and the tiles tied to a car, with tiles keyed by string ids
 * throughout. Several list queries take an allowHidden flag, so one call can include hidden tiles
 * or leave them out; getCarTileIds has no such flag. Smart tile ids are saved and removed one at a
 * time, while registering a whole list reports back through GenericCallListener. Smart update
 * listeners have both add and remove calls, but the reverse ring listener has only an add call.
 */
package com.garnoto.tile.responsibilities;

import android.content.Context;

import com.garnoto.tile.listeners.CarSmartUpdateListener;
import com.garnoto.tile.listeners.JaguarReverseRingListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.tiles.Tile;

import java.util.List;

public interface CarDelegate {

    /**
     * Six states that getEssentialTileState returns for a tile uuid: disconnected, lost,
     * connected, ringing and two pending stages.
     */
    enum EssentialTileState {
        JAGTileStateDisconnected, JAGTileStateLost, JAGTileStateConnected, JAGTileStateRinging, JAGTileStatePendingPlay, JAGTileStatePendingDone
    }

    boolean isEssentialTile(String tileId);

    EssentialTileState getEssentialTileState(String tileUuid);

    boolean hasCarTiles(boolean allowHidden);

    boolean isCarModeEnabled();

    boolean isCarConnected();

    boolean isCarBluetoothConnected();

    void onCarDisconnected();

    List<Tile> getCarTiles(boolean allowHidden);

    List<String> getEssentialTileIds(boolean allowHidden);

    void setCarModeEnabled(boolean value);

    void setCarSmartEnabled(boolean value);

    void setCarReverseRing(boolean value);

    void removeCarSmartTileId(String tileId);

    List<String> getCarSmartTileIds(boolean allowHidden);

    void saveCarSmartTileId(String tileUuid);

    boolean isCarSmartEnabled();

    String getCarName(Context context);

    void setCarId(String carId);

    String getCarId();

    List<String> getCarTileIds();

    void addJaguarReverseRingListener(JaguarReverseRingListener listener);

    void registerCarTiles(List<String> tilesIds, GenericCallListener listener);

    void addCarSmartUpdateListener(CarSmartUpdateListener listener);

    void removeCarSmartUpdateListener(CarSmartUpdateListener listener);

    boolean isJaguarRinging();
}
