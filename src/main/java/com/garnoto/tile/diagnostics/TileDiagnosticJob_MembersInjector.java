package com.garnoto.tile.diagnostics;

import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Writes TileDiagnosticJob's dependency fields directly, so those fields must stay non-private
 * with these names and types. Each setter stores its argument as given, null included.
 */
public final class TileDiagnosticJob_MembersInjector implements MembersInjector<TileDiagnosticJob> {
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
