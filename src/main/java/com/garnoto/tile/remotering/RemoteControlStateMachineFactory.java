/*
 * Holds the shared dependencies that remote-control state machines need and builds one on request.
 * Callers pass the per-machine client id, role, handler and Gson instance, and createStateMachine
 * combines these with the stored dependencies to construct either a master or a slave machine.
 * Each call constructs a new machine, and the factory keeps no reference to what it returns.
 */
package com.garnoto.tile.remotering;

import android.content.Context;

import com.google.gson.Gson;
import com.garnoto.tile.machines.BaseRemoteControlStateMachine;
import com.garnoto.tile.machines.MasterRemoteControlStateMachine;
import com.garnoto.tile.machines.RemoteControlStateMachineHandler;
import com.garnoto.tile.machines.SlaveRemoteControlStateMachine;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import javax.inject.Inject;

public class RemoteControlStateMachineFactory {

    /**
     * All nine fields are set once in the constructor and never changed, so every machine built by
     * one factory receives the same dependency instances.
     */
    private final Context context;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final TilesDelegate tilesDelegate;
    private final MqttDelegate mqttDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final AuthenticationDelegate authenticationDelegate;
    private final TileAppDelegate tileAppDelegate;
    private final DateProvider dateProvider;
    private final TilesListeners tilesListeners;

    /**
     * The constructor is package-private and annotated for injection, so code outside the package
     * obtains instances through the injection graph.
     */
    @Inject
    RemoteControlStateMachineFactory(Context context,
                                     TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                                     TilesDelegate tilesDelegate,
                                     MqttDelegate mqttDelegate,
                                     PersistenceDelegate persistenceDelegate,
                                     AuthenticationDelegate authenticationDelegate,
                                     TileAppDelegate tileAppDelegate,
                                     DateProvider dateProvider,
                                     TilesListeners tilesListeners) {
        this.context = context;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.tilesDelegate = tilesDelegate;
        this.mqttDelegate = mqttDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.dateProvider = dateProvider;
        this.tilesListeners = tilesListeners;
    }

    public BaseRemoteControlStateMachine createStateMachine(String clientId, BaseRemoteControlStateMachine.StateMachineType type, RemoteControlStateMachineHandler handler, Gson gson) {
        // Comparing from the MASTER constant means a null type does not throw. A null type falls
        // through and yields a slave machine, as does any type other than MASTER.
        if (BaseRemoteControlStateMachine.StateMachineType.MASTER.equals(type)) {
            return new MasterRemoteControlStateMachine(
                    context,
                    clientId,
                    tileEventAnalyticsDelegate,
                    tilesDelegate,
                    mqttDelegate,
                    persistenceDelegate,
                    authenticationDelegate,
                    tileAppDelegate,
                    dateProvider,
                    handler,
                    gson);
        }
        // The slave machine takes the same arguments in the same order plus the tiles listeners,
        // which the master constructor does not receive.
        return new SlaveRemoteControlStateMachine(
                context,
                clientId,
                tileEventAnalyticsDelegate,
                tilesDelegate,
                mqttDelegate,
                persistenceDelegate,
                authenticationDelegate,
                tileAppDelegate,
                dateProvider,
                handler,
                gson,
                tilesListeners);
    }
}
