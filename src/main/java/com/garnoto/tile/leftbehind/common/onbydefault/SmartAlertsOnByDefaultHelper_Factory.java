/*
 * Supplies SmartAlertsOnByDefaultHelper instances through the raw javax.inject.Provider interface,
 * so callers receive an Object and must cast it. The constructor only keeps five dependency
 * providers. Later, get() pulls one value from each, in the order shared preferences,
 * eligible-tile provider, node cache, LeftBehindHeimdall, node share helper, and passes them to
 * the helper's constructor. Nothing is cached, so every get() yields a separate helper.
 */
package com.garnoto.tile.leftbehind.common.onbydefault;

import android.content.SharedPreferences;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;

import javax.inject.Provider;

public final class SmartAlertsOnByDefaultHelper_Factory implements Provider {

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public final Provider<NodeCache> nodeCacheProvider;

    public final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;

    public final Provider<NodeShareHelper> nodeShareHelperProvider;

    /**
     * Stores the providers without checking them for null; a null one only fails later, with a
     * NullPointerException when get() dereferences it.
     */
    public SmartAlertsOnByDefaultHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<LeftBehindHeimdall> leftBehindHeimdallProvider, Provider<NodeShareHelper> nodeShareHelperProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
        this.nodeShareHelperProvider = nodeShareHelperProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so if one provider throws, the ones after it
        // are never called and no helper is built.
        return new SmartAlertsOnByDefaultHelper(this.sharedPreferencesProvider.get(), this.leftBehindEligibleTileProviderProvider.get(), this.nodeCacheProvider.get(), this.leftBehindHeimdallProvider.get(), this.nodeShareHelperProvider.get());
    }
}
