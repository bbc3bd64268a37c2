/*
 * Builds BrandSelectionPresenter instances for dependency injection. Each get() pulls values from
 * the two providers, constructs a new presenter and then runs the members injector over it before
 * returning it.
 */
package com.garnoto.tile.activation.brand;

import com.garnoto.tile.activation.AddTileTypeManager;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandSelectionPresenter_Factory implements Factory {
    private final MembersInjector<BrandSelectionPresenter> membersInjector;
    private final Provider<AddTileTypeManager> addTileTypeManagerProvider;
    private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

    /**
     * Untyped entry point required by Factory; it delegates to createInstance, so each call
     * constructs a new presenter object.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public BrandSelectionPresenter_Factory(MembersInjector<BrandSelectionPresenter> membersInjector, Provider<AddTileTypeManager> addTileTypeManagerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        this.membersInjector = membersInjector;
        this.addTileTypeManagerProvider = addTileTypeManagerProvider;
        this.analyticsDelegateProvider = analyticsDelegateProvider;
    }

    public BrandSelectionPresenter createInstance() {
        // Constructor arguments are resolved from the providers first; injectMembers then applies
        // any further injection to the built object, which is what gets returned.
        return MembersInjectors.injectMembers(this.membersInjector, new BrandSelectionPresenter(this.addTileTypeManagerProvider.get(), this.analyticsDelegateProvider.get()));
    }

    /**
     * Static creation point taking the same three dependencies as the constructor.
     */
    public static Factory<BrandSelectionPresenter> create(MembersInjector<BrandSelectionPresenter> membersInjector, Provider<AddTileTypeManager> addTileTypeManagerProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider) {
        return new BrandSelectionPresenter_Factory(membersInjector, addTileTypeManagerProvider, analyticsDelegateProvider);
    }
}
