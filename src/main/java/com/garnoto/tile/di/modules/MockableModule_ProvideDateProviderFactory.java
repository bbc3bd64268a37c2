/*
 * Exposes the DateProvider from MockableModule.provideDateProvider and takes no dependencies of
 * its own. Each get calls the module again and turns a null result into a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MockableModule_ProvideDateProviderFactory implements Factory<DateProvider> {
    private final MockableModule mockableModule;

    public MockableModule_ProvideDateProviderFactory(MockableModule mockableModule2) {
        this.mockableModule = mockableModule2;
    }

    @Override
    public DateProvider get() {
        return provideDateProvider();
    }

    /**
     * The factory caches nothing, so whether callers share one DateProvider depends on the module
     * method. Passing a different module instance to create changes what every caller receives.
     */
    public DateProvider provideDateProvider() {
        return Preconditions.checkNotNull(this.mockableModule.provideDateProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DateProvider> create(MockableModule mockableModule2) {
        MockableModule_ProvideDateProviderFactory mockableModule_ProvideDateProviderFactory = new MockableModule_ProvideDateProviderFactory(mockableModule2);
        return mockableModule_ProvideDateProviderFactory;
    }
}
