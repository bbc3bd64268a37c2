/*
 * Builds ShareNodePresenter objects for Dagger from nine dependencies: a Context, authentication
 * and tile delegates, node share and cache helpers, a contact loader, an analytics delegate, an
 * API helper and a BranchManager. The constructor only stores one Provider for each. get()
 * resolves all nine and hands them to newInstance, which calls the presenter's constructor with
 * the arguments in the same order. The Provider fields are private, so other code reaches this
 * class only through create, get and newInstance.
 */
package com.garnoto.tile.share;

import android.content.Context;

import com.garnoto.tile.api.ApiHelper;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareNodePresenter_Factory implements Factory<ShareNodePresenter> {
  /**
   * Each field holds the Provider for the matching constructor parameter, and none is resolved
   * until get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<ContactLoader> contactLoaderProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<ApiHelper> apiHelperProvider;
  private final Provider<BranchManager> branchManagerProvider;
  private final Provider<NodeCache> nodeCacheProvider;

  public ShareNodePresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider, Provider<ContactLoader> contactLoaderProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<BranchManager> branchManagerProvider,
      Provider<NodeCache> nodeCacheProvider) {
    this.contextProvider = contextProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.branchManagerProvider = branchManagerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
  }

  /**
   * Resolves the nine Providers in constructor order on every call and returns a new presenter.
   * Nothing is cached, so two calls give two presenters unless the Providers themselves return
   * shared objects.
   */
  @Override
  public ShareNodePresenter get() {
    return newInstance(contextProvider.get(), authenticationDelegateProvider.get(), tilesDelegateProvider.get(), nodeShareHelperProvider.get(), contactLoaderProvider.get(), tileEventAnalyticsDelegateProvider.get(), apiHelperProvider.get(), branchManagerProvider.get(), nodeCacheProvider.get());
  }

  public static ShareNodePresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider, Provider<ContactLoader> contactLoaderProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<BranchManager> branchManagerProvider,
      Provider<NodeCache> nodeCacheProvider) {
    return new ShareNodePresenter_Factory(contextProvider, authenticationDelegateProvider, tilesDelegateProvider, nodeShareHelperProvider, contactLoaderProvider, tileEventAnalyticsDelegateProvider, apiHelperProvider, branchManagerProvider, nodeCacheProvider);
  }

  /**
   * Used by get(), and callable on its own by code that already holds all nine dependencies. It
   * adds no checks, so a null argument goes straight to the presenter's constructor.
   */
  public static ShareNodePresenter newInstance(Context context,
      AuthenticationDelegate authenticationDelegate, TilesDelegate tilesDelegate,
      NodeShareHelper nodeShareHelper, ContactLoader contactLoader,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate, ApiHelper apiHelper,
      BranchManager branchManager, NodeCache nodeCache) {
    return new ShareNodePresenter(context, authenticationDelegate, tilesDelegate, nodeShareHelper, contactLoader, tileEventAnalyticsDelegate, apiHelper, branchManager, nodeCache);
  }
}
