/*
 * Builds a new LinkedList on each get(), holding exactly one BosePartnerDevice from the wrapped
 * provider.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.partnerdevicesble.bose.BosePartnerDevice;

import java.util.LinkedList;

import javax.inject.Provider;

public final class PartnerDevicesModule_ProvidePartnerDevicesListFactory implements Provider {
    public final Provider<BosePartnerDevice> device;

    public PartnerDevicesModule_ProvidePartnerDevicesListFactory(Provider<BosePartnerDevice> device) {
        this.device = device;
    }

    @Override
    public Object get() {
        // Because a fresh list is created per call, a caller that mutates its list does not affect
        // other injection sites.
        LinkedList list = new LinkedList<>();
        list.add(device.get());
        return list;
    }
}
