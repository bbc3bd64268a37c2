package com.garnoto.tile.lir;

import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.MembersInjector;

/**
 * Seven independent setters, one per field. Each writes directly, so every field must stay
 * non-private.
 */
public final class LirActivity_MembersInjector implements MembersInjector<LirActivity> {
  public static void injectPresenter(LirActivity instance, LirPresenter presenter) {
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
    instance.nodeCache = nodeCache;
  }

  /**
   * Takes a plain String binding and stores whatever value it is given, unchecked, including null.
   */
  public static void injectStringValue(LirActivity instance, String stringValue) {
    instance.stringValue = stringValue;
  }
}
