/*
 * Dagger provider that builds a new ObjectBoxUserNodeRelationDb on every get() call. Each instance
 * receives the BoxStore provider wrapped in DoubleCheck.lazy.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxUserNodeRelationDb_Factory implements Provider {
    private final Provider<BoxStore> boxStoreLazyProvider;

    public ObjectBoxUserNodeRelationDb_Factory(Provider<BoxStore> provider) {
        this.boxStoreLazyProvider = provider;
    }

    public static ObjectBoxUserNodeRelationDb_Factory create(Provider<BoxStore> provider) {
        return new ObjectBoxUserNodeRelationDb_Factory(provider);
    }

    @Override
    public ObjectBoxUserNodeRelationDb get() {
        // DoubleCheck.lazy asks the provider for the BoxStore only on the Lazy's first get() and
        // then reuses it, so no store is obtained while the instance is only being built.
        return newInstance(DoubleCheck.lazy(this.boxStoreLazyProvider));
    }

    public static ObjectBoxUserNodeRelationDb newInstance(Lazy<BoxStore> lazy) {
        return new ObjectBoxUserNodeRelationDb(lazy);
    }
}
