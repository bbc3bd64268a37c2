/*
 * Hands out LeftBehindScanner objects to the injection graph. The constructor only stores seven
 * providers, and nothing is fetched until get() runs. Each get() then asks every provider once, so
 * each call yields a new scanner wired with whatever its providers return at that moment.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.connect.FocusDelegate;
import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.ble.scan.client.ScanClient;
import io.reactivex.Observable;
import java.util.List;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindScanner on each get(), with the providers resolved in constructor order.
 */
public final class LeftBehindScanner_Factory implements Provider {
  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<LeftBehindDisqualifier> leftBehindDisqualifierProvider;

  public final Provider<ScanClient> scanClientProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  /**
   * This is a provider of a provider. get() passes the inner provider itself to the scanner
   * without calling it, so the scanner, not this factory, creates the scan-event Observable later.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventObservableProvider;

  /**
   * Same two-level shape as the scan-event field: the scanner receives the inner provider and
   * decides when to obtain the TileEvent stream.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventObservableProvider;

  public final Provider<FocusDelegate> focusDelegateProvider;

  public LeftBehindScanner_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LeftBehindDisqualifier> leftBehindDisqualifierProvider,
      Provider<ScanClient> scanClientProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventObservableProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventObservableProvider,
      Provider<FocusDelegate> focusDelegateProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.leftBehindDisqualifierProvider = leftBehindDisqualifierProvider;
    this.scanClientProvider = scanClientProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.scanEventObservableProvider = scanEventObservableProvider;
    this.tileEventObservableProvider = tileEventObservableProvider;
    this.focusDelegateProvider = focusDelegateProvider;
  }

  @Override
  public Object get() {
    // If any provider's get() throws, the exception propagates and no scanner is built; by then
    // the providers earlier in the argument list have already been called.
    return new LeftBehindScanner(sessionRepositoryProvider.get(), leftBehindDisqualifierProvider.get(), scanClientProvider.get(), leftBehindLoggerProvider.get(), scanEventObservableProvider.get(), tileEventObservableProvider.get(), focusDelegateProvider.get());
  }
}
