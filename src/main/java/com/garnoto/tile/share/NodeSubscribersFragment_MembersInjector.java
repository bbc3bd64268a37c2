/*
 * Fills four fields of an existing NodeSubscribersFragment: its presenter, share launch helper,
 * Japan UX feature manager and purchase launcher. The constructor stores one Provider for each,
 * and injectMembers resolves them in that order. Each static inject method writes one field
 * directly, so those fields must be reachable from this package. The static methods can also set a
 * single field without touching the others.
 */
package com.garnoto.tile.share;

import javax.inject.Provider;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.premium.PurchaseLauncher;

import dagger.MembersInjector;

public final class NodeSubscribersFragment_MembersInjector implements MembersInjector<NodeSubscribersFragment> {
  private final Provider<NodeSubscribersPresenter> presenterProvider;
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;
  private final Provider<JapanUxFeatureManager> featureManagerProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;

  public NodeSubscribersFragment_MembersInjector(Provider<NodeSubscribersPresenter> presenterProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<JapanUxFeatureManager> featureManagerProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
    this.presenterProvider = presenterProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
  }

  public static MembersInjector<NodeSubscribersFragment> create(Provider<NodeSubscribersPresenter> presenterProvider, Provider<ShareLaunchHelper> shareLaunchHelperProvider, Provider<JapanUxFeatureManager> featureManagerProvider, Provider<PurchaseLauncher> purchaseLauncherProvider) {
    return new NodeSubscribersFragment_MembersInjector(presenterProvider, shareLaunchHelperProvider, featureManagerProvider, purchaseLauncherProvider);
  }

  /**
   * Each Provider is called once per injection. If one throws, the fields set by earlier lines
   * stay set and the later fields keep their old values.
   */
  @Override
  public void injectMembers(NodeSubscribersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectShareLaunchHelper(instance, shareLaunchHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
  }

  public static void injectPresenter(NodeSubscribersFragment instance,
      NodeSubscribersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareLaunchHelper(NodeSubscribersFragment instance,
      ShareLaunchHelper shareLaunchHelper) {
    instance.shareLaunchHelper = shareLaunchHelper;
  }

  /**
   * The parameter is named featureManager, but the field written is japanUxFeatureManager, so a
   * rename of either must be matched here.
   */
  public static void injectFeatureManager(NodeSubscribersFragment instance,
      JapanUxFeatureManager featureManager) {
    instance.japanUxFeatureManager = featureManager;
  }

  public static void injectPurchaseLauncher(NodeSubscribersFragment instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }
}
