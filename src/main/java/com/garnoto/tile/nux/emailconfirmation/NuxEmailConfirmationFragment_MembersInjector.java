/*
 * Fills the presenter and AccountDelegate fields of a NuxEmailConfirmationFragment from two
 * providers. Each injectMembers call makes one get() per provider, presenter first.
 */
package com.garnoto.tile.nux.emailconfirmation;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.AccountDelegate;

import dagger.MembersInjector;

/**
 * Holds just two final providers and no state about any fragment it fills.
 */
public final class NuxEmailConfirmationFragment_MembersInjector implements MembersInjector<NuxEmailConfirmationFragment> {
  private final Provider<NuxEmailConfirmationPresenter> presenterProvider;
  private final Provider<AccountDelegate> accountDelegateProvider;

  public NuxEmailConfirmationFragment_MembersInjector(Provider<NuxEmailConfirmationPresenter> presenterProvider, Provider<AccountDelegate> accountDelegateProvider) {
    this.presenterProvider = presenterProvider;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  public static MembersInjector<NuxEmailConfirmationFragment> create(Provider<NuxEmailConfirmationPresenter> presenterProvider, Provider<AccountDelegate> accountDelegateProvider) {
    return new NuxEmailConfirmationFragment_MembersInjector(presenterProvider, accountDelegateProvider);
  }

  /**
   * If the account delegate's provider throws, the presenter is already set and the delegate field
   * keeps its earlier value.
   */
  @Override
  public void injectMembers(NuxEmailConfirmationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAccountDelegate(instance, accountDelegateProvider.get());
  }

  public static void injectPresenter(NuxEmailConfirmationFragment instance,
      NuxEmailConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static, so other code can set only the account delegate. The value is stored as given and
   * replaces any earlier one.
   */
  public static void injectAccountDelegate(NuxEmailConfirmationFragment instance,
      AccountDelegate accountDelegate) {
    instance.accountDelegate = accountDelegate;
  }
}
