/*
 * Builds a LirCancelledPresenter from nine providers: context, navigator, LirManager, node cache,
 * a String, a DcsSource, BLE access, a replacements launcher and a StartFlow. The factory holds
 * only the providers. Each get() resolves all nine in declaration order and returns a new
 * presenter, and create offers the same construction as a static call.
 */
package com.garnoto.tile.lir;

import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LirCancelledPresenter_Factory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<LirManager> managerProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    /**
     * Its value is passed as the fifth constructor argument, between the node cache and the
     * DcsSource, and is read afresh on every get() call.
     */
    public final Provider<String> stringProvider;
    public final Provider<DcsSource> dcsSourceProvider;
    public final Provider<BleAccessHelper> bleAccessHelperProvider;
    public final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    public final Provider<StartFlow> flowProvider;

    public LirCancelledPresenter_Factory(Provider<Context> contextProvider, Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider, Provider<NodeCache> nodeCacheProvider, Provider<String> stringProvider, Provider<DcsSource> dcsSourceProvider, Provider<BleAccessHelper> bleAccessHelperProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<StartFlow> flowProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.managerProvider = managerProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.stringProvider = stringProvider;
        this.dcsSourceProvider = dcsSourceProvider;
        this.bleAccessHelperProvider = bleAccessHelperProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
        this.flowProvider = flowProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same nine providers in the same order.
     */
    public static LirCancelledPresenter_Factory create(Provider<Context> contextProvider, Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider, Provider<NodeCache> nodeCacheProvider, Provider<String> stringProvider, Provider<DcsSource> dcsSourceProvider, Provider<BleAccessHelper> bleAccessHelperProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<StartFlow> flowProvider) {
        return new LirCancelledPresenter_Factory(contextProvider, navigatorProvider, managerProvider, nodeCacheProvider, stringProvider, dcsSourceProvider, bleAccessHelperProvider, replacementsLauncherProvider, flowProvider);
    }

    @Override
    public Object get() {
        // With nine arguments resolved left to right, an exception from the fifth provider, for
        // example, means the DcsSource, BLE, launcher and StartFlow providers are never asked and
        // no presenter is returned.
        return new LirCancelledPresenter(contextProvider.get(), navigatorProvider.get(), managerProvider.get(), nodeCacheProvider.get(), stringProvider.get(), dcsSourceProvider.get(), bleAccessHelperProvider.get(), replacementsLauncherProvider.get(), flowProvider.get());
    }
}
