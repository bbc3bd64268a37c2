package com.garnoto.tile.nux.product;

import javax.inject.Provider;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.pelsaza.core.web.TileWebUrlProvider;

import dagger.MembersInjector;

/**
 * Sets the policies delegate, list adapter, presenter and web URL provider on the fragment, each
 * by direct assignment with no null check.
 */
public final class NuxBrandSelectFragment_MembersInjector implements MembersInjector<NuxBrandSelectFragment> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  private final Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider;
  private final Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider;
  private final Provider<TileWebUrlProvider> tileWebUrlProviderProvider;

  public NuxBrandSelectFragment_MembersInjector(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider, Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.nuxBrandSelectListAdapterProvider = nuxBrandSelectListAdapterProvider;
    this.nuxBrandSelectPresenterProvider = nuxBrandSelectPresenterProvider;
    this.tileWebUrlProviderProvider = tileWebUrlProviderProvider;
  }

  public static MembersInjector<NuxBrandSelectFragment> create(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<NuxBrandSelectListAdapter> nuxBrandSelectListAdapterProvider, Provider<NuxBrandSelectPresenter> nuxBrandSelectPresenterProvider, Provider<TileWebUrlProvider> tileWebUrlProviderProvider) {
    return new NuxBrandSelectFragment_MembersInjector(appPoliciesDelegateProvider, nuxBrandSelectListAdapterProvider, nuxBrandSelectPresenterProvider, tileWebUrlProviderProvider);
  }

  @Override
  public void injectMembers(NuxBrandSelectFragment instance) {
    injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    injectNuxBrandSelectListAdapter(instance, nuxBrandSelectListAdapterProvider.get());
    injectNuxBrandSelectPresenter(instance, nuxBrandSelectPresenterProvider.get());
    injectTileWebUrlProvider(instance, tileWebUrlProviderProvider.get());
  }

  public static void injectAppPoliciesDelegate(NuxBrandSelectFragment instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectNuxBrandSelectListAdapter(NuxBrandSelectFragment instance,
      NuxBrandSelectListAdapter nuxBrandSelectListAdapter) {
    instance.listAdapter = nuxBrandSelectListAdapter;
  }

  public static void injectNuxBrandSelectPresenter(NuxBrandSelectFragment instance,
      NuxBrandSelectPresenter nuxBrandSelectPresenter) {
    instance.presenter = nuxBrandSelectPresenter;
  }

  public static void injectTileWebUrlProvider(NuxBrandSelectFragment instance,
      TileWebUrlProvider tileWebUrlProvider) {
    instance.tileWebUrlProvider = tileWebUrlProvider;
  }
}
