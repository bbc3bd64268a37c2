/*
 * Produces ConnectableTiles instances for injection by resolving nine providers at get() time: the
 * tile and diagnostic databases, the focus and authentication delegates, app-state tracking, a
 * clock, a node cache, the connection-logic feature manager and the TofuController. The factory
 * holds no state beyond these providers, and each get() builds a separate ConnectableTiles.
 */
package com.garnoto.tile.connect;

import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.android.time.TileClock;

import javax.inject.Provider;

public final class ConnectableTiles_Factory implements Provider {
    public final Provider<AppStateTrackerDelegate> appStateTrackerDelegate;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager;
    /**
     * Despite the field name, this supplies a TileClock; the constructor takes it as its fifth
     * parameter.
     */
    public final Provider<TileClock> dateProvider;
    public final Provider<DiagnosticDb> diagnosticDb;
    public final Provider<FocusDelegate> focusDelegate;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TileDb> tileDb;
    public final Provider<TofuController> tofuController;

    public ConnectableTiles_Factory(Provider<TileDb> tileDb, Provider<FocusDelegate> focusDelegate, Provider<DiagnosticDb> diagnosticDb, Provider<AppStateTrackerDelegate> appStateTrackerDelegate, Provider<TileClock> dateProvider, Provider<NodeCache> nodeCache, Provider<AuthenticationDelegate> authenticationDelegate, Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManager, Provider<TofuController> tofuController) {
        this.tileDb = tileDb;
        this.focusDelegate = focusDelegate;
        this.diagnosticDb = diagnosticDb;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.dateProvider = dateProvider;
        this.nodeCache = nodeCache;
        this.authenticationDelegate = authenticationDelegate;
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
        this.tofuController = tofuController;
    }

    @Override
    public Object get() {
        // Each provider is called once per get() in constructor-parameter order, tileDb first and
        // tofuController last. A provider that throws therefore stops construction before the
        // later providers are resolved.
        return new ConnectableTiles(this.tileDb.get(), this.focusDelegate.get(), this.diagnosticDb.get(), this.appStateTrackerDelegate.get(), this.dateProvider.get(), this.nodeCache.get(), this.authenticationDelegate.get(), this.connectionLogicFeatureManager.get(), this.tofuController.get());
    }
}
