/*
 * Decides which tip a tile screen shows, and puts a phone-services error ahead of any
 * tile-specific tip. It tracks three flags for Bluetooth, location and the location feature. They
 * are read from the device at construction and then updated through the change callbacks. Each
 * update, and each tile state notification, ends in applyTileState. That method reports
 * PHONE_SERVICES_ERROR when any flag is off and remote control is neither active nor connecting.
 * Otherwise it passes the tile state to the subclass's onTipTileStateChanged, which picks a tip
 * through setTipState.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.TileStateListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileStateDelegate;
import com.garnoto.tile.responsibilities.TipStateDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LocationUtils;

public abstract class PhoneErrorStatesManager extends TileStateManager
        implements BleConnectionChangedListener,
        LocationConnectionChangedListener,
        TipStateDelegate {

    /**
     * Last tip sent to listeners; starts at NONE.
     */
    private TipState tipState = TipState.NONE;
    /**
     * Any of these three flags being false counts as a phone-services error.
     */
    private boolean bleEnabled;
    private boolean locationEnabled;
    private boolean locationFeatureEnabled;

    /**
     * Coarser view of the three flags; a disabled location feature is reported as NO_LOCATION.
     */
    public enum PhoneServicesError {
        NONE,
        NO_BLE,
        NO_LOCATION,
        NO_BLE_AND_NO_LOCATION
    }

    public PhoneErrorStatesManager(Context context,
                                   TilesDelegate tilesDelegate,
                                   String tileId,
                                   DateProvider dateProvider,
                                   ConnectionChangedListener<BleConnectionChangedListener> bleConnectionListener,
                                   ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionListener,
                                   PersistenceDelegate persistenceDelegate,
                                   RemoteControlStateMachineManager remoteControlStateMachineManager,
                                   LocationPersistor locationPersistor,
                                   TileLocationListeners locationDelegate,
                                   TilesListeners eventDistributor) {
        super(context, tilesDelegate, tileId, dateProvider, persistenceDelegate, remoteControlStateMachineManager, locationPersistor, locationDelegate, eventDistributor);

        // Hands this manager to the BLE and location connection sources, which are typed for its
        // two listener interfaces.
        bleConnectionListener.onConnectionChanged(this);
        locationConnectionListener.onConnectionChanged(this);

        // Seeds the flags from the current device settings so an error is known before the first
        // change callback.
        bleEnabled = BleUtils.isBluetoothEnabled(context);
        locationEnabled = LocationUtils.isLocationEnabled(context);
        locationFeatureEnabled = LocationUtils.isLocationFeatureEnabled(context);
    }

    @Override
    protected void notifyTileState(String tileUuid, TileStateDelegate.TileState state) {
        // The tile id argument is ignored; the state always applies to this manager's own tile.
        applyTileState(state);
    }


    protected void refreshTipState() {
        // Recomputes from the inherited current tile state after a flag change.
        applyTileState(getTileState());
    }

    protected void applyTileState(TileStateDelegate.TileState state) {
        if (!TextUtils.isEmpty(tileId)) {
            // While remote control is active or connecting, the tile state is used even with
            // Bluetooth or location off.
            if (hasPhoneServicesError() && !isRemoteControlActive()) {
                setTipState(TipState.PHONE_SERVICES_ERROR);
            } else {
                onTipTileStateChanged(state);
            }
        }
    }

    private boolean isRemoteControlActive() {
        // Without a state machine manager, remote control never counts as active.
        return remoteControlStateMachineManager != null &&
                (RemoteControlStateMachineManager.isActiveState(remoteControlStateType) ||
                        RemoteControlStateMachineManager.isConnecting(remoteControlStateType));
    }

    @Override
    public void onBleStateChanged(boolean isBleEnabled) {
        bleEnabled = isBleEnabled;
        refreshTipState();
    }

    @Override
    public void onLocationStateChanged(boolean isLocationEnabled) {
        locationEnabled = isLocationEnabled;
        refreshTipState();
    }

    public void setLocationFeatureEnabled(boolean isLocationFeatureEnabled) {
        locationFeatureEnabled = isLocationFeatureEnabled;
        refreshTipState();
    }

    public boolean hasPhoneServicesError() {
        return !bleEnabled || !locationEnabled || !locationFeatureEnabled;
    }

    public PhoneServicesError getPhoneServicesError() {
        // Checked in order, so both off gives NO_BLE_AND_NO_LOCATION, while Bluetooth off with
        // only the location feature disabled gives NO_BLE.
        if (!bleEnabled && !locationEnabled) {
            return PhoneServicesError.NO_BLE_AND_NO_LOCATION;
        } else if (!bleEnabled) {
            return PhoneServicesError.NO_BLE;
        } else if (!locationEnabled || !locationFeatureEnabled) {
            return PhoneServicesError.NO_LOCATION;
        } else {
            return PhoneServicesError.NONE;
        }
    }

    protected TipState getTipState() {
        return tipState;
    }

    protected void setTipState(TipState state) {
        // With no active listeners the new state is not stored at all, so a later call with the
        // same value still notifies; for example, LOST_MODE set before any listener attaches
        // leaves tipState at NONE.
        if (state != tipState && !activeListeners.isEmpty()) {
            tipState = state;
            // Each entry into BOSE_RINGING adds one to the persisted counter; repeating it adds
            // nothing because an unchanged state returns early.
            if (tipState == TipState.BOSE_RINGING) {
                int rings = persistenceDelegate.getBoseRingingCount();
                rings++;
                persistenceDelegate.setBoseRingingCount(rings);
            }
            // Only listeners that also implement TipStateListener are told, together with the
            // current tile state.
            for (TileStateListener listener : activeListeners) {
                if (listener instanceof TipStateListener) {
                    ((TipStateListener) listener).onTipStateChanged(tipState, getTileState());
                }
            }
        }
    }

}
