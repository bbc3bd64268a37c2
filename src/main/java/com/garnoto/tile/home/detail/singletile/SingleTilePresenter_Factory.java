/*
 * Dagger factory that builds a new SingleTilePresenter on every get(). It keeps one Provider for
 * each of the nine constructor arguments, plus a members injector. Each build calls every provider
 * once, passes the results in constructor order and then runs members injection on the new
 * instance. Providers are read at build time, not when the factory is created, so each presenter
 * gets whatever the providers return at that moment.
 */
package com.garnoto.tile.home.detail.singletile;

import com.garnoto.tile.proximitymeter.ProximityAlgorithm;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.rssi.TileRssiDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingleTilePresenter_Factory implements Factory<SingleTilePresenter> {
    /**
     * Applied after the constructor returns, so the presenter's constructor cannot rely on fields
     * it fills.
     */
    private final MembersInjector<SingleTilePresenter> membersInjector;

    private final Provider<TilesDelegate> tilesDelegateProvider;

    private final Provider<AppRaterDelegate> appRaterDelegateProvider;

    /**
     * Read once per build. Whether each presenter gets its own stateful algorithm or a shared one
     * depends on what this provider returns.
     */
    private final Provider<ProximityAlgorithm> proximityAlgorithmProvider;

    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

    /**
     * Of type Provider like its neighbours, so it is read with get() in newSingleTilePresenter.
     */
    private final Provider<DateProvider> dateProvider;

    /**
     * Supplies the RSSI delegate the presenter registers itself with as a measurement listener.
     */
    private final Provider<TileRssiDelegate> tileRssiDelegateProvider;

    /**
     * Supplies the manager that shouldShowVolume checks for the volume feature.
     */
    private final Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider;

    /**
     * Only stores references; no provider is called until a presenter is built.
     */
    public SingleTilePresenter_Factory(
            MembersInjector<SingleTilePresenter> membersInjector,
                                       Provider<TilesDelegate> tilesDelegateProvider,
                                       Provider<AppRaterDelegate> appRaterDelegateProvider,
                                       Provider<ProximityAlgorithm> proximityAlgorithmProvider,
                                       Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
                                       Provider<PersistenceDelegate> persistenceDelegateProvider,
                                       Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
                                       Provider<DateProvider> dateProvider,
                                       Provider<TileRssiDelegate> tileRssiDelegateProvider,
                                       Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
        this.membersInjector = membersInjector;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.appRaterDelegateProvider = appRaterDelegateProvider;
        this.proximityAlgorithmProvider = proximityAlgorithmProvider;
        this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
        this.dateProvider = dateProvider;
        this.tileRssiDelegateProvider = tileRssiDelegateProvider;
        this.volumeControlFeatureManagerProvider = volumeControlFeatureManagerProvider;
    }

    @Override
    public SingleTilePresenter get() {
        // No caching: every call constructs and injects a fresh presenter.
        return newSingleTilePresenter();
    }

    public SingleTilePresenter newSingleTilePresenter() {
        // The nine argument types are all distinct, so a reordered argument list fails to compile
        // rather than wiring the wrong dependency. The injected presenter is what this method
        // returns.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SingleTilePresenter(tilesDelegateProvider.get(),
                        appRaterDelegateProvider.get(),
                        proximityAlgorithmProvider.get(),
                        tileEventAnalyticsDelegateProvider.get(),
                        persistenceDelegateProvider.get(),
                        productArchetypeDelegateProvider.get(),
                        dateProvider.get(), tileRssiDelegateProvider.get(),
                        volumeControlFeatureManagerProvider.get()));
    }

    /**
     * Static entry point equal to the public constructor, exposing only the Factory interface to
     * callers.
     */
    public static Factory<SingleTilePresenter> create(
            MembersInjector<SingleTilePresenter> membersInjector,
                                                      Provider<TilesDelegate> tilesDelegateProvider,
                                                      Provider<AppRaterDelegate> appRaterDelegateProvider,
                                                      Provider<ProximityAlgorithm> proximityAlgorithmProvider,
                                                      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
                                                      Provider<PersistenceDelegate> persistenceDelegateProvider,
                                                      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
                                                      Provider<DateProvider> dateProvider,
                                                      Provider<TileRssiDelegate> tileRssiDelegateProvider,
                                                      Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider) {
        return new SingleTilePresenter_Factory(
                membersInjector,
                tilesDelegateProvider,
                appRaterDelegateProvider,
                proximityAlgorithmProvider,
                tileEventAnalyticsDelegateProvider,
                persistenceDelegateProvider,
                productArchetypeDelegateProvider,
                dateProvider,
                tileRssiDelegateProvider,
                volumeControlFeatureManagerProvider);
    }
}
