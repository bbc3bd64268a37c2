/*
 * Fills the fields of a TileDiagnosticJob that has already been built, using Dagger's
 * members-injection contract. The job gets five dependencies: a diagnostic API, an authentication
 * delegate, a clock, a diagnostic database and a feature manager. Each dependency has its own
 * Provider, stored by the constructor and not called until injectMembers runs. injectMembers asks
 * every provider for one value and passes it to a static setter that writes one field directly.
 * Other code can also call those setters alone to set a single field.
 */
package com.garnoto.tile.diagnostics;

import javax.inject.Provider;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import dagger.MembersInjector;

public final class TileDiagnosticJob_MembersInjector implements MembersInjector<TileDiagnosticJob> {
  private final Provider<TileDiagnosticApi> tileDiagnosticApiProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<TileClock> tileClockProvider;
  private final Provider<DiagnosticDb> diagnosticDbProvider;
  private final Provider<TileDiagnosticsFeatureManager> tileDiagnosticsFeatureManagerProvider;

  /**
   * Only stores the five providers, so no dependency is resolved here; a provider that would fail
   * only fails later, inside injectMembers.
   */
  public TileDiagnosticJob_MembersInjector(Provider<TileDiagnosticApi> tileDiagnosticApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileClock> tileClockProvider, Provider<DiagnosticDb> diagnosticDbProvider, Provider<TileDiagnosticsFeatureManager> tileDiagnosticsFeatureManagerProvider) {
    this.tileDiagnosticApiProvider = tileDiagnosticApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileClockProvider = tileClockProvider;
    this.diagnosticDbProvider = diagnosticDbProvider;
    this.tileDiagnosticsFeatureManagerProvider = tileDiagnosticsFeatureManagerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector as its MembersInjector
   * interface, with the providers kept in the same order.
   */
  public static MembersInjector<TileDiagnosticJob> create(Provider<TileDiagnosticApi> tileDiagnosticApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileClock> tileClockProvider, Provider<DiagnosticDb> diagnosticDbProvider, Provider<TileDiagnosticsFeatureManager> tileDiagnosticsFeatureManagerProvider) {
    return new TileDiagnosticJob_MembersInjector(tileDiagnosticApiProvider, authenticationDelegateProvider, tileClockProvider, diagnosticDbProvider, tileDiagnosticsFeatureManagerProvider);
  }

  @Override
  public void injectMembers(TileDiagnosticJob instance) {
    injectTileDiagnosticApi(instance, tileDiagnosticApiProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectTileClock(instance, tileClockProvider.get());
    injectDiagnosticDb(instance, diagnosticDbProvider.get());
    injectTileDiagnosticsFeatureManager(instance, tileDiagnosticsFeatureManagerProvider.get());
  }

  public static void injectTileDiagnosticApi(TileDiagnosticJob instance,
      TileDiagnosticApi tileDiagnosticApi) {
    // Plain field write with no null check, so a null from the provider is stored as is; the job's
    // fields must be visible from this package.
    instance.tileDiagnosticApi = tileDiagnosticApi;
  }

  public static void injectAuthenticationDelegate(TileDiagnosticJob instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectTileClock(TileDiagnosticJob instance, TileClock tileClock) {
    instance.tileClock = tileClock;
  }

  public static void injectDiagnosticDb(TileDiagnosticJob instance, DiagnosticDb diagnosticDb) {
    instance.diagnosticDb = diagnosticDb;
  }

  public static void injectTileDiagnosticsFeatureManager(TileDiagnosticJob instance,
      TileDiagnosticsFeatureManager tileDiagnosticsFeatureManager) {
    instance.tileDiagnosticsFeatureManager = tileDiagnosticsFeatureManager;
  }
}
