/*
 * Fills the injected fields of ProductGroupSelectionFragment from five providers. The base
 * fragment's synchronous handler is handled first through BaseFragment_MembersInjector, and then
 * the fragment's own four fields are assigned. A value is taken from each provider on every
 * injection, so injecting twice can assign new instances if the providers create them.
 */
package com.garnoto.tile.activation.productgroup;

import com.garnoto.tile.activation.AddTileTypeManager;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.featureflags.MarketingFeatureManager;
import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductGroupSelectionFragment_MembersInjector implements MembersInjector {
    private final Provider<SynchronousHandler> synchronousHandlerProvider;
    private final Provider<AddTileTypeManager> addTileTypeManagerProvider;
    private final Provider<RemoteLogging> remoteLoggingProvider;
    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
    private final Provider<MarketingFeatureManager> marketingFeatureManagerProvider;

    /**
     * Untyped entry from MembersInjector; an argument that is not a ProductGroupSelectionFragment
     * fails with a ClassCastException.
     */
    @Override
    public void injectMembers(Object obj) {
        injectFragment((ProductGroupSelectionFragment) obj);
    }

    public ProductGroupSelectionFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<AddTileTypeManager> addTileTypeManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, Provider<MarketingFeatureManager> marketingFeatureManagerProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
        this.addTileTypeManagerProvider = addTileTypeManagerProvider;
        this.remoteLoggingProvider = remoteLoggingProvider;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
        this.marketingFeatureManagerProvider = marketingFeatureManagerProvider;
    }

    /**
     * Static creation point taking the same five providers as the constructor.
     */
    public static MembersInjector<ProductGroupSelectionFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<AddTileTypeManager> addTileTypeManagerProvider, Provider<RemoteLogging> remoteLoggingProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, Provider<MarketingFeatureManager> marketingFeatureManagerProvider) {
        return new ProductGroupSelectionFragment_MembersInjector(synchronousHandlerProvider, addTileTypeManagerProvider, remoteLoggingProvider, analyticsDelegateProvider, marketingFeatureManagerProvider);
    }

    public void injectFragment(ProductGroupSelectionFragment fragment) {
        // A null target is reported with an explicit message instead of failing on the first field
        // write.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass part is handled before this class's fields, passing the provider itself
        // to the base injector rather than a value.
        BaseFragment_MembersInjector.injectSynchronousHandler(fragment, synchronousHandlerProvider);
        // Fields are assigned directly, which requires them to be non-private in the fragment.
        fragment.addTileTypeManager = addTileTypeManagerProvider.get();
        fragment.remoteLogging = remoteLoggingProvider.get();
        fragment.analyticsDelegate = analyticsDelegateProvider.get();
        fragment.marketingFeatureManager = marketingFeatureManagerProvider.get();
    }
}
