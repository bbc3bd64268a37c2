/*
 * Fills a LirErrorViewMixin's context, featureManager and navigator fields from three providers
 * supplied at construction.
 */
package com.garnoto.tile.lir;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LirErrorViewMixin_MembersInjector implements MembersInjector {
  public final Provider<Context> contextProvider;

  public final Provider<LirFeatureManager> featureManagerProvider;

  public final Provider<LirNavigator> navigatorProvider;

  // Each provider is kept and asked again on every injectMembers call, so whether separate mixins
  // share instances depends on each provider.
  public LirErrorViewMixin_MembersInjector(InstanceFactory contextProvider,
      DelegateFactory featureManagerProvider, Provider navigatorProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    // Throws ClassCastException unless the argument is a LirErrorViewMixin; the fields are then
    // set in provider order.
    LirErrorViewMixin mixin = (LirErrorViewMixin) instance;
    mixin.context = contextProvider.get();
    mixin.featureManager = featureManagerProvider.get();
    mixin.navigator = navigatorProvider.get();
  }
}
