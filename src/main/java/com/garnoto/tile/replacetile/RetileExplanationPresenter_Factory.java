/*
 * Builds RetileExplanationPresenter objects for Dagger. The constructor stores one members
 * injector and three providers. Each get() call goes through createPresenter, which asks every
 * provider for a value, passes the three values to the presenter's constructor, and then hands the
 * new object to MembersInjectors.injectMembers. The static create method wraps the same
 * constructor and returns it typed as Factory<RetileExplanationPresenter>.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RetileExplanationPresenter_Factory
  implements Factory
{
  private final MembersInjector<RetileExplanationPresenter> membersInjector;
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
  
  /**
   * Returns Object because the class implements the raw Factory type; callers holding the typed
   * Factory from create still receive a RetileExplanationPresenter.
   */
  @Override
  public Object get()
  {
    return createPresenter();
  }
  
  public RetileExplanationPresenter_Factory(MembersInjector<RetileExplanationPresenter> membersInjector, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RegionIdentifierManager> regionIdentifierManagerProvider)
  {
    this.membersInjector = membersInjector;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
  }
  
  public RetileExplanationPresenter createPresenter()
  {
    // Constructor injection runs first and member injection second, so members set by the injector
    // are not yet present while the presenter's constructor runs.
    return MembersInjectors.injectMembers(this.membersInjector, new RetileExplanationPresenter(this.appPoliciesDelegateProvider.get(), this.tileEventAnalyticsDelegateProvider.get(), this.regionIdentifierManagerProvider.get()));
  }
  
  public static Factory<RetileExplanationPresenter> create(MembersInjector<RetileExplanationPresenter> membersInjector, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<RegionIdentifierManager> regionIdentifierManagerProvider)
  {
    return new RetileExplanationPresenter_Factory(membersInjector, appPoliciesDelegateProvider, tileEventAnalyticsDelegateProvider, regionIdentifierManagerProvider);
  }
}
