/*
 * Supplies StockImagesDelegate values by resolving Context, NetworkDelegate, DownloadDelegate and
 * DateProvider from their providers and handing them to the module's provideStockImagesDelegate on
 * each get(). Nothing is cached between calls, and every call shares the module and providers
 * fixed at construction.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.StockImagesDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MockableModule_ProvideStockImagesDelegateFactory implements Factory<StockImagesDelegate> {
  private final MockableModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<DownloadDelegate> downloadDelegateProvider;

  /**
   * Unlike the other three fields, this one drops the Provider suffix from its name, so
   * dateProvider.get() yields a DateProvider instance rather than a date.
   */
  private final Provider<DateProvider> dateProvider;

  /**
   * The four providers must line up with the parameters of provideStockImagesDelegate, and create()
   * forwards them in the same order.
   */
  public MockableModule_ProvideStockImagesDelegateFactory(
      MockableModule module,
      Provider<Context> contextProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<DateProvider> dateProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails as NullPointerException the first time get() runs.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkDelegateProvider != null;
    this.networkDelegateProvider = networkDelegateProvider;
    assert downloadDelegateProvider != null;
    this.downloadDelegateProvider = downloadDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
  }

  @Override
  public StockImagesDelegate get() {
    // Providers are resolved left to right on each call, and a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStockImagesDelegate(
            contextProvider.get(),
            networkDelegateProvider.get(),
            downloadDelegateProvider.get(),
            dateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<StockImagesDelegate> create(
      MockableModule module,
      Provider<Context> contextProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DownloadDelegate> downloadDelegateProvider,
      Provider<DateProvider> dateProvider) {
    return new MockableModule_ProvideStockImagesDelegateFactory(
        module,
        contextProvider,
        networkDelegateProvider,
        downloadDelegateProvider,
        dateProvider);
  }
}
