/*
 * Injects a ShippingAddressPresenter into a ShippingAddressFragment by fetching it once from the
 * provider and assigning it in a static setter.
 */
package com.garnoto.tile.replacements;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ShippingAddressFragment_MembersInjector implements MembersInjector<ShippingAddressFragment> {
    private final Provider<ShippingAddressPresenter> shippingAddressPresenterProvider;

    public ShippingAddressFragment_MembersInjector(Provider<ShippingAddressPresenter> shippingAddressPresenterProvider) {
        this.shippingAddressPresenterProvider = shippingAddressPresenterProvider;
    }

    public static MembersInjector<ShippingAddressFragment> create(Provider<ShippingAddressPresenter> shippingAddressPresenterProvider) {
        return new ShippingAddressFragment_MembersInjector(shippingAddressPresenterProvider);
    }

    /**
     * Each call fetches again, so re-injecting the fragment replaces its presenter.
     */
    @Override
    public void injectMembers(ShippingAddressFragment instance) {
        injectShippingAddressPresenter(instance, shippingAddressPresenterProvider.get());
    }

    /**
     * The fragment's field is named presenter, not shippingAddressPresenter, so renames must keep
     * this line in step.
     */
    public static void injectShippingAddressPresenter(ShippingAddressFragment instance, ShippingAddressPresenter shippingAddressPresenter) {
        instance.presenter = shippingAddressPresenter;
    }
}
