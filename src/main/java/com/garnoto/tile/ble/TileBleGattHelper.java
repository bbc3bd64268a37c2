/*
 * Holds three fixed strategies for choosing the next GATT characteristic to read, all sharing one
 * interface. Each receives the set of characteristics already pending, the map of characteristics
 * available on the device, the tile uuid and two flags. It returns the first candidate in its own
 * priority list that is in the map and not pending, or null. None of them changes the set or map
 * it is given, so tracking what is pending stays with the caller.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import com.pelsaza.android.ble.utils.BluetoothConstants;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TileBleGattHelper {

    /**
     * Tries the primary, secondary and tertiary read characteristics in that order and ignores the
     * uuid and both flags. Example: with primary already pending and secondary present, secondary
     * is returned even if tertiary is also present.
     */
    public static final CharacteristicReadQueue defaultReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic selectCharacteristic(Set<UUID> pendingReadCharacteristics, Map<UUID, BluetoothGattCharacteristic> readCharacteristics, String tileUuid, boolean shouldSupportToa, boolean isMepNotAllowed) {
            UUID readChar = BluetoothConstants.DEFAULT_READ_PRIMARY_UUID;
            if (!pendingReadCharacteristics.contains(readChar)
                    && readCharacteristics.containsKey(readChar)) {
                return readCharacteristics.get(readChar);
            }

            readChar = BluetoothConstants.DEFAULT_READ_SECONDARY_UUID;
            if (!pendingReadCharacteristics.contains(readChar)
                    && readCharacteristics.containsKey(readChar)) {
                return readCharacteristics.get(readChar);
            }

            readChar = BluetoothConstants.DEFAULT_READ_TERTIARY_UUID;
            if (!pendingReadCharacteristics.contains(readChar)
                    && readCharacteristics.containsKey(readChar)) {
                return readCharacteristics.get(readChar);
            }

            return null;
        }
    };


    /**
     * Checks candidates in a fixed order: the tile id characteristic first, then one of the two
     * TOA characteristics.
     */
    public static final CharacteristicReadQueue writeReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic selectCharacteristic(final Set<UUID> pendingReadCharacteristics,
                final Map<UUID, BluetoothGattCharacteristic> readCharacteristics,
                final String tileUuid, boolean shouldSupportToa, boolean isMepNotAllowed) {

            // The tile id characteristic is only offered while tileUuid is still null; once a uuid
            // is known, this step is skipped.
            if (tileUuid == null
                    && !pendingReadCharacteristics.contains(BluetoothConstants.TILE_ID_READ_UUID)
                    && readCharacteristics.containsKey(BluetoothConstants.TILE_ID_READ_UUID)) {
                return readCharacteristics.get(BluetoothConstants.TILE_ID_READ_UUID);
            }

            // The two TOA branches exclude each other: isMepNotAllowed picks which characteristic
            // is considered, and neither is tried when shouldSupportToa is false. Example: with
            // shouldSupportToa true and isMepNotAllowed false, if the allowed characteristic is
            // missing from the map, the result is null even when the not-allowed one is present.
            if (shouldSupportToa && isMepNotAllowed && !pendingReadCharacteristics.contains(BluetoothConstants.TOA_MEP_NOT_ALLOWED_READ_UUID)
                    && readCharacteristics.containsKey(BluetoothConstants.TOA_MEP_NOT_ALLOWED_READ_UUID)) {
                return readCharacteristics.get(BluetoothConstants.TOA_MEP_NOT_ALLOWED_READ_UUID);
            }

            if (shouldSupportToa && !isMepNotAllowed && !pendingReadCharacteristics.contains(BluetoothConstants.TOA_MEP_ALLOWED_READ_UUID)
                    && readCharacteristics.containsKey(BluetoothConstants.TOA_MEP_ALLOWED_READ_UUID)) {
                return readCharacteristics.get(BluetoothConstants.TOA_MEP_ALLOWED_READ_UUID);
            }

            return null;
        }
    };

    /**
     * Offers at most one characteristic, the MEP notify one, and ignores tileUuid and
     * shouldSupportToa.
     */
    public static final CharacteristicReadQueue notifyReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic selectCharacteristic(final Set<UUID> pendingReadCharacteristics,
                                                                final Map<UUID, BluetoothGattCharacteristic> readCharacteristics,
                                                                final String tileUuid, boolean shouldSupportToa, boolean isMepNotAllowed) {

            // When MEP is not allowed, nothing is offered, whatever the map holds.
            if (isMepNotAllowed) {
                return null;
            }

            if (!pendingReadCharacteristics.contains(BluetoothConstants.MEP_NOTIFY_UUID)
                    && readCharacteristics.containsKey(BluetoothConstants.MEP_NOTIFY_UUID)) {
                return readCharacteristics.get(BluetoothConstants.MEP_NOTIFY_UUID);
            }

            return null;
        }
    };

    /**
     * The shown implementations return a value from reads whose key is not in pendingReads, or
     * null when no candidate fits.
     */
    public interface CharacteristicReadQueue {
        BluetoothGattCharacteristic selectCharacteristic(Set<UUID> pendingReads, Map<UUID, BluetoothGattCharacteristic> reads, String tileUuid, boolean shouldSupportToa, boolean isMepNotAllowed);
    }

}
