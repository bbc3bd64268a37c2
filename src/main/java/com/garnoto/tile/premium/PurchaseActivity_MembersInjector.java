package com.garnoto.tile.premium;

import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.subscription.SubscriptionListeners;

import dagger.MembersInjector;

/**
 * Four independent setters for the activity. All four fields remain null until these are called.
 */
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  public static void injectLeftBehindLauncher(PurchaseActivity instance,
      LeftBehindLauncher leftBehindLauncher) {
    instance.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectSubscriptionFeatureManager(PurchaseActivity instance,
      SubscriptionFeatureManager subscriptionFeatureManager) {
    instance.subscriptionFeatureManager = subscriptionFeatureManager;
  }

  public static void injectSubscriptionListeners(PurchaseActivity instance,
      SubscriptionListeners subscriptionListeners) {
    instance.subscriptionListeners = subscriptionListeners;
  }

  /**
   * The handler is stored as given; the thread it posts to is fixed by whoever created it.
   */
  public static void injectHandler(PurchaseActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
