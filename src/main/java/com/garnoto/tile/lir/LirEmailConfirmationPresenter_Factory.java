/*
 * Creates a LirEmailConfirmationPresenter from a navigator, a String, a PersistenceDelegate and a
 * StartFlow, resolving all four providers afresh on each get() call. create is a static wrapper
 * around the constructor with the same parameter order.
 */
package com.garnoto.tile.lir;

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

public final class LirEmailConfirmationPresenter_Factory implements Provider {

    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<String> stringProvider;
    /**
     * Asked for a PersistenceDelegate only inside get(), never at construction.
     */
    public final Provider<PersistenceDelegate> persistenceDelegateProvider;
    public final Provider<StartFlow> flowProvider;

    public LirEmailConfirmationPresenter_Factory(
            Provider<LirNavigator> navigatorProvider,
            Provider<String> stringProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<StartFlow> flowProvider) {
        this.navigatorProvider = navigatorProvider;
        this.stringProvider = stringProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.flowProvider = flowProvider;
    }

    public static LirEmailConfirmationPresenter_Factory create(
            Provider<LirNavigator> navigatorProvider,
            Provider<String> stringProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<StartFlow> flowProvider) {
        return new LirEmailConfirmationPresenter_Factory(
                navigatorProvider, stringProvider, persistenceDelegateProvider, flowProvider);
    }

    @Override
    public Object get() {
        // Argument order is navigator, String, persistence delegate, StartFlow, matching the field
        // order; each call yields a new presenter even when the providers return shared objects.
        return new LirEmailConfirmationPresenter(
                navigatorProvider.get(),
                stringProvider.get(),
                persistenceDelegateProvider.get(),
                flowProvider.get());
    }
}
