package com.garnoto.tile.nux.product;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.MembersInjector;

/**
 * Sets the policies delegate, list adapter and presenter on the fragment, each by direct
 * assignment with no null check.
 */
public final class NuxBrandSelectFragment_MembersInjector implements MembersInjector<NuxBrandSelectFragment> {
  public static void injectAppPoliciesDelegate(NuxBrandSelectFragment instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectNuxBrandSelectListAdapter(NuxBrandSelectFragment instance,
      NuxBrandSelectListAdapter nuxBrandSelectListAdapter) {
    instance.nuxBrandSelectListAdapter = nuxBrandSelectListAdapter;
  }

  public static void injectNuxBrandSelectPresenter(NuxBrandSelectFragment instance,
      NuxBrandSelectPresenter nuxBrandSelectPresenter) {
    instance.nuxBrandSelectPresenter = nuxBrandSelectPresenter;
  }
}
