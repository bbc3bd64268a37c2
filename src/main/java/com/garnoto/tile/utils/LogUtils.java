/*
 * Every line gets its timestamp from formatDate, which writes a null date as "null". Requests
 * going out to the device start with ">", and callback results start with "<". The address or tile
 * id follows, so one connection can be traced through its lines. Several methods only delegate to
 * another, so both names produce identical text.
 */
package com.garnoto.tile.utils;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Builds the text of the BLE, scan, location and timer log lines. Nothing here logs by itself.
 */
public final class LogUtils {

    /**
     * Year-month-day, 24-hour time and milliseconds, so lines sort by time as plain text.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private LogUtils() {
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    public static String formatDate(Date date) {
        if (date == null) {
            return "null";
        }
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class across
        // threads. Locale.US keeps ASCII digits on every device locale.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    public static String formatForLog(String text) {
        // A null text becomes "[null]", because string concatenation writes null as "null".
        return "[" + text + "]";
    }

    public static String getLogInfo() {
        // Names the calling thread, which tells main-thread callbacks apart from binder or worker
        // threads.
        return "thread=" + Thread.currentThread().getName() + " time=" + formatDate(new Date());
    }

    // Characteristics

    public static String characteristicName(UUID uuid) {
        // Relies on UUID.toString; a null UUID gives "char=null".
        return "char=" + uuid;
    }

    public static String describeUuid(UUID uuid) {
        return characteristicName(uuid);
    }

    public static String characteristicDetails(UUID uuid, String address) {
        // Unlike readRequestMessage, this has no ">" prefix.
        return "reading " + characteristicName(uuid) + " address=" + address;
    }

    public static String characteristicReadDetails(UUID uuid, String address, boolean success) {
        // Success is printed as true or false, so failed reads can be searched for with
        // "success=false".
        return "< onCharacteristicRead: " + characteristicName(uuid) + " address=" + address + " success=" + success;
    }

    public static String characteristicWriteDetails(UUID uuid, String address, boolean success) {
        return "< onCharacteristicWrite: " + characteristicName(uuid) + " address=" + address + " success=" + success;
    }

    public static String characteristicChanged(UUID uuid, String address) {
        return "< onCharacteristicChanged: " + characteristicName(uuid) + " address=" + address;
    }

    public static String readRequestMessage(UUID uuid, String address) {
        return "> readCharacteristic: " + characteristicName(uuid) + " address=" + address;
    }

    public static String readResultMessage(UUID uuid, String address, boolean success) {
        return characteristicReadDetails(uuid, address, success);
    }

    public static String writeResultMessage(UUID uuid, String address, boolean success) {
        return characteristicWriteDetails(uuid, address, success);
    }

    public static String writingCharacteristic(UUID uuid, String address, String valueHex) {
        // The value is printed exactly as the caller formatted it; no hex encoding happens here.
        return "> writeCharacteristic: " + characteristicName(uuid) + " address=" + address + " value=" + valueHex;
    }

    public static String settingNotification(UUID uuid, String address) {
        return "> setCharacteristicNotification: " + characteristicName(uuid) + " address=" + address;
    }

    public static String lookingUpCharacteristic(String source, String serviceUuid, String uuid, String uuidName,
                                                 String address) {
        // Parameter order differs from the text: uuidName is printed before uuid, which appears in
        // parentheses.
        return source + " looking up " + uuidName + " (" + uuid + ") in service=" + serviceUuid + " address=" + address;
    }

    public static String characteristicLookupResult(String source, String serviceUuid, String characteristic,
                                                    String uuidName, String address, String error) {
        // The " error=..." part is appended only when error is non-null, so a successful lookup
        // ends at the characteristic.
        return source + " lookup of " + uuidName + " in service=" + serviceUuid + " address=" + address
                + " characteristic=" + characteristic + (error != null ? " error=" + error : "");
    }

    public static String serviceUuids(String prefix, String source, String uuids, String address) {
        return prefix + " " + source + " services=[" + uuids + "] address=" + address;
    }

    public static String diagnosticDetails(String address, Object diagnosticCharacteristic) {
        // The characteristic object is added through its toString, and null prints as "null".
        return "diagnostic address=" + address + " " + diagnosticCharacteristic;
    }

    // Connection

    public static String connectingDetails(String details) {
        return "connecting: " + details;
    }

    public static String connectedDetails(String details) {
        return "connected: " + details;
    }

    public static String connectionDetails(String details) {
        return "connection: " + details;
    }

    public static String disconnectDetails(String details) {
        return "disconnected: " + details;
    }

    public static String disconnectErrorDetails(String details) {
        return "disconnected with error: " + details;
    }

    public static String disconnecting(String details) {
        return "disconnecting: " + details;
    }

    public static String gattDetails(String details, boolean success) {
        // The boolean picks the word, for example "gatt failed: " followed by the details.
        return "gatt " + (success ? "ready" : "failed") + ": " + details;
    }

    public static String serviceDiscoveryMessage(String details, boolean success) {
        // Success comes before the details here, the reverse of gattDetails.
        return "< onServicesDiscovered: success=" + success + " " + details;
    }

    public static String tileConnectedMessage(String macAddress, String tileUuid, String tileName, Date date) {
        // Upper case makes connection events stand out among the many lower-case BLE lines.
        return "TILE CONNECTED: address=" + macAddress + " tileUuid=" + tileUuid + " name=" + tileName
                + " at " + formatDate(date);
    }

    // RSSI

    public static String readingRssi(String address, String tileId) {
        return "> readRemoteRssi: address=" + address + " tileId=" + tileId;
    }

    public static String rssiRead(String address, String tileId, int rssi) {
        return "< onReadRemoteRssi: address=" + address + " tileId=" + tileId + " rssi=" + rssi;
    }

    public static String rssiReadFailed(String address, String tileId, int rssi, int status) {
        // The rssi reported alongside a failure status is logged as received, next to the status
        // code.
        return "< onReadRemoteRssi failed: address=" + address + " tileId=" + tileId + " rssi=" + rssi
                + " status=" + status;
    }

    // Scanning

    public static String formatDeviceLog(String mode, String address, int rssi, String extra) {
        // With extra set to null, the line ends right after the rssi value, with no trailing
        // space.
        return mode + " device address=" + address + " rssi=" + rssi + (extra != null ? " " + extra : "");
    }

    public static String formatBleMessage(String mode, String address, int rssi, String extra) {
        return formatDeviceLog(mode, address, rssi, extra);
    }

    public static String formatScanResult(String mode, String address, int rssi, boolean added) {
        return mode + " scan result address=" + address + " rssi=" + rssi + " added=" + added;
    }

    public static String describeScanStart() {
        // Each scan-state message stamps the current time itself, so callers pass nothing.
        return "start scan at " + formatDate(new Date());
    }

    public static String describeScanStop() {
        return "stop scan at " + formatDate(new Date());
    }

    public static String describeScanState() {
        return "scanning at " + formatDate(new Date());
    }

    public static String describeStopState() {
        return "not scanning at " + formatDate(new Date());
    }

    // Location

    public static String describeLocation(Location location, boolean disconnectAfterUpdate) {
        if (location == null) {
            return "location=null";
        }
        // The fix time is the location's own epoch-millisecond timestamp, which can be earlier
        // than when the line is written.
        return "location lat=" + location.getLatitude() + " lng=" + location.getLongitude()
                + " accuracy=" + location.getAccuracy() + " time=" + formatDate(new Date(location.getTime()))
                + " disconnectAfterUpdate=" + disconnectAfterUpdate;
    }

    public static String startingLocationUpdatesMessage() {
        return "starting location updates at " + formatDate(new Date());
    }

    public static String stoppingLocationUpdatesMessage() {
        return "stopping location updates at " + formatDate(new Date());
    }

    // Timers

    public static String formatTiming(long duration, long startTime, long stopTime) {
        // Start and stop are epoch milliseconds shown as dates, while duration is printed as raw
        // milliseconds.
        return "duration=" + duration + " ms start=" + formatDate(new Date(startTime)) + " stop="
                + formatDate(new Date(stopTime));
    }

    public static String formatTimerStats(long duration, long totalTime, long sessionCount) {
        // No timestamps here: all three values are printed as plain numbers.
        return "duration=" + duration + " ms total=" + totalTime + " ms sessions=" + sessionCount;
    }
}
