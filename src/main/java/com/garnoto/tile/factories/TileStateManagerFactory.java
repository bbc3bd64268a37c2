/*
 * Creates the per-tile detail state manager, choosing a phone-specific or a tile-specific
 * implementation from the Tile passed in. The constructor captures a fixed set of shared
 * collaborators. Each create method hands a subset of them, plus the tile's UUID, to a new
 * manager. Nothing is cached, so each call to getDetailStateManager yields a fresh manager, and
 * callers that want one manager per tile must keep the result themselves.
 */
package com.garnoto.tile.factories;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.DetailStateManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.PhoneDetailStateManager;
import com.garnoto.tile.managers.PhoneTileInteractionManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.managers.TileDetailStateManager;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

public class TileStateManagerFactory {
    private final Context context;
    private final TilesDelegate tilesDelegate;
    private final DateProvider dateProvider;
    private final AuthenticationDelegate authenticationDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final AppRaterDelegate appRaterDelegate;
    private final RemoteControlStateMachineManager remoteControlStateMachineManager;
    private final LocationPersistor locationPersistor;
    private final HeadsetInUseManager headsetInUseManager;
    private final Handler handler;
    private final TileLocationListeners tileLocationListeners;
    private final TilesListeners tilesListeners;

    /**
     * Only stores the references; the same instances are passed to every manager this factory
     * later builds, so any state they hold is shared across those tiles.
     */
    public TileStateManagerFactory(Context context,
                                   TilesDelegate tilesDelegate,
                                   DateProvider dateProvider,
                                   AuthenticationDelegate authenticationDelegate,
                                   PersistenceDelegate persistenceDelegate,
                                   AppRaterDelegate appRaterDelegate,
                                   RemoteControlStateMachineManager remoteControlStateMachineManager,
                                   LocationPersistor locationPersistor,
                                   HeadsetInUseManager headsetInUseManager,
                                   Handler handler,
                                   TileLocationListeners tileLocationListeners,
                                   TilesListeners tilesListeners) {
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.dateProvider = dateProvider;
        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.appRaterDelegate = appRaterDelegate;
        this.remoteControlStateMachineManager = remoteControlStateMachineManager;
        this.locationPersistor = locationPersistor;
        this.headsetInUseManager = headsetInUseManager;
        this.handler = handler;
        this.tileLocationListeners = tileLocationListeners;
        this.tilesListeners = tilesListeners;
    }

    /**
     * Branches on isPhoneDevice: a phone-device Tile gets a PhoneDetailStateManager, any other
     * Tile a TileDetailStateManager, both keyed by getTileUuid. The tile must be non-null because
     * both branches dereference it, and the common DetailStateManager return type hides which
     * variant was chosen.
     */
    public DetailStateManager getDetailStateManager(Tile tile) {
        if (tile.isPhoneDevice()) {
            return createPhoneDetailStateManager(tile.getTileUuid());
        } else {
            return createTileDetailStateManager(tile.getTileUuid());
        }
    }

    /**
     * The tile variant receives the authentication delegate and the headset-in-use manager but not
     * the app rater delegate; arguments must stay in the TileDetailStateManager constructor's
     * order.
     */
    private TileDetailStateManager createTileDetailStateManager(String tileUuid) {
        return new TileDetailStateManager(context, tilesDelegate, tileUuid, dateProvider, authenticationDelegate,
                persistenceDelegate, remoteControlStateMachineManager, locationPersistor, headsetInUseManager,
                handler, tileLocationListeners, tilesListeners);
    }

    /**
     * The phone variant gets no authentication delegate or headset manager; instead it is paired
     * with its own PhoneTileInteractionManager for the same UUID.
     */
    private PhoneDetailStateManager createPhoneDetailStateManager(String tileUuid) {
        // A new interaction manager is built on each call, so two managers created for the same
        // phone UUID do not share this object.
        PhoneTileInteractionManager phoneTileInteractionManager = new PhoneTileInteractionManager(tileUuid, tilesDelegate, appRaterDelegate, handler);
        return new PhoneDetailStateManager(context, tilesDelegate, tileUuid, dateProvider, persistenceDelegate,
                phoneTileInteractionManager, remoteControlStateMachineManager, locationPersistor,
                handler, tileLocationListeners, tilesListeners);
    }

}
