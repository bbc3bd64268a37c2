/*
 * Turns raw BLE advertisements into a per-address partner state and answers partner queries from
 * that state. processAdvertisement writes stateByDevice only when the advertisement lists the
 * partner service UUID, and getBoseState reads it back, giving "N_A" for addresses never recorded.
 * matchesPartnerDevice accepts an address that has any recorded state. Otherwise it accepts one
 * whose stored TileDevice lists the partner service UUID. isBoseTile, isActivated and
 * isPartnerTile all gate on that match. An address matched only through the database still reads
 * "N_A", so isBoseTile and isActivated return false for it until one of its advertisements is
 * processed.
 */
package com.garnoto.tile.partnerdevicesble.bose;

import android.text.TextUtils;

import com.garnoto.tile.partnerdevicesble.PartnerDevice;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.ble.utils.BluetoothConstants;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.utils.common.BytesUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * Tracks advertised partner state per device address in stateByDevice. An address with no entry
 * reads as "N_A".
 */
public class BosePartnerDevice implements PartnerDevice {
    public final HashMap<String, String> stateByDevice = new HashMap<>();
    /**
     * Source of the fallback TileDevice when matchesPartnerDevice is called without one.
     */
    public final TileDeviceDb tileDeviceDb;

    public BosePartnerDevice(TileDeviceDb tileDeviceDb) {
        this.tileDeviceDb = tileDeviceDb;
    }

    @Override
    public final void processAdvertisement(String macAddress, byte[] bytes) {
        // Empty addresses are ignored. An advertisement without the partner service UUID leaves
        // any earlier recorded state unchanged.
        if (!TextUtils.isEmpty(macAddress)) {
            UUID[] serviceUuids = {BluetoothConstants.BOSE_SERVICE_UUID};
            boolean advertisesService = false;
            Iterator iterator = BleUtils.parseServiceUuids(bytes).iterator();
            while (iterator.hasNext()) {
                if (((UUID) iterator.next()).equals(serviceUuids[0])) {
                    advertisesService = true;
                    break;
                }
            }
            if (advertisesService) {
                String advData = BleUtils.findAdvDataByType(255, bytes);
                // Data type 255 is handled as a hex string: the 8-character minimum gives at least
                // four bytes, so index 3 below exists, and the first byte must read "01". Anything
                // else still counts as BOSE_ONLY because the service UUID was present.
                if (TextUtils.isEmpty(advData) || advData.length() < 8 || !advData.substring(0, 2).equals("01")) {
                    this.stateByDevice.put(macAddress, "BOSE_ONLY");
                    return;
                }
                // The top two bits of the fourth byte hold the device state.
                switch ((BytesUtils.hexToBytes(advData)[3] >> 6) & 3) {
                    // The byte is signed, so the shift sign-extends and the & 3 mask trims that.
                    // For example, 0xC5 is -59, and -59 >> 6 = -1, which masks to 3 (activated);
                    // 0x80 gives -2, which masks to 2.
                    case 0:
                    case 1:
                        this.stateByDevice.put(macAddress, "BOSE_ONLY");
                        return;
                    case 2:
                        this.stateByDevice.put(macAddress, "BOSE_TILE");
                        return;
                    case 3:
                        this.stateByDevice.put(macAddress, "BOSE_TILE_ACTIVATED");
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final boolean isBoseTile(String macAddress) {
        if (!matchesPartnerDevice(macAddress, null)) {
            return false;
        }
        return "BOSE_TILE".equals(getBoseState(macAddress));
    }

    @Override
    public final boolean isActivated(String macAddress, TileDevice tileDevice) {
        if (!matchesPartnerDevice(macAddress, tileDevice)) {
            return false;
        }
        return "BOSE_TILE_ACTIVATED".equals(getBoseState(macAddress));
    }

    @Override
    public final boolean isPartnerTile(String macAddress) {
        return matchesPartnerDevice(macAddress, null);
    }

    @Override
    public final boolean matchesPartnerDevice(String macAddress, TileDevice tileDevice) {
        // Any recorded state, including BOSE_ONLY, counts as a match without touching the
        // database.
        if (!"N_A".equals(getBoseState(macAddress))) {
            return true;
        }
        if (tileDevice == null) {
            // Callers such as PartnerScannedDevicesCache pass null, so the match then rests on the
            // stored tile's service UUIDs.
            tileDevice = this.tileDeviceDb.getTile(macAddress, null);
        }
        boolean found = false;
        if (tileDevice != null && tileDevice.getServiceUuids() != null) {
            Iterator<UUID> it = tileDevice.getServiceUuids().iterator();
            while (true) {
                if (it.hasNext()) {
                    if (BluetoothConstants.BOSE_SERVICE_UUID.equals(it.next())) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return found;
    }

    public final String getBoseState(String macAddress) {
        return !this.stateByDevice.containsKey(macAddress) ? "N_A" : this.stateByDevice.get(macAddress);
    }
}
