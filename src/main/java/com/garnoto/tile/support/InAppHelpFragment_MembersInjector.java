/*
 * Assigns a TilesDelegate and an AuthenticationDelegate into an InAppHelpFragment's fields after
 * the fragment exists. injectMembers takes one value from each provider and passes it to the
 * matching static injector, the tiles delegate first and then the authentication delegate. The
 * static injectors write the fields directly, so both fields must stay reachable from this
 * package.
 */
package com.garnoto.tile.support;

import javax.inject.Provider;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

public final class InAppHelpFragment_MembersInjector implements MembersInjector<InAppHelpFragment> {
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public InAppHelpFragment_MembersInjector(Provider<TilesDelegate> tilesDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  public static MembersInjector<InAppHelpFragment> create(Provider<TilesDelegate> tilesDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new InAppHelpFragment_MembersInjector(tilesDelegateProvider, authenticationDelegateProvider);
  }

  @Override
  public void injectMembers(InAppHelpFragment instance) {
    // Each provider is called once per injection. If the authentication provider throws, the tiles
    // delegate has already been assigned and the fragment is left partly injected.
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
  }

  public static void injectTilesDelegate(InAppHelpFragment instance, TilesDelegate tilesDelegate) {
    instance.tilesDelegate = tilesDelegate;
  }

  public static void injectAuthenticationDelegate(InAppHelpFragment instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }
}
