/*
 * Passes through the NodeShareHelperImpl supplied by the wrapped provider and rejects null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class MockableModule_ProvideNodeShareHelperFactory implements Provider {
    public final Provider<NodeShareHelperImpl> nodeShareHelper;

    public MockableModule_ProvideNodeShareHelperFactory(Provider<NodeShareHelperImpl> nodeShareHelper) {
        this.nodeShareHelper = nodeShareHelper;
    }

    @Override
    public Object get() {
        // A null from the provider raises NullPointerException here rather than reaching the
        // injection site.
        return Objects.requireNonNull(nodeShareHelper.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
