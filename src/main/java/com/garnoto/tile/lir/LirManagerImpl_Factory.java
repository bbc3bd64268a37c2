/*
 * Builds a LirManagerImpl that depends on twenty-two collaborators. These are the node cache and
 * product catalog, feature and subscription sources, authentication, photo updating, schedulers, a
 * clock, location history, region lookup, shared preferences, and six network APIs for login,
 * coverage status, coverage, claims, eligibility and terms. The factory only keeps the providers.
 * get() asks each one once, in field order, and passes the results to a new LirManagerImpl, so
 * each get() call here yields a distinct manager.
 */
package com.garnoto.tile.lir;

import android.content.SharedPreferences;

import com.garnoto.tile.geo.RegionIdentifierManager;
import com.garnoto.tile.helpers.NodeIconHelper;
import com.garnoto.tile.lir.net.LirClaimApi;
import com.garnoto.tile.lir.net.LirCoverageApi;
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi;
import com.garnoto.tile.lir.net.LirCoverageStatusApi;
import com.garnoto.tile.lir.net.LirInsuranceTosApi;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.replacements.net.SeamlessLoginApi;
import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeHelper;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Raw Provider: get() returns Object, so consumers must cast the result.
 */
public final class LirManagerImpl_Factory implements Provider {

    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<ProductCatalog> productCatalogProvider;
    /**
     * Resolved eagerly inside get(); by contrast, LirFeatureManager_Factory receives its
     * LirManager only through a DoubleCheck.lazy handle, so creating a feature manager does not by
     * itself request a manager.
     */
    public final Provider<LirFeatureManager> featureManagerProvider;
    public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
    public final Provider<NodeIconHelper> nodeIconHelperProvider;
    /**
     * Typed as the concrete TilePhotoUpdaterImpl rather than an interface, so the binding for this
     * provider must supply that class.
     */
    public final Provider<TilePhotoUpdaterImpl> photoUpdaterProvider;
    public final Provider<TileSchedulers> schedulersProvider;
    public final Provider<SeamlessLoginApi> seamlessLoginApiProvider;
    public final Provider<LirCoverageStatusApi> coverageStatusApiProvider;
    public final Provider<LirCoverageApi> coverageApiProvider;
    public final Provider<LirClaimApi> claimApiProvider;
    public final Provider<LirCoverageEligibilityApi> coverageEligibilityApiProvider;
    public final Provider<ApiEndpoints> apiEndpointsProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    /**
     * Named dateProviderProvider but typed TileClock; its value is the fifteenth argument passed
     * to LirManagerImpl.
     */
    public final Provider<TileClock> dateProviderProvider;
    public final Provider<TileLocationRepository> tileLocationRepositoryProvider;
    public final Provider<TrueWirelessAssemblyHelper> assemblyHelperProvider;
    /**
     * Sits after the assembly helper and before the region manager, matching its eighteenth
     * position in the constructor call.
     */
    public final Provider<LirInsuranceTosApi> insuranceTosApiProvider;
    public final Provider<RegionIdentifierManager> regionIdentifierManagerProvider;
    public final Provider<NodeHelper> nodeHelperProvider;
    /**
     * Supplies a SharedPreferences instance; which preferences file it reads is decided by whoever
     * built this provider, not by this factory.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;

    /**
     * Copies the twenty-two providers into final fields without calling any of them, so
     * constructing the factory creates none of the dependencies.
     */
    public LirManagerImpl_Factory(Provider<NodeCache> nodeCacheProvider, Provider<ProductCatalog> productCatalogProvider, Provider<LirFeatureManager> featureManagerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<NodeIconHelper> nodeIconHelperProvider, Provider<TilePhotoUpdaterImpl> photoUpdaterProvider, Provider<TileSchedulers> schedulersProvider, Provider<SeamlessLoginApi> seamlessLoginApiProvider, Provider<LirCoverageStatusApi> coverageStatusApiProvider, Provider<LirCoverageApi> coverageApiProvider, Provider<LirClaimApi> claimApiProvider, Provider<LirCoverageEligibilityApi> coverageEligibilityApiProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<TileClock> dateProviderProvider, Provider<TileLocationRepository> tileLocationRepositoryProvider, Provider<TrueWirelessAssemblyHelper> assemblyHelperProvider, Provider<LirInsuranceTosApi> insuranceTosApiProvider, Provider<RegionIdentifierManager> regionIdentifierManagerProvider, Provider<NodeHelper> nodeHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider) {
        this.nodeCacheProvider = nodeCacheProvider;
        this.productCatalogProvider = productCatalogProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.nodeIconHelperProvider = nodeIconHelperProvider;
        this.photoUpdaterProvider = photoUpdaterProvider;
        this.schedulersProvider = schedulersProvider;
        this.seamlessLoginApiProvider = seamlessLoginApiProvider;
        this.coverageStatusApiProvider = coverageStatusApiProvider;
        this.coverageApiProvider = coverageApiProvider;
        this.claimApiProvider = claimApiProvider;
        this.coverageEligibilityApiProvider = coverageEligibilityApiProvider;
        this.apiEndpointsProvider = apiEndpointsProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.tileLocationRepositoryProvider = tileLocationRepositoryProvider;
        this.assemblyHelperProvider = assemblyHelperProvider;
        this.insuranceTosApiProvider = insuranceTosApiProvider;
        this.regionIdentifierManagerProvider = regionIdentifierManagerProvider;
        this.nodeHelperProvider = nodeHelperProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.featureCatalogDelegateProvider = featureCatalogDelegateProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the node cache is fetched first and the
        // feature catalog delegate last. If the eighth provider, the seamless login API, throws,
        // the remaining fourteen are never asked and no manager is built. The argument order must
        // match the LirManagerImpl constructor position for position.
        return new LirManagerImpl(
                nodeCacheProvider.get(),
                productCatalogProvider.get(),
                featureManagerProvider.get(),
                authenticationDelegateProvider.get(),
                nodeIconHelperProvider.get(),
                photoUpdaterProvider.get(),
                schedulersProvider.get(),
                seamlessLoginApiProvider.get(),
                coverageStatusApiProvider.get(),
                coverageApiProvider.get(),
                claimApiProvider.get(),
                coverageEligibilityApiProvider.get(),
                apiEndpointsProvider.get(),
                subscriptionDelegateProvider.get(),
                dateProviderProvider.get(),
                tileLocationRepositoryProvider.get(),
                assemblyHelperProvider.get(),
                insuranceTosApiProvider.get(),
                regionIdentifierManagerProvider.get(),
                nodeHelperProvider.get(),
                sharedPreferencesProvider.get(),
                featureCatalogDelegateProvider.get());
    }
}
