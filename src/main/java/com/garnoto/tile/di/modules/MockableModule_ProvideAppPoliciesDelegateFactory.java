/*
 * Returns the AppPoliciesManager from the wrapped provider unchanged, and fails fast instead of
 * returning null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.apppolicies.AppPoliciesManager;

import java.util.Objects;

import javax.inject.Provider;

public final class MockableModule_ProvideAppPoliciesDelegateFactory implements Provider {
    public final Provider<AppPoliciesManager> appPoliciesManager;

    public MockableModule_ProvideAppPoliciesDelegateFactory(Provider<AppPoliciesManager> appPoliciesManager) {
        this.appPoliciesManager = appPoliciesManager;
    }

    @Override
    public Object get() {
        // If the provider yields null, this throws NullPointerException with this message, so
        // callers never receive a null instance.
        return Objects.requireNonNull(appPoliciesManager.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
