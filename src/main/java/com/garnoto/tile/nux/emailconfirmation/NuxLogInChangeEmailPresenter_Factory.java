/*
 * Supplies NuxLogInChangeEmailPresenter instances, each built from the account delegate that its
 * single provider resolves at get() time.
 */
package com.garnoto.tile.nux.emailconfirmation;

import com.garnoto.tile.responsibilities.AccountDelegate;

import javax.inject.Provider;

public final class NuxLogInChangeEmailPresenter_Factory implements Provider {
    public final Provider<AccountDelegate> accountDelegate;

    public NuxLogInChangeEmailPresenter_Factory(Provider<AccountDelegate> provider) {
        this.accountDelegate = provider;
    }

    /**
     * Static alternative to the constructor that adds no checks or caching, so two calls yield two
     * separate factories.
     */
    public static NuxLogInChangeEmailPresenter_Factory create(Provider<AccountDelegate> provider) {
        return new NuxLogInChangeEmailPresenter_Factory(provider);
    }

    @Override
    public Object get() {
        return new NuxLogInChangeEmailPresenter(this.accountDelegate.get());
    }
}
