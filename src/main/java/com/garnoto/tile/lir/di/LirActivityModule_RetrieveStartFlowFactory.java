/*
 * Adapts LirActivityModule.retrieveStartFlow to the Provider interface. get() delegates to the
 * static provideStartFlow, which can also be called directly with any module instance.
 */
package com.garnoto.tile.lir.di;

import com.garnoto.tile.lir.StartFlow;

import java.util.Objects;

import javax.inject.Provider;

public final class LirActivityModule_RetrieveStartFlowFactory implements Provider {
    public final LirActivityModule module;

    public LirActivityModule_RetrieveStartFlowFactory(LirActivityModule lirActivityModule) {
        this.module = lirActivityModule;
    }

    public static StartFlow provideStartFlow(LirActivityModule lirActivityModule) {
        StartFlow startFlow = lirActivityModule.retrieveStartFlow();
        // A null StartFlow throws a NullPointerException with this message, so a successful return
        // is always non-null.
        Objects.requireNonNull(startFlow, "Cannot return null from a non-@Nullable @Provides method");
        return startFlow;
    }

    @Override
    public Object get() {
        return provideStartFlow(this.module);
    }
}
