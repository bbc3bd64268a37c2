package com.garnoto.tile.nux.emailconfirmation;

import com.garnoto.tile.responsibilities.AccountDelegate;

import dagger.MembersInjector;

public final class NuxEmailConfirmationFragment_MembersInjector implements MembersInjector<NuxEmailConfirmationFragment> {
  public static void injectPresenter(NuxEmailConfirmationFragment instance,
      NuxEmailConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stored next to the presenter; each setter overwrites any earlier value in its field.
   */
  public static void injectAccountDelegate(NuxEmailConfirmationFragment instance,
      AccountDelegate accountDelegate) {
    instance.accountDelegate = accountDelegate;
  }
}
