/*
 * Puts the one injected partner device into a new mutable LinkedList; supporting another device
 * needs a new parameter and another add call.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.partnerdevicesble.PartnerDevice;
import com.garnoto.tile.partnerdevicesble.bose.BosePartnerDevice;

import java.util.LinkedList;
import java.util.List;

public abstract class PartnerDevicesModule {

    public static List<PartnerDevice> providePartnerDevices(BosePartnerDevice boseDevice){
        List<PartnerDevice> list = new LinkedList<>();
        list.add(boseDevice);
        return list;
    }
}
