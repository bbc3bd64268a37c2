/*
 * Dagger factory for ShareTilePresenter. Each get call builds a new presenter from six providers,
 * passed to the constructor in declared order, then runs the members injector on it. The
 * presenter's constructor is package-private, so this class must stay in the same package.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareTilePresenter_Factory implements Factory<ShareTilePresenter> {
  /**
   * Runs after construction, filling any injected fields the presenter or its superclass declare.
   */
  private final MembersInjector<ShareTilePresenter> membersInjector;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<ContactLoader> contactLoaderProvider;

  private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<BranchManager> branchManagerProvider;

  public ShareTilePresenter_Factory(
      MembersInjector<ShareTilePresenter> membersInjector,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<BranchManager> branchManagerProvider) {
    // Providers are kept rather than resolved, so each dependency is fetched only when get runs.
    this.membersInjector = membersInjector;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.branchManagerProvider = branchManagerProvider;
  }

  @Override
  public ShareTilePresenter get() {
    // Every provider is called on each get, so each call makes a new presenter; whether its
    // dependencies are shared depends on their providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShareTilePresenter(
            authenticationDelegateProvider.get(),
            tilesDelegateProvider.get(),
            contactLoaderProvider.get(),
            analyticsDelegateProvider.get(),
            apiHelperProvider.get(),
            branchManagerProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it only stores the providers, so nothing is built until
   * get is called.
   */
  public static Factory<ShareTilePresenter> create(
      MembersInjector<ShareTilePresenter> membersInjector,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<BranchManager> branchManagerProvider) {
    return new ShareTilePresenter_Factory(membersInjector, authenticationDelegateProvider, tilesDelegateProvider, contactLoaderProvider, analyticsDelegateProvider, apiHelperProvider, branchManagerProvider);
  }
}
