/*
 * Supplies a NuxBrandSelectFragment with an AppPoliciesDelegate, a NuxBrandSelectListAdapter and a
 * NuxBrandSelectPresenter, each from its own Provider. injectMembers resolves them once per call
 * in the order delegate, adapter, presenter, and stores each in a fragment field.
 */
package com.garnoto.tile.nux.product;

import javax.inject.Provider;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.MembersInjector;

public final class NuxBrandSelectFragment_MembersInjector implements MembersInjector<NuxBrandSelectFragment> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  /**
   * The adapter comes from a Provider like the other dependencies, so this injector does not
   * construct it. How often a new one is made depends on its binding.
   */
  private final Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider;
  private final Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider;

  public NuxBrandSelectFragment_MembersInjector(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider, Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.nuxBrandSelectListAdapterProvider = nuxBrandSelectListAdapterProvider;
    this.nuxBrandSelectPresenterProvider = nuxBrandSelectPresenterProvider;
  }

  public static MembersInjector<NuxBrandSelectFragment> create(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider, Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider) {
    return new NuxBrandSelectFragment_MembersInjector(appPoliciesDelegateProvider, nuxBrandSelectListAdapterProvider, nuxBrandSelectPresenterProvider);
  }

  @Override
  public void injectMembers(NuxBrandSelectFragment instance) {
    // Fetched first; a throw here leaves the adapter and presenter fields untouched.
    injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    injectNuxBrandSelectListAdapter(instance, nuxBrandSelectListAdapterProvider.get());
    injectNuxBrandSelectPresenter(instance, nuxBrandSelectPresenterProvider.get());
  }

  public static void injectAppPoliciesDelegate(NuxBrandSelectFragment instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectNuxBrandSelectListAdapter(NuxBrandSelectFragment instance,
      NuxBrandSelectListAdapter nuxBrandSelectListAdapter) {
    // Writes the field named listAdapter. The setter is named after the type, so renaming that
    // field means editing this line.
    instance.listAdapter = nuxBrandSelectListAdapter;
  }

  public static void injectNuxBrandSelectPresenter(NuxBrandSelectFragment instance,
      NuxBrandSelectPresenter nuxBrandSelectPresenter) {
    // Stored in the field named presenter, replacing any earlier value.
    instance.presenter = nuxBrandSelectPresenter;
  }
}
