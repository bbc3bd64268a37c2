/*
 * Creates NuxLogInForgotPasswordPresenter instances, resolving the single account delegate
 * provider each time get() runs.
 */
package com.garnoto.tile.nux.login;

import com.garnoto.tile.responsibilities.AccountDelegate;

import javax.inject.Provider;

public final class NuxLogInForgotPasswordPresenter_Factory implements Provider {
    public final Provider<AccountDelegate> accountDelegate;

    public NuxLogInForgotPasswordPresenter_Factory(Provider<AccountDelegate> provider) {
        this.accountDelegate = provider;
    }

    @Override
    public Object get() {
        // Returns Object because the class implements the raw Provider type, so callers must cast
        // the result.
        return new NuxLogInForgotPasswordPresenter(this.accountDelegate.get());
    }
}
