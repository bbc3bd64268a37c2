/*
 * Fills six dependency fields of a PrivateIdHashMappingComputationJob from providers.
 * injectMembers resolves each provider and hands the value to a matching static inject method that
 * assigns one field directly. The job's fields must therefore be visible from this package.
 * create() only stores the providers, so nothing is resolved until injectMembers runs.
 */
package com.garnoto.tile.privatetileid;

import javax.inject.Provider;
import com.pelsaza.toa.processor.CryptoDelegate;
import com.pelsaza.android.data.db.PrivateIdHashMappingDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.time.TileClock;

import dagger.MembersInjector;

public final class PrivateIdHashMappingComputationJob_MembersInjector implements MembersInjector<PrivateIdHashMappingComputationJob> {
  private final Provider<TileDb> tileDbProvider;
  private final Provider<CryptoDelegate> cryptoDelegateProvider;
  private final Provider<PrivateIdHashMappingDb> privateIdHashMappingDbProvider;
  private final Provider<PrivateIdHashMappingManager> privateIdHashMappingManagerProvider;
  private final Provider<HashJobLoggingPersistor> hashJobLoggingPersistorProvider;
  /**
   * Despite its name, this provider feeds the job's tileClock field through injectDateProvider.
   */
  private final Provider<TileClock> dateProviderProvider;

  public PrivateIdHashMappingComputationJob_MembersInjector(Provider<TileDb> tileDbProvider, Provider<CryptoDelegate> cryptoDelegateProvider, Provider<PrivateIdHashMappingDb> privateIdHashMappingDbProvider, Provider<PrivateIdHashMappingManager> privateIdHashMappingManagerProvider, Provider<HashJobLoggingPersistor> hashJobLoggingPersistorProvider, Provider<TileClock> dateProviderProvider) {
    this.tileDbProvider = tileDbProvider;
    this.cryptoDelegateProvider = cryptoDelegateProvider;
    this.privateIdHashMappingDbProvider = privateIdHashMappingDbProvider;
    this.privateIdHashMappingManagerProvider = privateIdHashMappingManagerProvider;
    this.hashJobLoggingPersistorProvider = hashJobLoggingPersistorProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  /**
   * Wraps the same six providers in a new injector without resolving any of them.
   */
  public static MembersInjector<PrivateIdHashMappingComputationJob> create(Provider<TileDb> tileDbProvider, Provider<CryptoDelegate> cryptoDelegateProvider, Provider<PrivateIdHashMappingDb> privateIdHashMappingDbProvider, Provider<PrivateIdHashMappingManager> privateIdHashMappingManagerProvider, Provider<HashJobLoggingPersistor> hashJobLoggingPersistorProvider, Provider<TileClock> dateProviderProvider) {
    return new PrivateIdHashMappingComputationJob_MembersInjector(tileDbProvider, cryptoDelegateProvider, privateIdHashMappingDbProvider, privateIdHashMappingManagerProvider, hashJobLoggingPersistorProvider, dateProviderProvider);
  }

  /**
   * Calls each provider's get() once per injection and assigns in a fixed order; if a provider
   * throws, the later fields are never set and the job is left partly injected.
   */
  @Override
  public void injectMembers(PrivateIdHashMappingComputationJob instance) {
    injectTileDb(instance, tileDbProvider.get());
    injectCryptoDelegate(instance, cryptoDelegateProvider.get());
    injectPrivateIdHashMappingDb(instance, privateIdHashMappingDbProvider.get());
    injectPrivateIdHashMappingManager(instance, privateIdHashMappingManagerProvider.get());
    injectHashJobLoggingPersistor(instance, hashJobLoggingPersistorProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field, so a single dependency can be set without
   * touching the others.
   */
  public static void injectTileDb(PrivateIdHashMappingComputationJob instance, TileDb tileDb) {
    instance.tileDb = tileDb;
  }

  public static void injectCryptoDelegate(PrivateIdHashMappingComputationJob instance,
      CryptoDelegate cryptoDelegate) {
    instance.cryptoDelegate = cryptoDelegate;
  }

  public static void injectPrivateIdHashMappingDb(PrivateIdHashMappingComputationJob instance,
      PrivateIdHashMappingDb privateIdHashMappingDb) {
    instance.privateIdHashMappingDb = privateIdHashMappingDb;
  }

  public static void injectPrivateIdHashMappingManager(PrivateIdHashMappingComputationJob instance,
      PrivateIdHashMappingManager privateIdHashMappingManager) {
    instance.privateIdHashMappingManager = privateIdHashMappingManager;
  }

  public static void injectHashJobLoggingPersistor(PrivateIdHashMappingComputationJob instance,
      HashJobLoggingPersistor hashJobLoggingPersistor) {
    instance.hashJobLoggingPersistor = hashJobLoggingPersistor;
  }

  /**
   * Writes to tileClock, not to a field named dateProvider; renaming either side must keep this
   * pairing intact.
   */
  public static void injectDateProvider(PrivateIdHashMappingComputationJob instance,
      TileClock dateProvider) {
    instance.tileClock = dateProvider;
  }
}
