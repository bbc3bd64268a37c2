package com.garnoto.tile.premium.postpremium;

import com.garnoto.tile.lir.LirManager;

import javax.inject.Provider;

public final class PostPremiumLauncher_Factory implements Provider {
    public final Provider<LirManager> lirManagerProvider;

    public PostPremiumLauncher_Factory(Provider<LirManager> provider) {
        this.lirManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call yields a fresh launcher and asks the provider again.
        return new PostPremiumLauncher(this.lirManagerProvider.get());
    }
}
