package com.garnoto.tile.peltedor.v1.edit;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.helpers.AndroidSystemPermissionHelper;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.lir.LirLauncher;
import com.garnoto.tile.productcatalog.ProductCatalog;
import com.garnoto.tile.reset.DeviceResetLauncher;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.sound.SoundProvider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

/**
 * Sets each of the fragment's dependencies by direct field assignment. The methods do not depend
 * on one another, so their call order does not matter. None checks its argument, so a null is
 * stored unchanged.
 */
public final class EditNodeFragment_MembersInjector implements MembersInjector<EditNodeFragment> {
  private final Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider;
  private final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
  private final Provider<DeviceResetLauncher> deviceResetLauncherProvider;
  private final Provider<EditNodePresenter> editNodePresenterProvider;
  private final Provider<LirFeatureManager> lirFeatureManagerProvider;
  private final Provider<LirLauncher> lirLauncherProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<NodeShareHelper> nodeShareHelperProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<ProductCatalog> productCatalogProvider;
  private final Provider<SoundProvider> soundProviderProvider;
  private final Provider<TileBleClient> tileBleClientProvider;
  private final Provider<NodeIconHelper> nodeIconHelperProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<UserTileHelper> userTileHelperProvider;

  public EditNodeFragment_MembersInjector(Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<DeviceResetLauncher> deviceResetLauncherProvider, Provider<EditNodePresenter> editNodePresenterProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<SoundProvider> soundProviderProvider, Provider<TileBleClient> tileBleClientProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> handlerProvider, Provider<UserTileHelper> userTileHelperProvider) {
    this.androidSystemPermissionHelperProvider = androidSystemPermissionHelperProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.deviceResetLauncherProvider = deviceResetLauncherProvider;
    this.editNodePresenterProvider = editNodePresenterProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.lirLauncherProvider = lirLauncherProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.soundProviderProvider = soundProviderProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.nodeIconHelperProvider = nodeIconHelperProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.userTileHelperProvider = userTileHelperProvider;
  }

  public static MembersInjector<EditNodeFragment> create(Provider<AndroidSystemPermissionHelper> androidSystemPermissionHelperProvider, Provider<CustomizableSongDelegate> customizableSongDelegateProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<DeviceResetLauncher> deviceResetLauncherProvider, Provider<EditNodePresenter> editNodePresenterProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<LirLauncher> lirLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<NodeShareHelper> nodeShareHelperProvider, Provider<PicassoDiskBacked> picassoDiskBackedProvider, Provider<ProductCatalog> productCatalogProvider, Provider<SoundProvider> soundProviderProvider, Provider<TileBleClient> tileBleClientProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<Handler> handlerProvider, Provider<UserTileHelper> userTileHelperProvider) {
    return new EditNodeFragment_MembersInjector(androidSystemPermissionHelperProvider, customizableSongDelegateProvider, debugOptionsFeatureManagerProvider, deviceResetLauncherProvider, editNodePresenterProvider, lirFeatureManagerProvider, lirLauncherProvider, nodeCacheProvider, nodeShareHelperProvider, picassoDiskBackedProvider, productCatalogProvider, soundProviderProvider, tileBleClientProvider, nodeIconHelperProvider, tilesDelegateProvider, handlerProvider, userTileHelperProvider);
  }

  @Override
  public void injectMembers(EditNodeFragment instance) {
    injectAndroidSystemPermissionHelper(instance, androidSystemPermissionHelperProvider.get());
    injectCustomizableSongDelegate(instance, customizableSongDelegateProvider.get());
    injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
    injectDeviceResetLauncher(instance, deviceResetLauncherProvider.get());
    injectEditNodePresenter(instance, editNodePresenterProvider.get());
    injectLirFeatureManager(instance, lirFeatureManagerProvider.get());
    injectLirLauncher(instance, lirLauncherProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    injectNodeShareHelper(instance, nodeShareHelperProvider.get());
    injectPicassoDiskBacked(instance, picassoDiskBackedProvider.get());
    injectProductCatalog(instance, productCatalogProvider.get());
    injectSoundProvider(instance, soundProviderProvider.get());
    injectTileBleClient(instance, tileBleClientProvider.get());
    injectNodeIconHelper(instance, nodeIconHelperProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectUserTileHelper(instance, userTileHelperProvider.get());
  }

  public static void injectAndroidSystemPermissionHelper(EditNodeFragment instance,
      AndroidSystemPermissionHelper androidSystemPermissionHelper) {
    instance.androidSystemPermissionHelper = androidSystemPermissionHelper;
  }

  public static void injectCustomizableSongDelegate(EditNodeFragment instance,
      CustomizableSongDelegate customizableSongDelegate) {
    instance.customizableSongDelegate = customizableSongDelegate;
  }

  public static void injectDebugOptionsFeatureManager(EditNodeFragment instance,
      DebugOptionsFeatureManager debugOptionsFeatureManager) {
    instance.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }

  public static void injectDeviceResetLauncher(EditNodeFragment instance,
      DeviceResetLauncher deviceResetLauncher) {
    instance.deviceResetLauncher = deviceResetLauncher;
  }

  /**
   * The presenter arrives already built and this class never creates it. Whether the fragment gets
   * a fresh or a shared presenter depends on what is passed in.
   */
  public static void injectEditNodePresenter(EditNodeFragment instance,
      EditNodePresenter editNodePresenter) {
    instance.editNodePresenter = editNodePresenter;
  }

  public static void injectLirFeatureManager(EditNodeFragment instance,
      LirFeatureManager lirFeatureManager) {
    instance.lirFeatureManager = lirFeatureManager;
  }

  public static void injectLirLauncher(EditNodeFragment instance, LirLauncher lirLauncher) {
    instance.lirLauncher = lirLauncher;
  }

  /**
   * NodeCache is also injected into CustomTileSongFragment. Each fragment only keeps the reference
   * passed here, so any sharing depends on the caller.
   */
  public static void injectNodeCache(EditNodeFragment instance, NodeCache nodeCache) {
    instance.nodeCache = nodeCache;
  }

  public static void injectNodeShareHelper(EditNodeFragment instance,
      NodeShareHelper nodeShareHelper) {
    instance.nodeShareHelper = nodeShareHelper;
  }

  public static void injectPicassoDiskBacked(EditNodeFragment instance,
      PicassoDiskBacked picassoDiskBacked) {
    instance.picassoDiskBacked = picassoDiskBacked;
  }

  public static void injectProductCatalog(EditNodeFragment instance,
      ProductCatalog productCatalog) {
    instance.productCatalog = productCatalog;
  }

  public static void injectSoundProvider(EditNodeFragment instance, SoundProvider soundProvider) {
    instance.soundProvider = soundProvider;
  }

  public static void injectTileBleClient(EditNodeFragment instance, TileBleClient tileBleClient) {
    instance.tileBleClient = tileBleClient;
  }

  public static void injectNodeIconHelper(EditNodeFragment instance,
      NodeIconHelper nodeIconHelper) {
    instance.nodeIconHelper = nodeIconHelper;
  }

  public static void injectTilesDelegate(EditNodeFragment instance,
      TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  /**
   * The handler is only stored. Which thread it posts to depends on the instance passed in.
   */
  public static void injectHandler(EditNodeFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectUserTileHelper(EditNodeFragment instance,
      UserTileHelper userTileHelper) {
    instance.userTileHelper = userTileHelper;
  }
}
