/*
 * Fills two fields of a NuxIntroActivity, appPoliciesDelegate and deepLinkDispatcher, from
 * Providers captured at construction. injectMembers fetches each value once per call and routes it
 * through a public static setter, which other code can also call to set one field alone.
 */
package com.garnoto.tile.nux.intro;

import javax.inject.Provider;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.pushnotification.DeepLinkDispatcher;

import dagger.MembersInjector;

public final class NuxIntroActivity_MembersInjector implements MembersInjector<NuxIntroActivity> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  public NuxIntroActivity_MembersInjector(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider) {
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
  }

  public static MembersInjector<NuxIntroActivity> create(Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider) {
    return new NuxIntroActivity_MembersInjector(appPoliciesDelegateProvider, deepLinkDispatcherProvider);
  }

  @Override
  public void injectMembers(NuxIntroActivity instance) {
    // The policies delegate is fetched and stored first. If its provider throws, the dispatcher
    // provider is never asked and deepLinkDispatcher keeps its earlier value.
    injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    injectDeepLinkDispatcher(instance, deepLinkDispatcherProvider.get());
  }

  public static void injectAppPoliciesDelegate(NuxIntroActivity instance,
      AppPoliciesDelegate appPoliciesDelegate) {
    // Stores the argument as given with no null check, so passing null clears the field.
    instance.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectDeepLinkDispatcher(NuxIntroActivity instance,
      DeepLinkDispatcher deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }
}
