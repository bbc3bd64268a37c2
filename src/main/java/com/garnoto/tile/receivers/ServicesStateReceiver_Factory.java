/*
 * Creates a ServicesStateReceiver and injects its context through a field rather than the
 * constructor.
 */
package com.garnoto.tile.receivers;

import android.content.Context;

import javax.inject.Provider;

public final class ServicesStateReceiver_Factory implements Provider {
    public final Provider<Context> context;

    public ServicesStateReceiver_Factory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public Object get() {
        ServicesStateReceiver servicesStateReceiver = new ServicesStateReceiver();
        // The field is set after construction, so code in the receiver's constructor cannot see
        // this context.
        servicesStateReceiver.context = this.context.get();
        return servicesStateReceiver;
    }
}
