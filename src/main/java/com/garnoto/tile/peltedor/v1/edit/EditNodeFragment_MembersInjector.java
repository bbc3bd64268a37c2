/*
 * Supplies an EditNodeFragment with its fourteen collaborators, including an EditNodePresenter,
 * helpers for sharing, icons and images, and a Handler. The providers are captured once when the
 * injector is built. Each injectMembers call asks every provider for a value at that moment and
 * stores it through a one-field static setter. The setters assign the fragment's fields directly,
 * so those fields cannot be private. The fragment's presenter arrives from its own provider like
 * any other dependency rather than being built here.
 */
package com.garnoto.tile.peltedor.v1.edit;

import android.os.Handler;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.reset.DeviceResetLauncher;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.utils.imageloader.ImageBackend;
import com.pelsaza.productcatalog.ProductCatalog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditNodeFragment_MembersInjector implements MembersInjector<EditNodeFragment> {
  private final Provider<UserTileHelper> userTileHelperProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<LirLauncher> lirLauncherProvider;
  private final Provider<DeviceResetLauncher> deviceResetLauncherProvider;
  /**
   * Supplies NodeIconHelper values that are stored in the fragment field named tileIconHelper, so
   * the field name and the type differ.
   */
  private final Provider<NodeIconHelper> tileIconHelperProvider;
  private final Provider<ImageBackend> imageBackendProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
  private final Provider<TileBleClient> tileBleClientProvider;
  /**
   * If this provider is an EditNodePresenter_Factory, its get() constructs a new presenter on
   * every call, so each injected fragment receives a presenter of its own.
   */
  private final Provider<EditNodePresenter> editTilePresenterProvider;
  private final Provider<Handler> uiHandlerProvider;

  /**
   * Stores the providers without calling them. Each parameter has a different type argument, so
   * passing two of them in swapped positions fails to compile rather than misrouting a dependency.
   */
  public EditNodeFragment_MembersInjector(Provider<UserTileHelper> userTileHelperProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<LirLauncher> lirLauncherProvider, Provider<DeviceResetLauncher> deviceResetLauncherProvider, Provider<NodeIconHelper> tileIconHelperProvider, Provider<ImageBackend> imageBackendProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductCatalog> productCatalogProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<TileBleClient> tileBleClientProvider, Provider<EditNodePresenter> editTilePresenterProvider, Provider<Handler> uiHandlerProvider) {
    this.userTileHelperProvider = userTileHelperProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.lirLauncherProvider = lirLauncherProvider;
    this.deviceResetLauncherProvider = deviceResetLauncherProvider;
    this.tileIconHelperProvider = tileIconHelperProvider;
    this.imageBackendProvider = imageBackendProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.editTilePresenterProvider = editTilePresenterProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same fourteen providers in
   * the same order.
   */
  public static MembersInjector<EditNodeFragment> create(Provider<UserTileHelper> userTileHelperProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<LirLauncher> lirLauncherProvider, Provider<DeviceResetLauncher> deviceResetLauncherProvider, Provider<NodeIconHelper> tileIconHelperProvider, Provider<ImageBackend> imageBackendProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductCatalog> productCatalogProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<TileBleClient> tileBleClientProvider, Provider<EditNodePresenter> editTilePresenterProvider, Provider<Handler> uiHandlerProvider) {
    return new EditNodeFragment_MembersInjector(userTileHelperProvider, nodeCacheProvider, nodeShareHelperProvider, lirLauncherProvider, deviceResetLauncherProvider, tileIconHelperProvider, imageBackendProvider, tilesDelegateProvider, productCatalogProvider, customizableSongDelegateProvider, debugOptionsFeatureManagerProvider, tileBleClientProvider, editTilePresenterProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(EditNodeFragment instance) {
    // Fields are filled top to bottom, and each value is fetched from its provider just before it
    // is stored. A null from a provider is written as is. An exception from any get() ends
    // injection there, leaving earlier fields set and later ones untouched.
    injectUserTileHelper(instance, userTileHelperProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeShareHelper(instance, nodeShareHelperProvider.get());
    injectLirLauncher(instance, lirLauncherProvider.get());
    injectDeviceResetLauncher(instance, deviceResetLauncherProvider.get());
    injectTileIconHelper(instance, tileIconHelperProvider.get());
    injectImageBackend(instance, imageBackendProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectCustomizableSongDelegate(instance, customizableSongDelegateProvider.get());
    injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
    injectTileBleClient(instance, tileBleClientProvider.get());
    // The presenter's provider is called with no link to the fragment fields set above, so moving
    // this line does not change which presenter is obtained.
    injectEditTilePresenter(instance, editTilePresenterProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
  }

  /**
   * Each static setter writes exactly one field and can be called by itself to set that field
   * without the providers.
   */
  public static void injectUserTileHelper(EditNodeFragment instance, UserTileHelper userTileHelper) {
    instance.userTileHelper = userTileHelper;
  }

  public static void injectNodeCache(EditNodeFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeShareHelper(EditNodeFragment instance, NodeShareHelper nodeShareHelper) {
    instance.nodeShareHelper = nodeShareHelper;
  }

  public static void injectLirLauncher(EditNodeFragment instance, LirLauncher lirLauncher) {
    instance.lirLauncher = lirLauncher;
  }

  public static void injectDeviceResetLauncher(EditNodeFragment instance, DeviceResetLauncher deviceResetLauncher) {
    instance.deviceResetLauncher = deviceResetLauncher;
  }

  /**
   * The parameter is typed NodeIconHelper even though the method and field are named after a tile
   * icon helper.
   */
  public static void injectTileIconHelper(EditNodeFragment instance, NodeIconHelper tileIconHelper) {
    instance.tileIconHelper = tileIconHelper;
  }

  public static void injectImageBackend(EditNodeFragment instance, ImageBackend imageBackend) {
    instance.imageBackend = imageBackend;
  }

  public static void injectTilesDelegate(EditNodeFragment instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectProductCatalog(EditNodeFragment instance, ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  public static void injectCustomizableSongDelegate(EditNodeFragment instance, CustomizableSongDelegate customizableSongDelegate) {
    instance.customizableSongDelegate = customizableSongDelegate;
  }

  public static void injectDebugOptionsFeatureManager(EditNodeFragment instance, DebugOptionsFeatureManager debugOptionsFeatureManager) {
    instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }

  public static void injectTileBleClient(EditNodeFragment instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  /**
   * Stores the presenter in the field editTilePresenter; the fragment does not construct its
   * presenter itself.
   */
  public static void injectEditTilePresenter(EditNodeFragment instance, EditNodePresenter editTilePresenter) {
    instance.editTilePresenter = editTilePresenter;
  }

  public static void injectUiHandler(EditNodeFragment instance, Handler uiHandler) {
    instance.uiHandler = uiHandler;
  }
}
