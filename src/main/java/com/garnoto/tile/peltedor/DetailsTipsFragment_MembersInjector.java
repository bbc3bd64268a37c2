package com.garnoto.tile.peltedor;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.MembersInjector;

/**
 * Sets the policies delegate and the presenter on the fragment by two separate field writes.
 */
public final class DetailsTipsFragment_MembersInjector implements MembersInjector<DetailsTipsFragment> {
  public static void injectAppPoliciesDelegate(DetailsTipsFragment instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectDetailsTipsFragmentPresenter(DetailsTipsFragment instance,
      DetailsTipsFragmentPresenter detailsTipsFragmentPresenter) {
    instance.detailsTipsFragmentPresenter = detailsTipsFragmentPresenter;
  }
}
