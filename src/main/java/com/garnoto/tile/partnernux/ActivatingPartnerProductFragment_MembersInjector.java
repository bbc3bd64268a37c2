/*
 * Fills the injectable fields of an ActivatingPartnerProductFragment: first the synchronous
 * handler declared by the base fragment, then the presenter. A null target throws
 * NullPointerException before any field is touched. Each injection calls presenterProvider.get()
 * once, so the fragment receives whatever instance the provider hands out at that moment.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivatingPartnerProductFragment_MembersInjector implements MembersInjector<ActivatingPartnerProductFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<ActivatingPartnerProductPresenter> presenterProvider;

  public ActivatingPartnerProductFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ActivatingPartnerProductPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivatingPartnerProductFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go through the base fragment injector's static helper rather than being
    // assigned here.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Direct assignment works because the presenter field is package-visible and this class shares
    // the fragment's package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ActivatingPartnerProductFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ActivatingPartnerProductPresenter> presenterProvider) {
    return new ActivatingPartnerProductFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }
}
