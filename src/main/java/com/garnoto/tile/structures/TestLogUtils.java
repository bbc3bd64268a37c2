/*
 * Formats one-line log strings for BLE, network and location events. Each public method only
 * returns a string with a fixed prefix such as "BLE: ", "NET: > " or "LOC: ". Private helpers
 * format request parameters, coordinates with a readable timestamp, and lists of tile UUIDs.
 */
package com.garnoto.tile.structures;

import android.location.Location;

import com.garnoto.tile.discoveredtile.DiscoveredTile;
import com.garnoto.tile.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TestLogUtils {

    private static final String TAG = TestLogUtils.class.getName();

    // BLE messages

    public static String onReadyPeripheralLog(String tuuid, String version) {
        return "BLE: onReadyPeripheral: " + tuuid + " " + version;
    }

    public static String connectPeripheralLog(String tuuid) {
        return "BLE: > connectPeripheral: " + tuuid;
    }

    public static String didConnectPeripheralLog(String tuuid) {
        return "BLE: < didConnectPeripheral: " + tuuid;
    }

    public static String didConnectPeripheralErrorLog(String tuuid, boolean serviceNotFound) {
        // serviceNotFound prints as YES or NO after "error:". For example, true gives "BLE: <
        // didConnectPeripheral: abc error:YES".
        return "BLE: < didConnectPeripheral: " + tuuid + " error:" + (serviceNotFound ? "YES" : "NO");
    }

    public static String didFailToConnectPeripheralLog(String tuuid, boolean serviceNotFound) {
        return "BLE: < didFailToConnectPeripheral: " + tuuid + " error:" + (serviceNotFound ? "YES" : "NO");
    }

    public static String tileStateLog(String tuuid, double lat, double lon, long timeMillis) {
        return "NET: < tile_state: " + tuuid + " " + formatLocation(lat, lon, timeMillis);
    }

    /**
     * Both location and discoveredTiles are dereferenced without a null check.
     */
    public static String locationUpdateLog(Location location, List<DiscoveredTile> discoveredTiles) {
        return "NET: > location_update: "
                + formatLocation(location.getLatitude(), location.getLongitude(), location.getTime()) + " "
                + formatTileUuids(discoveredTiles);
    }

    /**
     * Joins entries as "key"=value, separated by ", ", and uses the counter to skip the separator
     * after the last entry. {a=1, b=2} gives "a"=1, "b"=2, in the map's own iteration order. A
     * null or empty map gives an empty string.
     */
    private static String formatParams(Map<String, Object> params) {
        String formatted = "";
        if (params == null) {
            return "";
        }
        int i = 0;
        for (String key : params.keySet()) {
            formatted += "\"" + key + "\"=" + params.get(key);
            if (++i < params.size()) {
                formatted += ", ";
            }
        }
        return formatted;
    }

    // Request
    public static String requestLog(String method, String endpoint, Map<String, Object> params) {
        // The parameter text is wrapped in braces, so a null map still prints as {}.
        return "NET: > " + method + " " + endpoint + " {" + formatParams(params) + "}";
    }

    public static String pushMalLog(String tuuid) {
        return "NET: > push_mal: " + tuuid;
    }

    // Log single location from Location Services
    public static String locationLog(Location location) {
        return "LOC: update location: "
                + formatLocation(location.getLatitude(), location.getLongitude(), location.getTime());
    }

    private static String formatLocation(double lat, double lon, long timeMillis) {
        // String.valueOf keeps the doubles at full precision. The epoch millis are turned into a
        // Date for LogUtils.formatDate.
        return String.format("{lat=%s, lon=%s, timestamp=\"%s\"}",
                String.valueOf(lat), String.valueOf(lon), LogUtils.formatDate(new Date(timeMillis)));
    }

    private static String formatTileUuids(List<DiscoveredTile> tiles) {
        List<String> uuids = new ArrayList<>();
        for (DiscoveredTile tile : tiles) {
            uuids.add(tile.tileUuid);
        }
        // Arrays.toString gives "[a, b]", and the two replaceAll calls swap the brackets for
        // parentheses to give "(a, b)"; an empty list gives "()". The brackets are escaped because
        // they are regex metacharacters.
        return Arrays.toString(uuids.toArray()).replaceAll("\\[", "\\(")
                .replaceAll("\\]", "\\)");
    }

    public static String appStartedLog() {
        return "onAppStarted";
    }
}
