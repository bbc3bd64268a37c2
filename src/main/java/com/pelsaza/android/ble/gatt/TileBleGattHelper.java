package com.pelsaza.android.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import com.pelsaza.android.ble.utils.BluetoothConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

/**
 * Each queue returns the first characteristic in its fixed order that was discovered and is not
 * yet in attempted. The caller must add each returned UUID to attempted, or the same one is
 * returned again.
 */
public class TileBleGattHelper {

    /**
     * A queue that selects the next Tile characteristic to read in a fixed order.
     */
    public static interface CharacteristicReadQueue {
        /**
         * @param attempted    UUIDs that have already been attempted for this
         *                     specific scenario (don't retry these)
         * @param gattChars    Discovered characteristics for this Tile
         * @param connCond     Connection conditions data for this Tile
         * @param supportsSnr  Does the Tile support SNR?
         * @param supportsBatt Does the Tile support battery percent data?
         * @return the characteristic to attempt next, or null if out of items
         */
        BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond,
                                           boolean supportsSnr, boolean supportsBatt);
    }

    /**
     * Default read queue for a standard connection
     */
    public static final CharacteristicReadQueue defaultReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            // Example: if primary was attempted and secondary was not discovered, tertiary is
            // returned. Once all three were attempted or are absent, the result is null.
            if (!attempted.contains(BluetoothConstants.DEFAULT_PRIMARY_UUID)
                    && gattChars.containsKey(BluetoothConstants.DEFAULT_PRIMARY_UUID)) {
                return gattChars.get(BluetoothConstants.DEFAULT_PRIMARY_UUID);
            }
            if (!attempted.contains(BluetoothConstants.DEFAULT_SECONDARY_UUID)
                    && gattChars.containsKey(BluetoothConstants.DEFAULT_SECONDARY_UUID)) {
                return gattChars.get(BluetoothConstants.DEFAULT_SECONDARY_UUID);
            }
            if (!attempted.contains(BluetoothConstants.DEFAULT_TERTIARY_UUID)
                    && gattChars.containsKey(BluetoothConstants.DEFAULT_TERTIARY_UUID)) {
                return gattChars.get(BluetoothConstants.DEFAULT_TERTIARY_UUID);
            }
            return null;
        }
    };

    /**
     * Read queue for connection conditions data if not read yet, then SNR
     * (if supported) with or without battery
     */
    public static final CharacteristicReadQueue conditionalReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            // A non-null connCond means the conditions were already read, so this step is skipped.
            if (connCond == null && !attempted.contains(BluetoothConstants.CONNECTION_CONDITIONS_UUID)
                    && gattChars.containsKey(BluetoothConstants.CONNECTION_CONDITIONS_UUID)) {
                return gattChars.get(BluetoothConstants.CONNECTION_CONDITIONS_UUID);
            }
            // With battery support, only the combined SNR and battery characteristic is tried.
            // Without it, only SNR is tried. Without SNR support, neither is tried.
            if (supportsBatt && supportsSnr && !attempted.contains(BluetoothConstants.SNR_BATTERY_UUID) && gattChars.containsKey(BluetoothConstants.SNR_BATTERY_UUID)) {
                return gattChars.get(BluetoothConstants.SNR_BATTERY_UUID);
            }
            if (!supportsBatt && supportsSnr && !attempted.contains(BluetoothConstants.SNR_UUID) && gattChars.containsKey(BluetoothConstants.SNR_UUID)) {
                return gattChars.get(BluetoothConstants.SNR_UUID);
            }
            return null;
        }
    };

    /**
     * Fallback read queue
     */
    public static final CharacteristicReadQueue fallbackReadQueue = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            // A Tile with battery support never uses the fallback characteristic.
            if (supportsBatt) {
                return null;
            }
            if (!attempted.contains(BluetoothConstants.FALLBACK_UUID)
                    && gattChars.containsKey(BluetoothConstants.FALLBACK_UUID)) {
                return gattChars.get(BluetoothConstants.FALLBACK_UUID);
            }
            return null;
        }
    };

    /**
     * Device information service: firmware revision, model number, then hardware revision (the
     * three that TileBleGattCallback.onCharacteristicRead stores from that service).
     */
    public static final CharacteristicReadQueue DEVICE_INFO_READ_QUEUE = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            for (UUID uuid : new UUID[]{BluetoothConstants.FIRMWARE_REVISION_UUID,
                    BluetoothConstants.MODEL_NUMBER_UUID, BluetoothConstants.HARDWARE_REVISION_UUID}) {
                if (!attempted.contains(uuid) && gattChars.containsKey(uuid)) {
                    return gattChars.get(uuid);
                }
            }
            return null;
        }
    };

    /**
     * Battery service: the battery level.
     */
    public static final CharacteristicReadQueue BATTERY_READ_QUEUE = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            if (!attempted.contains(BluetoothConstants.BATTERY_LEVEL_UUID)
                    && gattChars.containsKey(BluetoothConstants.BATTERY_LEVEL_UUID)) {
                return gattChars.get(BluetoothConstants.BATTERY_LEVEL_UUID);
            }
            return null;
        }
    };

    /**
     * Tile service: the FACTORY characteristic (RAND, SRES and DIAGNOSTIC are read by the
     * authentication steps themselves).
     */
    public static final CharacteristicReadQueue TILE_READ_QUEUE = new CharacteristicReadQueue() {
        @Override
        public BluetoothGattCharacteristic select(HashSet<UUID> attempted, HashMap<UUID, BluetoothGattCharacteristic> gattChars, String connCond, boolean supportsSnr, boolean supportsBatt) {
            if (!attempted.contains(BluetoothConstants.FACTORY_CHAR_UUID)
                    && gattChars.containsKey(BluetoothConstants.FACTORY_CHAR_UUID)) {
                return gattChars.get(BluetoothConstants.FACTORY_CHAR_UUID);
            }
            return null;
        }
    };
}
