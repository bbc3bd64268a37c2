/*
 * Dagger factory that builds an LpsTips from the current UserAppDataDelegate and then runs the
 * members injector on it. Each get call creates a new instance, and create only wraps the two
 * providers.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LpsTips_Factory implements Factory<LpsTips> {
  private final MembersInjector<LpsTips> membersInjector;

  private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  /**
   * Both dependencies are checked for null only when Java assertions are enabled.
   */
  public LpsTips_Factory(MembersInjector<LpsTips> membersInjector, Provider<UserAppDataDelegate> userAppDataDelegateProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert userAppDataDelegateProvider != null;
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
  }

  @Override
  public LpsTips get() {  return createInstance();
  }

  /**
   * The delegate is fetched from its provider on every call, so each instance uses whatever the
   * provider returns at that moment.
   */
  public LpsTips createInstance() {      return MembersInjectors.injectMembers(membersInjector, new LpsTips(userAppDataDelegateProvider.get()));
    
  }

  public static Factory<LpsTips> create(MembersInjector<LpsTips> membersInjector, Provider<UserAppDataDelegate> userAppDataDelegateProvider) {    return new LpsTips_Factory(membersInjector, userAppDataDelegateProvider);
  }

}
