/*
 * Builds a TileAuthClientImpl from account, persistence and listener objects, five auth APIs, the
 * endpoint repository, a feature manager, two cipher factories and a date provider. Each get()
 * resolves all thirteen providers anew and passes them in order to the constructor. Every call
 * therefore returns a new client. Whether its dependencies are fresh or shared depends on how each
 * provider is scoped.
 */
package com.pelsaza.auth;

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.auth.api.AuthChallengeApi;
import com.pelsaza.auth.api.LogInApi;
import com.pelsaza.auth.api.MigrateAuthApi;
import com.pelsaza.auth.api.RegisterClientApi;
import com.pelsaza.auth.api.UserKeysApi;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.featureflags.flags.LheFeatureManager;

import javax.inject.Provider;

public final class TileAuthClientImpl_Factory implements Provider<TileAuthClientImpl> {
  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<TileAccountDelegate> tileAccountDelegateProvider;

  public final Provider<LogInLogOutListeners> logInLogOutListenersProvider;

  /**
   * The five API providers have distinct types, so the compiler catches a misplaced one, unlike
   * the same-typed Retrofit providers in NetworkManager_Factory.
   */
  public final Provider<RegisterClientApi> registerClientApiProvider;

  public final Provider<LogInApi> logInApiProvider;

  public final Provider<MigrateAuthApi> migrateAuthApiProvider;

  public final Provider<UserKeysApi> userKeysApiProvider;

  public final Provider<AuthChallengeApi> authChallengeApiProvider;

  public final Provider<ApiEndpointRepository> apiEndpointRepositoryProvider;

  public final Provider<LheFeatureManager> lheFeatureManagerProvider;

  /**
   * These yield cipher factories rather than ciphers, matching the types built by
   * TilePasswordCipher_Factory_Factory and TileSessionTokenCipher_Factory_Factory in this package.
   */
  public final Provider<TilePasswordCipher.Factory> passwordCipherFactoryProvider;

  public final Provider<TileSessionTokenCipher.Factory> sessionTokenCipherFactoryProvider;

  public final Provider<DateProvider> dateProviderSupplier;

  /**
   * Stores providers without resolving them, so no dependency is created until get() runs.
   */
  public TileAuthClientImpl_Factory(Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileAccountDelegate> tileAccountDelegateProvider,
      Provider<LogInLogOutListeners> logInLogOutListenersProvider,
      Provider<RegisterClientApi> registerClientApiProvider, Provider<LogInApi> logInApiProvider,
      Provider<MigrateAuthApi> migrateAuthApiProvider, Provider<UserKeysApi> userKeysApiProvider,
      Provider<AuthChallengeApi> authChallengeApiProvider,
      Provider<ApiEndpointRepository> apiEndpointRepositoryProvider,
      Provider<LheFeatureManager> lheFeatureManagerProvider,
      Provider<TilePasswordCipher.Factory> passwordCipherFactoryProvider,
      Provider<TileSessionTokenCipher.Factory> sessionTokenCipherFactoryProvider,
      Provider<DateProvider> dateProviderSupplier) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileAccountDelegateProvider = tileAccountDelegateProvider;
    this.logInLogOutListenersProvider = logInLogOutListenersProvider;
    this.registerClientApiProvider = registerClientApiProvider;
    this.logInApiProvider = logInApiProvider;
    this.migrateAuthApiProvider = migrateAuthApiProvider;
    this.userKeysApiProvider = userKeysApiProvider;
    this.authChallengeApiProvider = authChallengeApiProvider;
    this.apiEndpointRepositoryProvider = apiEndpointRepositoryProvider;
    this.lheFeatureManagerProvider = lheFeatureManagerProvider;
    this.passwordCipherFactoryProvider = passwordCipherFactoryProvider;
    this.sessionTokenCipherFactoryProvider = sessionTokenCipherFactoryProvider;
    this.dateProviderSupplier = dateProviderSupplier;
  }

  /**
   * Arguments are evaluated left to right, so the persistence delegate is obtained first and the
   * date provider last. If one provider throws, the ones after it are never queried and no client
   * is built.
   */
  @Override
  public TileAuthClientImpl get() {
    return new TileAuthClientImpl(persistenceDelegateProvider.get(), tileAccountDelegateProvider.get(), logInLogOutListenersProvider.get(), registerClientApiProvider.get(), logInApiProvider.get(), migrateAuthApiProvider.get(), userKeysApiProvider.get(), authChallengeApiProvider.get(), apiEndpointRepositoryProvider.get(), lheFeatureManagerProvider.get(), passwordCipherFactoryProvider.get(), sessionTokenCipherFactoryProvider.get(), dateProviderSupplier.get());
  }
}
