package com.garnoto.tile.partnerdevicesble;

import java.util.HashMap;
import java.util.List;

public class PartnerScannedDevicesCache {
    public final HashMap scannedDevices = new HashMap<>();
    public final List<PartnerDevice> partnerDevices;

    public PartnerScannedDevicesCache(List<PartnerDevice> list) {
        this.partnerDevices = list;
    }

    /**
     * A UUID that no partner claims is allowed. The first partner that claims it decides the
     * result, and only its isBoseTile answer counts, so a claimed device in any other state is
     * refused.
     */
    public final boolean isAllowed(String str) {
        for (PartnerDevice next : this.partnerDevices) {
            if (next.matchesPartnerDevice(str, null)) {
                return next.isBoseTile(str);
            }
        }
        return true;
    }
}
