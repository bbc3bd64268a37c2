package com.garnoto.tile.share;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.premium.PurchaseLauncher;

import dagger.MembersInjector;

/**
 * Each method sets one field, with no null check and no required order. The fragment is fully
 * wired only after all four have been called.
 */
public final class NodeSubscribersFragment_MembersInjector implements MembersInjector<NodeSubscribersFragment> {
  public static void injectPresenter(NodeSubscribersFragment instance,
      NodeSubscribersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareLaunchHelper(NodeSubscribersFragment instance,
      ShareLaunchHelper shareLaunchHelper) {
    instance.shareLaunchHelper = shareLaunchHelper;
  }

  public static void injectFeatureManager(NodeSubscribersFragment instance,
      JapanUxFeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectPurchaseLauncher(NodeSubscribersFragment instance,
      PurchaseLauncher purchaseLauncher) {
    instance.purchaseLauncher = purchaseLauncher;
  }
}
