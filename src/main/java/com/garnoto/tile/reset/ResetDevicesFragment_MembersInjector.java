/*
 * Sets the presenter and adapter fields of a ResetDevicesFragment under Dagger's MembersInjector
 * contract, drawing one instance from each stored provider on every injectMembers call.
 */
package com.garnoto.tile.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetDevicesFragment_MembersInjector implements MembersInjector<ResetDevicesFragment> {
    private final Provider<ResetDevicesPresenter> presenterProvider;
    private final Provider<ResetDevicesAdapter> adapterProvider;

    public ResetDevicesFragment_MembersInjector(Provider<ResetDevicesPresenter> presenterProvider, Provider<ResetDevicesAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ResetDevicesFragment resetDevicesFragment) {
        // The presenter is fetched and assigned before the adapter, and both get() calls run again
        // on each injection, so whether a second injection reuses objects depends on how the
        // providers are scoped.
        injectPresenter(resetDevicesFragment, presenterProvider.get());
        injectAdapter(resetDevicesFragment, adapterProvider.get());
    }

    public static void injectPresenter(ResetDevicesFragment resetDevicesFragment, ResetDevicesPresenter presenter) {
        resetDevicesFragment.presenter = presenter;
    }

    public static void injectAdapter(ResetDevicesFragment resetDevicesFragment, ResetDevicesAdapter adapter) {
        resetDevicesFragment.adapter = adapter;
    }
}
