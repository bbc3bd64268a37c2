/*
 * Sets the presenter field of an existing ShareNodeFragment, taking a fresh value from the stored
 * Provider on each injectMembers call.
 */
package com.garnoto.tile.share;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ShareNodeFragment_MembersInjector implements MembersInjector<ShareNodeFragment> {
  private final Provider<ShareNodePresenter> presenterProvider;

  public ShareNodeFragment_MembersInjector(Provider<ShareNodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareNodeFragment> create(Provider<ShareNodePresenter> presenterProvider) {
    return new ShareNodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareNodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field needs package visibility, and any earlier value is
   * overwritten.
   */
  public static void injectPresenter(ShareNodeFragment instance, ShareNodePresenter presenter) {
    instance.presenter = presenter;
  }
}
