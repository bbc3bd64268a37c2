/*
 * Fills seven fields of an existing LirActivity: its LirPresenter, LirNavigator, the purchase,
 * replacements and support launchers, NodeCache and a String. The constructor and create keep one
 * provider per field. injectMembers draws from each provider in turn and passes the result to the
 * static setter for that field. Those setters can also be called alone to set a single field.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

public final class LirActivity_MembersInjector implements MembersInjector<LirActivity> {
  /**
   * Each provider is final and fixed at construction, so all injections from one injector share
   * the same seven sources.
   */
  private final Provider<LirPresenter> presenterProvider;
  private final Provider<LirNavigator> navigatorProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<SupportLauncher> supportLauncherProvider;
  private final Provider<NodeCache> nodeCacheProvider;
  private final Provider<String> stringValueProvider;

  public LirActivity_MembersInjector(Provider<LirPresenter> presenterProvider, Provider<LirNavigator> navigatorProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<String> stringValueProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.supportLauncherProvider = supportLauncherProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.stringValueProvider = stringValueProvider;
  }

  public static MembersInjector<LirActivity> create(Provider<LirPresenter> presenterProvider, Provider<LirNavigator> navigatorProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<NodeCache> nodeCacheProvider, Provider<String> stringValueProvider) {
    return new LirActivity_MembersInjector(presenterProvider, navigatorProvider, purchaseLauncherProvider, replacementsLauncherProvider, supportLauncherProvider, nodeCacheProvider, stringValueProvider);
  }

  @Override
  public void injectMembers(LirActivity instance) {
    // The seven steps run in a fixed order, presenter first and stringValue last. If one provider
    // throws, the fields set before it keep their new values and the ones after it keep whatever
    // they held.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectSupportLauncher(instance, supportLauncherProvider.get());
    injectNodeCache(instance, nodeCacheProvider.get());
    // The String comes from its own provider like any other dependency and is stored as is,
    // including an empty or null value.
    injectStringValue(instance, stringValueProvider.get());
  }

  public static void injectPresenter(LirActivity instance, LirPresenter presenter) {
    // Each setter is a plain field write from another class, so the target field must be visible
    // within this package.
    instance.presenter = presenter;
  }

  public static void injectNavigator(LirActivity instance, LirNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPurchaseLauncher(LirActivity instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }

  public static void injectReplacementsLauncher(LirActivity instance,
      ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  public static void injectSupportLauncher(LirActivity instance,
      SupportLauncher supportLauncher) {
    instance.supportLauncher = supportLauncher;
  }

  public static void injectNodeCache(LirActivity instance, NodeCache nodeCache) {
    // The NodeCache is stored without being read or checked here.
    instance.nodeCache = nodeCache;
  }

  public static void injectStringValue(LirActivity instance, String stringValue) {
    instance.stringValue = stringValue;
  }
}
