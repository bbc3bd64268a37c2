/*
 * Creates a LirNavigator through its no-argument constructor, then fills its node cache,
 * replacements launcher and context fields directly from the providers. Because those fields are
 * set after construction, LirNavigator's constructor cannot use them. The object is returned only
 * after all three are assigned.
 */
package com.garnoto.tile.lir;

import android.content.Context;

import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class LirNavigator_Factory implements Provider {

    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<ReplacementsLauncher> replacementsLauncherProvider;
    public final Provider<Context> contextProvider;

    public LirNavigator_Factory(Provider<NodeCache> nodeCacheProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<Context> contextProvider) {
        this.nodeCacheProvider = nodeCacheProvider;
        this.replacementsLauncherProvider = replacementsLauncherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        LirNavigator result = new LirNavigator();
        // Direct field writes require these fields to be visible within the com.garnoto.tile.lir
        // package.
        result.nodeCache = nodeCacheProvider.get();
        result.replacementsLauncher = replacementsLauncherProvider.get();
        result.context = contextProvider.get();
        return result;
    }
}
