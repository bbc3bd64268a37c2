/*
 * Creates a ShareLaunchHelper on every get() by taking one value from each of six providers:
 * analytics, authentication, tiles, node cache, subscription and node-share helper. The
 * constructor only stores the providers, so nothing is resolved until get() is called, and each
 * call resolves all six again.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import javax.inject.Provider;

public final class ShareLaunchHelper_Factory implements Provider {

    public final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<TilesDelegate> tilesDelegateProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<NodeShareHelper> nodeShareHelperProvider;

    /**
     * Nothing is checked here, so a null provider only shows up when get() dereferences it.
     */
    public ShareLaunchHelper_Factory(Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider,
                                     Provider<AuthenticationDelegate> authenticationDelegateProvider,
                                     Provider<TilesDelegate> tilesDelegateProvider,
                                     Provider<NodeCache> nodeCacheProvider,
                                     Provider<SubscriptionDelegate> subscriptionDelegateProvider,
                                     Provider<NodeShareHelper> nodeShareHelperProvider) {
        this.analyticsDelegateProvider =  analyticsDelegateProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.nodeShareHelperProvider = nodeShareHelperProvider;
    }

    @Override
    public Object get() {
        // Arguments go in the order the ShareLaunchHelper constructor takes them; a new dependency
        // needs a field, a constructor parameter and a get() call added here in matching position.
        return new ShareLaunchHelper(analyticsDelegateProvider.get(), authenticationDelegateProvider.get(), tilesDelegateProvider.get(), nodeCacheProvider.get(), subscriptionDelegateProvider.get(), nodeShareHelperProvider.get());
    }
}
