/*
 * Builds a DebugOptionsPresenter on request, holding only providers and never a presenter of its
 * own. The constructor and the static create() store the twenty providers without calling any of
 * them, so no dependency is resolved until get(). get() then reads every provider and passes the
 * results by position to the presenter's constructor. The field each constructor parameter is
 * stored in must therefore match the argument slot that get() reads it for.
 */
package com.garnoto.tile.developer;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.locationupdate.api.BatchUpdateJob;
import com.garnoto.tile.peltedor.PelteDorSharedPrefs;
import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor;
import com.garnoto.tile.replacements.ReplacementsSharedPrefs;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.data.db.NotificationDb;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.utils.android.TileSchedulers;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Supplies DebugOptionsPresenter from twenty providers. The fields are alphabetical, yet the
 * constructor, create() and get() share one positional order matching the presenter's constructor,
 * from the activity first to the executor last.
 */
public final class DebugOptionsPresenter_Factory implements Provider {
    /**
     * This provider is read at every get(), so a presenter built later receives whatever activity
     * the provider yields at that time, not one captured when the factory was made.
     */
    public final Provider<FragmentActivity> activityProvider;
    /**
     * Typed by the nested Scheduler of BatchUpdateJob. It is the sixth constructor parameter and
     * the sixth presenter argument.
     */
    public final Provider<BatchUpdateJob.Scheduler> batchUpdateSchedulerProvider;
    public final Provider<BillingDelegate> billingDelegateProvider;
    public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
    /**
     * A plain Executor, separate from the TileSchedulers and Handler providers. It is passed
     * nineteenth, just before the NodeRepository.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<GeofenceTriggerManager> geofenceTriggerManagerProvider;
    /**
     * Provides an android.os.Handler and is seventh in the positional order. The presenter gets
     * the instance resolved at get() time.
     */
    public final Provider<Handler> handlerProvider;
    public final Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider;
    public final Provider<LirManager> lirManagerProvider;
    public final Provider<NodeRepository> nodeRepositoryProvider;
    public final Provider<NotificationDb> notificationDbProvider;
    public final Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider;
    public final Provider<ProductCatalogPersistor> productCatalogPersistorProvider;
    public final Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider;
    public final Provider<RestartBleManager> restartBleManagerProvider;
    public final Provider<ShippingAddressOptInManager> shippingAddressOptInManagerProvider;
    public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;
    public final Provider<TileDeviceDb> tileDeviceDbProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    /**
     * Provider N is stored in the field that get() passes as the presenter's Nth argument; for
     * example, provider6, the BatchUpdateJob.Scheduler, becomes the sixth. All twenty type
     * parameters differ, so passing two typed providers in swapped order fails to compile. No
     * argument is checked for null here, so a null provider only shows up when get() calls it and
     * a NullPointerException is thrown.
     */
    public DebugOptionsPresenter_Factory(Provider<FragmentActivity> provider, Provider<RestartBleManager> provider2, Provider<PelteDorSharedPrefs> provider3, Provider<ProductCatalogPersistor> provider4, Provider<TileSchedulers> provider5, Provider<BatchUpdateJob.Scheduler> provider6, Provider<Handler> provider7, Provider<ReplacementsSharedPrefs> provider8, Provider<ShippingAddressOptInManager> provider9, Provider<NotificationDb> provider10, Provider<TileDeviceDb> provider11, Provider<TrustedPlaceManager> provider12, Provider<GeofenceTriggerManager> provider13, Provider<LeftBehindSetupNotifier> provider14, Provider<SubscriptionFeatureManager> provider15, Provider<DebugOptionsFeatureManager> provider16, Provider<BillingDelegate> provider17, Provider<LirManager> provider18, Provider<Executor> provider19, Provider<NodeRepository> provider20) {
        this.activityProvider = provider;
        this.restartBleManagerProvider = provider2;
        this.pelteDorSharedPrefsProvider = provider3;
        this.productCatalogPersistorProvider = provider4;
        this.tileSchedulersProvider = provider5;
        this.batchUpdateSchedulerProvider = provider6;
        this.handlerProvider = provider7;
        this.replacementsSharedPrefsProvider = provider8;
        this.shippingAddressOptInManagerProvider = provider9;
        this.notificationDbProvider = provider10;
        this.tileDeviceDbProvider = provider11;
        this.trustedPlaceManagerProvider = provider12;
        this.geofenceTriggerManagerProvider = provider13;
        this.leftBehindSetupNotifierProvider = provider14;
        this.subscriptionFeatureManagerProvider = provider15;
        this.debugOptionsFeatureManagerProvider = provider16;
        this.billingDelegateProvider = provider17;
        this.lirManagerProvider = provider18;
        this.executorProvider = provider19;
        this.nodeRepositoryProvider = provider20;
    }

    /**
     * Forwards its twenty arguments unchanged, in the same order, to the constructor and returns a
     * new factory on every call. It adds no validation or caching of its own.
     */
    public static DebugOptionsPresenter_Factory create(Provider<FragmentActivity> provider, Provider<RestartBleManager> provider2, Provider<PelteDorSharedPrefs> provider3, Provider<ProductCatalogPersistor> provider4, Provider<TileSchedulers> provider5, Provider<BatchUpdateJob.Scheduler> provider6, Provider<Handler> provider7, Provider<ReplacementsSharedPrefs> provider8, Provider<ShippingAddressOptInManager> provider9, Provider<NotificationDb> provider10, Provider<TileDeviceDb> provider11, Provider<TrustedPlaceManager> provider12, Provider<GeofenceTriggerManager> provider13, Provider<LeftBehindSetupNotifier> provider14, Provider<SubscriptionFeatureManager> provider15, Provider<DebugOptionsFeatureManager> provider16, Provider<BillingDelegate> provider17, Provider<LirManager> provider18, Provider<Executor> provider19, Provider<NodeRepository> provider20) {
        return new DebugOptionsPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
    }

    /**
     * Java evaluates the constructor arguments left to right, so the providers are called in
     * constructor order, the activity first and the NodeRepository last. Any provider with side
     * effects acts in that sequence, and a throw from a later provider comes after the earlier
     * providers have already run.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Every call resolves all twenty dependencies, the activity included, and constructs a
        // new presenter; nothing is cached here. If any provider throws, the whole construction is
        // abandoned.
        return new DebugOptionsPresenter(this.activityProvider.get(), this.restartBleManagerProvider.get(), this.pelteDorSharedPrefsProvider.get(), this.productCatalogPersistorProvider.get(), this.tileSchedulersProvider.get(), this.batchUpdateSchedulerProvider.get(), this.handlerProvider.get(), this.replacementsSharedPrefsProvider.get(), this.shippingAddressOptInManagerProvider.get(), this.notificationDbProvider.get(), this.tileDeviceDbProvider.get(), this.trustedPlaceManagerProvider.get(), this.geofenceTriggerManagerProvider.get(), this.leftBehindSetupNotifierProvider.get(), this.subscriptionFeatureManagerProvider.get(), this.debugOptionsFeatureManagerProvider.get(), this.billingDelegateProvider.get(), this.lirManagerProvider.get(), this.executorProvider.get(), this.nodeRepositoryProvider.get());
    }
}
