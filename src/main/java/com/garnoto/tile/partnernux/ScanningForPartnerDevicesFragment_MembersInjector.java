/*
 * Dagger members injector for the scanning fragment. It fills the base-class handler through the
 * base fragment's injector, then sets the package-private presenter field from its provider. The
 * fragment's onCreate triggers this through the app component, so the presenter is in place before
 * onCreateView uses it.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanningForPartnerDevicesFragment_MembersInjector implements MembersInjector<ScanningForPartnerDevicesFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<ScanningForPartnerDevicesPresenter> presenterProvider;

  public ScanningForPartnerDevicesFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ScanningForPartnerDevicesPresenter> presenterProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanningForPartnerDevicesFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<ScanningForPartnerDevicesPresenter> presenterProvider) {
    return new ScanningForPartnerDevicesFragment_MembersInjector(synchronousHandlerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScanningForPartnerDevicesFragment instance) {
    // A null instance is refused with an explicit exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
