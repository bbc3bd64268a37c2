/*
 * Fills an AddTileInfoVideoFragment with its 12 dependencies, using the Dagger MembersInjector
 * contract. The constructor, or the static create factory, captures one Provider per dependency
 * without resolving any of them. Each injection rejects a null fragment and then walks the
 * providers in a fixed order. The SynchronousHandler goes through BaseFragment's injector helper,
 * and the other eleven fields are assigned directly from Provider.get(). One injector can serve
 * many fragments, because it holds no per-instance state.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references, so it can be built ahead of time and reused. Nothing is
 * created until a fragment is injected.
 */
public final class AddTileInfoVideoFragment_MembersInjector implements MembersInjector<AddTileInfoVideoFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<AppRaterDelegate> appRaterDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<PressButtonDialogFactory> pressButtonDialogFactoryProvider;

  private final Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  /**
   * Every field keeps a Provider rather than a value, so each injection resolves again. Any
   * sharing between fragments depends on the provider's binding.
   */
  private final Provider<AddTileTypeManager> addTileTypeManagerProvider;

  /**
   * The arguments are positional, and their distinct types make a mis-ordered call fail to
   * compile. Null providers are not checked here and fail only when injection reaches them.
   */
  public AddTileInfoVideoFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<RegionIdentifierManager> regionIdentifierManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<AppRaterDelegate> appRaterDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PressButtonDialogFactory> pressButtonDialogFactoryProvider,
      Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.appRaterDelegateProvider = appRaterDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.pressButtonDialogFactoryProvider = pressButtonDialogFactoryProvider;
    this.activateTileBleConnectionDelegateProvider = activateTileBleConnectionDelegateProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
    this.addTileTypeManagerProvider = addTileTypeManagerProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns a new injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AddTileInfoVideoFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<RegionIdentifierManager> regionIdentifierManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<AppRaterDelegate> appRaterDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<PressButtonDialogFactory> pressButtonDialogFactoryProvider,
      Provider<ActivateTileBleConnectionDelegate> activateTileBleConnectionDelegateProvider,
      Provider<RemoteLogging> remoteLoggingProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider) {
    return new AddTileInfoVideoFragment_MembersInjector(synchronousHandlerProvider, regionIdentifierManagerProvider, appPoliciesDelegateProvider, appRaterDelegateProvider, authenticationDelegateProvider, tileBleClientProvider, tilesDelegateProvider, tileEventAnalyticsDelegateProvider, pressButtonDialogFactoryProvider, activateTileBleConnectionDelegateProvider, remoteLoggingProvider, addTileTypeManagerProvider);
  }

  /**
   * Only delegates, so injectAddTileInfoVideoFragment on the concrete type behaves identically.
   */
  @Override
  public void injectMembers(AddTileInfoVideoFragment instance) {
    injectAddTileInfoVideoFragment(instance);
  }

  public void injectAddTileInfoVideoFragment(AddTileInfoVideoFragment instance) {
    // Runs before any provider is used, so a null fragment creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only BaseFragment-level field, and the only one set through a helper that receives the
    // provider instead of a resolved value.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // The fragment's own fields must be visible in this package to be assigned directly. If one
    // get() throws, the earlier fields stay set and the later ones stay unassigned.
    instance.regionIdentifierManager = regionIdentifierManagerProvider.get();
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.appRaterDelegate = appRaterDelegateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.tilesDelegate = tilesDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.pressButtonDialogFactory = pressButtonDialogFactoryProvider.get();
    instance.activateTileBleConnectionDelegate = activateTileBleConnectionDelegateProvider.get();
    instance.remoteLogging = remoteLoggingProvider.get();
    instance.addTileTypeManager = addTileTypeManagerProvider.get();
  }
}
