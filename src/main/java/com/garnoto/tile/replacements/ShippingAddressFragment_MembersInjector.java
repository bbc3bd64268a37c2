package com.garnoto.tile.replacements;

import dagger.MembersInjector;

/**
 * Injects only the presenter, the one field this injector sets on the fragment.
 */
public final class ShippingAddressFragment_MembersInjector implements MembersInjector<ShippingAddressFragment> {
    public static void injectShippingAddressPresenter(ShippingAddressFragment instance, ShippingAddressPresenter shippingAddressPresenter) {
        instance.shippingAddressPresenter = shippingAddressPresenter;
    }
}
