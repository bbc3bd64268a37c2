/*
 * Creates a NotificationCenterPresenter from five providers stored at construction and resolved
 * only when get is called. The field declarations are in a different order from the constructor
 * and get, which both use activity, schedulers, notification center delegate, product catalog,
 * action manager.
 */
package com.garnoto.tile.fragments;

import androidx.fragment.app.FragmentActivity;

import com.garnoto.tile.notificationcenter.ActionManager;
import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class NotificationCenterPresenter_Factory implements Provider {
    public final Provider<FragmentActivity> fragmentActivityProvider;
    public final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    public final Provider<ProductCatalog> productCatalogProvider;
    public final Provider<ActionManager> provideUUCardActionManagerProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    /**
     * The schedulers provider is the second argument even though its field is declared last, and
     * the presenter receives it in that same second position.
     */
    public NotificationCenterPresenter_Factory(Provider<FragmentActivity> provider, Provider<TileSchedulers> provider2, Provider<NotificationCenterDelegate> provider3, Provider<ProductCatalog> provider4, Provider<ActionManager> provider5) {
        this.fragmentActivityProvider = provider;
        this.tileSchedulersProvider = provider2;
        this.notificationCenterDelegateProvider = provider3;
        this.productCatalogProvider = provider4;
        this.provideUUCardActionManagerProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Builds a new presenter on every call, drawing one value from each provider in argument
        // order.
        return new NotificationCenterPresenter(this.fragmentActivityProvider.get(), this.tileSchedulersProvider.get(), this.notificationCenterDelegateProvider.get(), this.productCatalogProvider.get(), this.provideUUCardActionManagerProvider.get());
    }
}
