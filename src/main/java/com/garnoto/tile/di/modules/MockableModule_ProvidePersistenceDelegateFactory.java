/*
 * Exposes the PersistenceManager from the wrapped provider as it is, and throws when that provider
 * returns null.
 */
package com.garnoto.tile.di.modules;

import com.pelsaza.android.data.sharedprefs.PersistenceManager;

import java.util.Objects;

import javax.inject.Provider;

public final class MockableModule_ProvidePersistenceDelegateFactory implements Provider {
    public final Provider<PersistenceManager> persistenceManager;

    public MockableModule_ProvidePersistenceDelegateFactory(Provider<PersistenceManager> persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    @Override
    public Object get() {
        // Each call asks the provider again, so whether the same manager comes back depends on how
        // that provider is scoped.
        return Objects.requireNonNull(persistenceManager.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
