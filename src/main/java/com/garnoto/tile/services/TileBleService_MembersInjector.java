/*
 * Dagger members injector for TileBleService that sets its two @Inject fields from the Providers
 * passed to the constructor or to create.
 */
package com.garnoto.tile.services;

import com.garnoto.tile.ble.TileBleJobManager;
import com.garnoto.tile.responsibilities.LocalPrefsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileBleService_MembersInjector implements MembersInjector<TileBleService> {
  private final Provider<TileBleJobManager> tileBleJobManagerProvider;
  private final Provider<LocalPrefsDelegate> localPrefsDelegateProvider;

  public TileBleService_MembersInjector(Provider<TileBleJobManager> tileBleJobManagerProvider, Provider<LocalPrefsDelegate> localPrefsDelegateProvider) {  
    // These asserts check nothing unless assertions are enabled at runtime; a null provider would
    // then only fail at get().
    assert tileBleJobManagerProvider != null;
    this.tileBleJobManagerProvider = tileBleJobManagerProvider;
    assert localPrefsDelegateProvider != null;
    this.localPrefsDelegateProvider = localPrefsDelegateProvider;
  }

  public static MembersInjector<TileBleService> create(Provider<TileBleJobManager> tileBleJobManagerProvider, Provider<LocalPrefsDelegate> localPrefsDelegateProvider) {  
      return new TileBleService_MembersInjector(tileBleJobManagerProvider, localPrefsDelegateProvider);
  }

  @Override
  public void injectMembers(TileBleService instance) {  
    // A null instance fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, with one get() per field on every call.
    instance.tileBleJobManager = tileBleJobManagerProvider.get();
    instance.localPrefsDelegate = localPrefsDelegateProvider.get();
  }
}
