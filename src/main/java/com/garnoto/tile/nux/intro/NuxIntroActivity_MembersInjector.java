package com.garnoto.tile.nux.intro;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.pushnotification.DeepLinkDispatcher;

import dagger.MembersInjector;

/**
 * Fills NuxIntroActivity's two fields. Each setter writes a different field, so they can run in
 * either order.
 */
public final class NuxIntroActivity_MembersInjector implements MembersInjector<NuxIntroActivity> {
  public static void injectAppPoliciesDelegate(NuxIntroActivity instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectDeepLinkDispatcher(NuxIntroActivity instance,
      DeepLinkDispatcher deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }
}
