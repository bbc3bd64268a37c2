package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.MembersInjector;

/**
 * Sets the policies delegate and the presenter on the fragment by two separate field writes.
 */
public final class DetailsTipsFragment_MembersInjector implements MembersInjector<DetailsTipsFragment> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  private final Provider<DetailsTipsFragmentPresenter> detailsTipsFragmentPresenterProvider;

  public DetailsTipsFragment_MembersInjector(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<DetailsTipsFragmentPresenter> detailsTipsFragmentPresenterProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.detailsTipsFragmentPresenterProvider = detailsTipsFragmentPresenterProvider;
  }

  public static MembersInjector<DetailsTipsFragment> create(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<DetailsTipsFragmentPresenter> detailsTipsFragmentPresenterProvider) {
    return new DetailsTipsFragment_MembersInjector(appPoliciesDelegateProvider, detailsTipsFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsTipsFragment instance) {
    injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    injectDetailsTipsFragmentPresenter(instance, detailsTipsFragmentPresenterProvider.get());
  }

  public static void injectAppPoliciesDelegate(DetailsTipsFragment instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectDetailsTipsFragmentPresenter(DetailsTipsFragment instance,
      DetailsTipsFragmentPresenter detailsTipsFragmentPresenter) {
    instance.detailsTipsFragmentPresenter = detailsTipsFragmentPresenter;
  }
}
