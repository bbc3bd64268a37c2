/*
 * Provides the PrivateIdHashMappingDb binding by taking an ObjectBoxPrivateIdHashMappingDbImpl
 * from its provider and returning it as the interface type. The static method passes the instance
 * to the module's bind method and then null-checks it before returning.
 */
package com.garnoto.tile.privatetileid;

import com.pelsaza.android.data.db.PrivateIdHashMappingDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivateIdHashMappingModule_ProvidePrivateIdHashMappingDataFactory
    implements Factory<PrivateIdHashMappingDb> {
  public final Provider<ObjectBoxPrivateIdHashMappingDbImpl> implProvider;

  public PrivateIdHashMappingModule_ProvidePrivateIdHashMappingDataFactory(
      Provider<ObjectBoxPrivateIdHashMappingDbImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PrivateIdHashMappingDb get() {
    return providePrivateIdHashMappingData(implProvider.get());
  }

  public static PrivateIdHashMappingModule_ProvidePrivateIdHashMappingDataFactory create(
      Provider<ObjectBoxPrivateIdHashMappingDbImpl> implProvider) {
    return new PrivateIdHashMappingModule_ProvidePrivateIdHashMappingDataFactory(implProvider);
  }

  public static PrivateIdHashMappingDb providePrivateIdHashMappingData(
      ObjectBoxPrivateIdHashMappingDbImpl impl) {
    // Any return value of the module's bind method is discarded; impl itself is what gets
    // returned.
    PrivateIdHashMappingModule.bindPrivateIdHashMappingDb(impl);
    // A null impl fails here with the message below instead of reaching callers as a null
    // database.
    return Preconditions.checkNotNull(impl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
