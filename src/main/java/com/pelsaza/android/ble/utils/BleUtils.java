/*
 * Static helpers walk raw advertising data as a run of length, type and data fields. One collects
 * a single field type's bytes as hex, and another gathers service UUIDs through AdvDataParser; a
 * third builds a UUID-keyed map of GATT characteristics. The instance methods rely on the
 * target-SDK helper for permission and enable-request checks.
 */
package com.pelsaza.android.ble.utils;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.core.ble.utils.BleUtilsDelegate;
import com.pelsaza.utils.common.BytesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class BleUtils implements BleUtilsDelegate {
    public final Context context;
    public final AppTargetSdkHelper targetSdkHelper;

    public BleUtils(Context context, AppTargetSdkHelper targetSdkHelper) {
        this.context = context;
        this.targetSdkHelper = targetSdkHelper;
    }

    /**
     * A null list yields an empty map. If two characteristics share a UUID, the later one replaces
     * the earlier.
     */
    public static HashMap<UUID, BluetoothGattCharacteristic> buildUuidCharacteristicMap(List<BluetoothGattCharacteristic> characteristics) {
        HashMap<UUID, BluetoothGattCharacteristic> characteristicMap = new HashMap<>();
        if (characteristics == null) {
            return characteristicMap;
        }
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            characteristicMap.put(characteristic.getUuid(), characteristic);
        }
        return characteristicMap;
    }

    /**
     * Joins the data bytes of every field whose type matches into one hex string. It returns null
     * when no field matches or every matching field is empty.
     */
    public static String findAdvDataByType(int requiredType, byte[] rawAdvData) {
        List<Byte> rvs = new ArrayList<>();
        if (rawAdvData == null)
            return null;

        byte[] advData = Arrays.copyOf(rawAdvData, rawAdvData.length);
        if (advData != null) {
            int currentPos = 0;
            // The walk stops when fewer than three bytes remain, so no field can start in the last
            // two bytes.
            while (currentPos < advData.length - 2) {
                // Length is read as a signed byte; non-positive lengths end the parsing
                int fieldLen = advData[currentPos++];
                if (fieldLen <= 0)
                    break;
                // Example: bytes 02 01 06 give length 2, type 1 and one data byte, 0x06.
                int fieldType = advData[currentPos++] & 0xFF;
                int fieldDataLen = fieldLen - 1;
                // A field that claims more bytes than remain ends the walk instead of reading past
                // the array.
                if (fieldDataLen > advData.length - currentPos)
                    break;
                if (fieldType == requiredType)
                    for (int i = 0; i < fieldDataLen; i++) {
                        rvs.add(advData[currentPos + i]);
                    }

                // fieldLen - 1 is the data length, because currentPos has already moved past the
                // length and type bytes.
                currentPos += fieldLen - 1;
            }
        }

        if (rvs.size() == 0) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Byte b : rvs) {
                sb.append(BytesUtils.byteToHex(b));
            }
            return sb.toString();

        }
    }

    public static String formatRspError(String rsp, String error) {
        return String.format("RSP: %s ERROR: %s", rsp, error);
    }

    /**
     * Returns an empty list for null input. Otherwise each pass hands one field to the parser,
     * which returns the start of the next field.
     */
    public static ArrayList<UUID> parseServiceUuids(byte[] advData) {
        ArrayList<UUID> rvs = new ArrayList<>();
        if (advData == null) {
            return rvs;
        }
        AdvDataParser advDataParser = new AdvDataParser(Arrays.copyOf(advData, advData.length), rvs);
        if (advData != null) {
            int currentPos = 0;
            while (currentPos < advData.length - 2) {
                int typePos = currentPos + 1;
                // A non-positive length, such as zero padding after the last field, ends the walk
                // with the UUIDs found so far.
                int fieldLen = advData[currentPos];
                if (fieldLen <= 0) {
                    return rvs;
                }
                currentPos = advDataParser.parseUuids(typePos + 1, fieldLen - 1, (advData[typePos] & 0xFF));
            }
        }
        return rvs;
    }

    /**
     * The name the device advertises in its scan record; without one, the device's cached name
     * when the app may read it (BLUETOOTH_CONNECT on SDK 31+), else null.
     */
    public String getAdvertisingName(android.bluetooth.le.ScanResult scanResult) {
        android.bluetooth.le.ScanRecord record = scanResult.getScanRecord();
        String name = record != null ? record.getDeviceName() : null;
        if (name == null && targetSdkHelper.hasConnectPermission(context)) {
            try {
                name = scanResult.getDevice().getName();
            } catch (SecurityException e) {
                name = null;
            }
        }
        return name;
    }

    @Override
    public final Intent buildIntent() {
        if (this.targetSdkHelper.canRequestEnable(this.context)) {
            Intent intent = new Intent();
            intent.setFlags(268435456);
            intent.setAction("android.bluetooth.adapter.action.REQUEST_ENABLE");
            return intent;
        }
        // Null means the app may not request enabling Bluetooth, and callers must handle it.
        return null;
    }
}
