package com.garnoto.tile.diagnostics;

import javax.inject.Provider;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Writes TileDiagnosticJob's dependency fields directly, so those fields must stay non-private
 * with these names and types. Each setter stores its argument as given, null included.
 */
public final class TileDiagnosticJob_MembersInjector implements MembersInjector<TileDiagnosticJob> {
  private final Provider<TileDiagnosticApi> tileDiagnosticApiProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<DiagnosticDb> diagnosticDbProvider;

  public TileDiagnosticJob_MembersInjector(Provider<TileDiagnosticApi> tileDiagnosticApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<DiagnosticDb> diagnosticDbProvider) {
    this.tileDiagnosticApiProvider = tileDiagnosticApiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.diagnosticDbProvider = diagnosticDbProvider;
  }

  public static MembersInjector<TileDiagnosticJob> create(Provider<TileDiagnosticApi> tileDiagnosticApiProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<DateProvider> dateProviderProvider, Provider<DiagnosticDb> diagnosticDbProvider) {
    return new TileDiagnosticJob_MembersInjector(tileDiagnosticApiProvider, authenticationDelegateProvider, dateProviderProvider, diagnosticDbProvider);
  }

  @Override
  public void injectMembers(TileDiagnosticJob instance) {
    injectTileDiagnosticApi(instance, tileDiagnosticApiProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectDiagnosticDb(instance, diagnosticDbProvider.get());
  }

  public static void injectTileDiagnosticApi(TileDiagnosticJob instance,
      TileDiagnosticApi tileDiagnosticApi) {
    instance.tileDiagnosticApi = tileDiagnosticApi;
  }

  public static void injectAuthenticationDelegate(TileDiagnosticJob instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  public static void injectDateProvider(TileDiagnosticJob instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectDiagnosticDb(TileDiagnosticJob instance, DiagnosticDb diagnosticDb) {
    instance.diagnosticDb = diagnosticDb;
  }
}
