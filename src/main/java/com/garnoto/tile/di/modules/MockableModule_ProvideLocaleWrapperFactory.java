/*
 * Creates a fresh LocaleWrapperImpl around the injected Context on every get(), so this factory
 * hands out no shared instance.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.pelsaza.utils.common.LocaleWrapperImpl;

import javax.inject.Provider;

public final class MockableModule_ProvideLocaleWrapperFactory implements Provider {
    public final Provider<Context> context;

    public MockableModule_ProvideLocaleWrapperFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new LocaleWrapperImpl(context.get());
    }
}
