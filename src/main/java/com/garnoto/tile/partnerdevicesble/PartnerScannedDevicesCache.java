package com.garnoto.tile.partnerdevicesble;

import java.util.HashMap;
import java.util.List;

public class PartnerScannedDevicesCache {
    public final HashMap scannedDevices = new HashMap<>();
    public final List<PartnerDevice> partnerDevices;

    public PartnerScannedDevicesCache(List<PartnerDevice> partnerDevices) {
        this.partnerDevices = partnerDevices;
    }

    /**
     * An address that no partner claims is allowed. The first partner that claims it decides the
     * result, and only its isBoseTile answer counts, so a claimed device in any other state is
     * refused.
     */
    public final boolean isAllowed(String macAddress) {
        for (PartnerDevice next : this.partnerDevices) {
            if (next.matchesPartnerDevice(macAddress, null)) {
                return next.isBoseTile(macAddress);
            }
        }
        return true;
    }
}
