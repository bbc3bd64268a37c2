package com.garnoto.tile.privatetileid;

import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.pelsaza.android.data.db.PrivateIdHashMappingDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

/**
 * Sets the job's dependencies by direct field assignment, so those fields must stay visible to
 * this class. Each method overwrites whatever the field held, and none of them checks for null.
 * Calling them in any order gives the same result.
 */
public final class PrivateIdHashMappingComputationJob_MembersInjector implements MembersInjector<PrivateIdHashMappingComputationJob> {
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

  public static void injectDateProvider(PrivateIdHashMappingComputationJob instance,
      DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }
}
