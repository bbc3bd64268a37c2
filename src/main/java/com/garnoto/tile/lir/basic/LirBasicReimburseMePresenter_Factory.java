/*
 * Creates a LirBasicReimburseMePresenter each time get() runs, drawing a navigator, a manager,
 * schedulers and a String from four providers held since construction. The static create method is
 * an alternative to the constructor and takes the same arguments in the same order.
 */
package com.garnoto.tile.lir.basic;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.lir.LirNavigator;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirBasicReimburseMePresenter_Factory implements Provider {
    public final Provider<LirManager> managerProvider;
    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<TileSchedulers> schedulersProvider;
    public final Provider<String> stringProvider;

    /**
     * The argument order is navigator, manager, schedulers, string, which matches the presenter's
     * constructor rather than the field declaration order.
     */
    public LirBasicReimburseMePresenter_Factory(Provider<LirNavigator> provider, Provider<LirManager> provider2, Provider<TileSchedulers> provider3, Provider<String> provider4) {
        this.navigatorProvider = provider;
        this.managerProvider = provider2;
        this.schedulersProvider = provider3;
        this.stringProvider = provider4;
    }

    public static LirBasicReimburseMePresenter_Factory create(Provider<LirNavigator> provider, Provider<LirManager> provider2, Provider<TileSchedulers> provider3, Provider<String> provider4) {
        return new LirBasicReimburseMePresenter_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public Object get() {
        // Because the raw Provider interface is implemented, this returns Object, so the caller
        // receives an uncast presenter.
        return new LirBasicReimburseMePresenter(this.navigatorProvider.get(), this.managerProvider.get(), this.schedulersProvider.get(), this.stringProvider.get());
    }
}
