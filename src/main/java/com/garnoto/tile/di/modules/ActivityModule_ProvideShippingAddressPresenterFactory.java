/*
 * Supplies a ShippingAddressPresenter to Dagger. On each get it obtains a
 * ShippingAddressPresenterImpl from its provider, passes it through
 * ActivityModule.provideShippingAddressPresenter, and returns that same implementation object. The
 * static provide method can also be called directly with an implementation already built, skipping
 * the provider.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.replacements.ShippingAddressPresenter;
import com.garnoto.tile.replacements.ShippingAddressPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShippingAddressPresenterFactory implements Factory<ShippingAddressPresenter> {
    private final ActivityModule module;
    private final Provider<ShippingAddressPresenterImpl> shippingAddressPresenterImplProvider;

    /**
     * Both arguments are stored as given with no null check, so a null module or provider only
     * fails once get runs.
     */
    public ActivityModule_ProvideShippingAddressPresenterFactory(ActivityModule module, Provider<ShippingAddressPresenterImpl> shippingAddressPresenterImplProvider) {
        this.module = module;
        this.shippingAddressPresenterImplProvider = shippingAddressPresenterImplProvider;
    }

    @Override
    public ShippingAddressPresenter get() {
        return provideShippingAddressPresenter(this.module, this.shippingAddressPresenterImplProvider.get());
    }

    public static ActivityModule_ProvideShippingAddressPresenterFactory create(ActivityModule module, Provider<ShippingAddressPresenterImpl> shippingAddressPresenterImplProvider) {
        return new ActivityModule_ProvideShippingAddressPresenterFactory(module, shippingAddressPresenterImplProvider);
    }

    public static ShippingAddressPresenter provideShippingAddressPresenter(ActivityModule activityModule, ShippingAddressPresenterImpl shippingAddressPresenterImpl) {
        activityModule.provideShippingAddressPresenter(shippingAddressPresenterImpl);
        // Rejects a null implementation with a NullPointerException carrying this message.
        Preconditions.checkNotNull(shippingAddressPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        return shippingAddressPresenterImpl;
    }
}
