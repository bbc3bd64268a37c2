/*
 * Creates a new LirLauncher on each get() call from a PurchaseLauncher and a LirManager, both
 * resolved eagerly at that moment, unlike the lazy LirManager handle in LirFeatureManager_Factory.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.premium.PurchaseLauncher;

import javax.inject.Provider;

public final class LirLauncher_Factory implements Provider {

    public final Provider<PurchaseLauncher> purchaseLauncherProvider;
    public final Provider<LirManager> managerProvider;

    public LirLauncher_Factory(Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<LirManager> managerProvider) {
        this.purchaseLauncherProvider = purchaseLauncherProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        return new LirLauncher(purchaseLauncherProvider.get(), managerProvider.get());
    }
}
