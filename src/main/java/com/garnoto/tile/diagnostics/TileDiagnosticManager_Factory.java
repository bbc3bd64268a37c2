/*
 * Assembles a new TileDiagnosticManager on each get() from six providers. Building the factory
 * fetches no dependency. Each one is requested from its provider only when get() runs, so whether
 * a call receives newly created or shared collaborators depends on how those providers are scoped.
 */
package com.garnoto.tile.diagnostics;

import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class TileDiagnosticManager_Factory implements Provider {
    public final Provider<DiagnosticDb> diagnosticDb;
    public final Provider<TileDiagnosticJob.Scheduler> scheduler;
    /**
     * This provider is double-wrapped. The outer javax.inject.Provider yields a
     * com.pelsaza.utils.kotlin.Provider, and that inner provider is what eventually supplies the
     * Observable of TileEvent. This lets the manager obtain the event stream later rather than
     * during construction.
     */
    public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventProvider;
    public final Provider<TileClock> tileClock;
    public final Provider<AuthenticationDelegate> authenticationDelegate;
    /**
     * Like the other fields, this is stored as a provider, so a TileDiagnosticsFeatureManager is
     * only obtained when get() is called.
     */
    public final Provider<TileDiagnosticsFeatureManager> tileDiagnosticsFeatureManager;

    public TileDiagnosticManager_Factory(
            Provider<DiagnosticDb> diagnosticDb,
            Provider<TileDiagnosticJob.Scheduler> scheduler,
            Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventProvider,
            Provider<TileClock> tileClock,
            Provider<AuthenticationDelegate> authenticationDelegate,
            Provider<TileDiagnosticsFeatureManager> tileDiagnosticsFeatureManager) {
        this.diagnosticDb = diagnosticDb;
        this.scheduler = scheduler;
        this.tileEventProvider = tileEventProvider;
        this.tileClock = tileClock;
        this.authenticationDelegate = authenticationDelegate;
        this.tileDiagnosticsFeatureManager = tileDiagnosticsFeatureManager;
    }

    @Override
    public Object get() {
        // Arguments are positional, so their order must match the TileDiagnosticManager
        // constructor. tileEventProvider.get() yields a com.pelsaza.utils.kotlin.Provider that is
        // passed on without being called, so no Observable is requested here.
        return new TileDiagnosticManager(
                diagnosticDb.get(),
                scheduler.get(),
                tileEventProvider.get(),
                tileClock.get(),
                authenticationDelegate.get(),
                tileDiagnosticsFeatureManager.get());
    }
}
