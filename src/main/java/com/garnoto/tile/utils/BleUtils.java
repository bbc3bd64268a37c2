/*
 * Bluetooth helpers that read adapter state, parse raw advertisement bytes, recognise one fixed
 * beacon layout and estimate a battery level. Parsing rests on parseAdvertisementFields, which
 * walks length-type-value fields. For each field it hands a callback the data offset, the clipped
 * length and the type, and the callback returns where the next field starts. parseServiceUuids and
 * toHexString are built on it, and the UUID and beacon checks build on those two. No state is kept
 * beyond the log tag.
 */
package com.garnoto.tile.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleUtils {

    public static final String TAG = BleUtils.class.getName();

    /**
     * Converting from one unit to the other.
     */
    public static int convertAdvertisingUnits(int interval) {
        // Multiplies by 0.625, divides by 100 and truncates: 160 gives 1.0 and returns 1, while
        // 159 gives 0.99375 and returns 0.
        return (int) (interval * 0.625 / 100.0);
    }

    public static String getBluetoothAdapterName(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            // A missing manager is logged at verbose level and a missing adapter at error level;
            // both give an empty name.
            MasterLog.v(TAG, "bluetoothManager was null");
            return "";
        }
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter == null) {
            MasterLog.e(TAG, "bluetoothAdapter was null");
            return "";
        }
        return adapter.getName();
    }

    public static boolean hasBluetoothPermission(Context context) {
        return GeneralUtils.hasPermission(context, Manifest.permission.BLUETOOTH);
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager mgr = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Same null handling as getBluetoothAdapterName, but both cases report Bluetooth as
        // disabled.
        if (mgr == null) {
            MasterLog.v(TAG, "bluetoothManager was null");
            return false;
        }
        BluetoothAdapter bluetoothAdapter = mgr.getAdapter();
        if (bluetoothAdapter == null) {
            MasterLog.e(TAG, "bluetoothAdapter was null");
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Tells whether the adapter reports that Bluetooth is on.
     *
     * @return true if the device is on
     */
    public static boolean isBluetoothOn(BluetoothAdapter adapter) {
        // A null adapter, any state other than STATE_ON, or a SecurityException while reading the
        // state all report off; the exception goes to Crashlytics and is not rethrown.
        if (adapter != null) {
            try {
                if (adapter.getState() == BluetoothAdapter.STATE_ON) {
                    return true;
                }
            } catch (SecurityException e) {
                Crashlytics.logException(e);
            }
        }
        return false;
    }

    public static boolean containsUuid(UUID targetUuid, byte[] advertisement) {
        // Parses the whole advertisement on every call; a null or empty array yields no UUIDs and
        // so false.
        List<UUID> uuids = parseServiceUuids(advertisement);
        for (UUID uuid : uuids) {
            if (uuid.equals(targetUuid)) return true;
        }
        return false;
    }

    public static boolean containsAnyUuid(UUID[] targetUuids, byte[] advertisement) {
        // Stops at the first advertised UUID equal to any target; an empty target array gives
        // false.
        List<UUID> uuids = parseServiceUuids(advertisement);
        for (UUID uuid : uuids) {
            for (UUID targetUuid : targetUuids) {
                if (uuid.equals(targetUuid)) return true;
            }
        }
        return false;
    }

    public static boolean isTileAdvertisement(byte[] advertisement) {
        return BleUtils.isTileBeaconHex(toHexString(advertisement));
    }

    public static boolean isTileBeaconHex(String hexAdvertisement) {
        // Requires exactly 50 hex characters, which is 25 manufacturer data bytes, with the first
        // 40 characters equal to the fixed prefix.
        return hexAdvertisement.length() == 50 && "4c0002159d41000035d6f4ddba60e7bd8dc491c0".equals(hexAdvertisement.substring(0, 40));
    }

    public static String getTileIdFromAdvertisement(byte[] advertisement) {
        String hex = BleUtils.toHexString(advertisement);
        if (isTileBeaconHex(hex)) {
            // For a 50-character match this takes characters 40 to 47, the four bytes after the
            // prefix, and drops the final byte; non-matching input gives null.
            return hex.substring(hex.length() - 10, hex.length() - 2);
        }
        return null;
    }

    public static List<UUID> parseServiceUuids(final byte[] advertisedData) {
        final List<UUID> uuids = new ArrayList<>();
        parseAdvertisementFields(advertisedData, (idx, length, type) -> {
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    // Each 16-bit UUID is two little-endian bytes placed into the standard base
                    // UUID; data bytes 0F 18 give 0x180F and so
                    // 0000180f-0000-1000-8000-00805f9b34fb.
                    while (length > 1) {
                        int uuid16 = advertisedData[idx++] & 0xFF;
                        uuid16 |= (advertisedData[idx++] & 0xFF) << 8;
                        length -= 2;
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", uuid16)));
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    while (length >= 16) {
                        try {
                            // The first eight bytes, read little-endian, become the UUID's low
                            // half and the next eight its high half, so the 16 advertised bytes
                            // appear reversed in the UUID.
                            ByteBuffer buffer = ByteBuffer.wrap(advertisedData, idx, 16).order(ByteOrder.LITTLE_ENDIAN);
                            long mostSignificantBit = buffer.getLong();
                            long leastSignificantBit = buffer.getLong();
                            uuids.add(new UUID(leastSignificantBit, mostSignificantBit));
                        } catch (IndexOutOfBoundsException e) {
                            MasterLog.e(TAG, e.toString());
                        } finally {
                            // Move the offset to read the next uuid.
                            idx += 16;
                            length -= 16;
                        }
                    }
                    break;
                default:
                    // Fields of any other type are skipped whole, and the returned idx points the
                    // walker at the next length byte.
                    idx += length;
                    break;
            }
            return idx;
        });
        return uuids;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Only fields of type 0xFF, manufacturer-specific data in the advertising format,
        // contribute. A field 05 FF 01 02 03 04 yields "01020304", and input with no such field
        // yields an empty string.
        BleUtils.parseAdvertisementFields(bytes, (idx, length, type) -> {
            if (type == 0xFF) {
                for (int i = 0; i < length; i++) {
                    sb.append(BytesUtils.byteToHex(bytes[idx + i]));
                }
            }
            return idx + length;
        });
        return sb.toString();
    }

    public static Map<UUID, BluetoothGattCharacteristic> mapCharacteristicsByUuid(List<BluetoothGattCharacteristic> characteristics) {
        // A null list gives an empty map; when two characteristics share a UUID, the later one in
        // the list replaces the earlier.
        if (characteristics == null) {
            return new HashMap<>();
        }
        Map<UUID, BluetoothGattCharacteristic> map = new HashMap<>();
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            map.put(characteristic.getUuid(), characteristic);
        }
        return map;
    }

    /**
     * An implementation receives one field's data offset, data length and type, and must return
     * the offset of the next field's length byte.
     */
    interface HandleBleAdvertisementType {
        int handleAdvertisementField(int idx, int length, int type);
    }

    private static void parseAdvertisementFields(byte[] advertisedData, HandleBleAdvertisementType handler) {
        if (advertisedData == null || handler == null) {
            return;
        }
        int offset = 0;
        // Parsing continues while at least three bytes remain from the offset, enough for a
        // length, a type and one data byte.
        while (offset < (advertisedData.length - 2)) {
            int length = advertisedData[offset++];
            // The length byte is read as signed, so a zero padding byte or any value of 0x80 or
            // more ends parsing.
            if (length <= 0) {
                // finished
                return;
            }
            int type = BytesUtils.unsignedByteToInt(advertisedData[offset++]);
            // The length counts the type byte, hence minus one, and it is clipped to the bytes
            // left so the handler's range ends within the array; for 03 03 0F 18 this gives type
            // 3, data offset 2 and field length 2.
            int fieldLength = Math.min(length - 1, advertisedData.length - offset);
            offset = handler.handleAdvertisementField(offset, fieldLength, type);
        }
    }

    public static String formatResponseError(String response, String error) {
        return String.format("RSP: %s ERROR: %s", response, error);
    }

    /**
     * Returns whether there are any Bluetooth devices connected to the given
     * adapter's profiles
     */
    public static boolean hasConnectedBluetoothDevices(Context context, BluetoothAdapter adapter) {
        // Without the BLUETOOTH permission or with no adapter, the answer is false before any
        // profile is queried.
        if (!hasBluetoothPermission(context)) {
            return false;
        }
        if (adapter == null) {
            return false;
        }
        boolean isA2dpConnected = adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        boolean isHeadsetConnected = adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        boolean isHealthConnected = adapter.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED;
        boolean isGattServer = adapter.getProfileConnectionState(BluetoothProfile.GATT_SERVER) == BluetoothProfile.STATE_CONNECTED;
        // The SIM access profile is queried only when GeneralUtils reports it available.
        boolean isSimCardAccessProfileConnected = GeneralUtils.isSapProfileAvailable() && adapter.getProfileConnectionState(BluetoothProfile.SAP)
                == BluetoothProfile.STATE_CONNECTED;

        boolean isNonUserTileBleDeviceConnected = false;
        // A connected GATT link counts only if some connected GATT device's address is not found
        // by findTileDevice in the device cache.
        if (adapter.getProfileConnectionState(BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED) {
            isNonUserTileBleDeviceConnected = false;
            final BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            final List<BluetoothDevice> devices = manager.getConnectedDevices(BluetoothProfile.GATT);
            for (BluetoothDevice bluetoothDevice : devices) {
                String address = bluetoothDevice.getAddress();
                if (TileApplication.appComponent().tileDeviceCache().findTileDevice(address, null) == null) {
                    isNonUserTileBleDeviceConnected = true;
                }
            }
        }
        MasterLog.v(TAG, "Are there devices connected for these profiles? ==>\nHeadset: " + isHeadsetConnected + " | A2DP: " + isA2dpConnected + " | Health: " +
                isHealthConnected + " | SIM Access Profile: " + isSimCardAccessProfileConnected +
                " | GATT SERVER: " + isGattServer + " | Non User Tile BLE Device: " + isNonUserTileBleDeviceConnected);
        return isA2dpConnected || isHeadsetConnected || isHealthConnected || isSimCardAccessProfileConnected ||
                isGattServer || isNonUserTileBleDeviceConnected;
    }

    public static int getDeviceModelId() {
        // Maps a few exact, case-sensitive Build.MODEL strings to fixed ids; every other model
        // gets 4.
        String model = Build.MODEL;
        if ("SM-G900V".equals(model)) { // S5
            return 5;
        } else if ("Nexus 6".equals(model) || "SM-G920V".equals(model)) { // Nexus 6 or S6
            return 6;
        } else if ("SM-N910V".equals(model)) { // Note 4
            return 7;
        } else {
            return 4;
        }
    }

    public static Intent bluetoothSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        return intent;
    }

    public static Intent airplaneModeSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        return intent;
    }

    public static int estimateBatteryLevel(int rssi, float calcA, float calcB, float maxBatteryV,
                                           float minBatteryV, float nominalBatteryV) {
        // The rssi value is compared directly with the voltage bounds. Values below maxBatteryV
        // give 0, values above minBatteryV use the logarithmic curve, and values in between are
        // shifted by nominalBatteryV minus minBatteryV. The result is clamped to 0..100.
        float v = rssi;
        float batteryPower;
        if (v < maxBatteryV) {
            batteryPower = 0;
        } else if (v > minBatteryV) {
            // With calcA 0.1, calcB 10, maxBatteryV 0 and minBatteryV 1, v 5 gives (ln 10 − ln 5)
            // / 0.1 ≈ 6.93, then (1 − 0.693) × 100 ≈ 30.7, truncated to 30; v 10 gives 0 and so
            // 100.
            float value = ((float) ((Math.log(calcB) - Math.log(v - maxBatteryV)) / calcA));
            float batteryV = (1 - value / 10) * 100;
            if (batteryV >= 100) {
                batteryPower = 100;
            } else {
                // The cast truncates toward zero, and a negative curve result is raised to 0 by
                // the clamp below.
                batteryPower = (int) batteryV;
            }
        } else {
            batteryPower = v + (nominalBatteryV - minBatteryV);
        }
        if (batteryPower > 100) {
            batteryPower = 100;
        } else if (batteryPower < 0) {
            batteryPower = 0;
        }
        return (int) batteryPower;
    }

}
