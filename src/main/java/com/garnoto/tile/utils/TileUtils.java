package com.garnoto.tile.utils;

import android.text.format.DateUtils;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.FwConnPolicyDelegate;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileDevice;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.core.time.DateProvider;

import java.util.Locale;

/**
 * Helpers for Tile MAC addresses, firmware version strings and last-seen texts.
 */
public final class TileUtils {

    private TileUtils() {
    }

    // Addresses

    /**
     * The address as shown in logs: upper case, colons kept.
     */
    public static String formatAddress(String address) {
        return address == null ? "null" : address.toUpperCase(Locale.US);
    }

    public static String formatMacAddress(String macAddress) {
        return formatAddress(macAddress);
    }

    /**
     * The address without separators, in lower case.
     */
    public static String addressToId(String address) {
        if (address == null) {
            return null;
        }
        return address.replace(":", "").replace("-", "").toLowerCase(Locale.US);
    }

    public static String toUuid(String macAddress) {
        return addressToId(macAddress);
    }

    // Firmware versions

    public static boolean eq(String version, String otherVersion) {
        return version == null ? otherVersion == null : version.equals(otherVersion);
    }

    /**
     * Compares dot-separated versions part by part, numerically where both parts are numbers.
     * Negative when version is older than otherVersion.
     */
    public static int compareVersions(String version, String otherVersion) {
        String[] parts = version.split("\\.");
        String[] otherParts = otherVersion.split("\\.");
        int length = Math.max(parts.length, otherParts.length);
        for (int i = 0; i < length; i++) {
            String part = i < parts.length ? parts[i] : "0";
            String otherPart = i < otherParts.length ? otherParts[i] : "0";
            int result;
            try {
                result = Integer.compare(Integer.parseInt(part), Integer.parseInt(otherPart));
            } catch (NumberFormatException e) {
                result = part.compareTo(otherPart);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public static boolean isOlderVersion(String version, String expectedVersion) {
        if (version == null || expectedVersion == null) {
            return false;
        }
        return compareVersions(version, expectedVersion) < 0;
    }

    /**
     * An update is needed when an expected version is known and the Tile's version differs from
     * it.
     */
    public static boolean isUpdateNeeded(String firmwareVersion, String expectedVersion) {
        return firmwareVersion != null && expectedVersion != null && !firmwareVersion.equals(expectedVersion);
    }

    public static boolean isFirmwareUpdateNeeded(String firmwareVersion, String expectedVersion) {
        return isUpdateNeeded(firmwareVersion, expectedVersion);
    }

    public static boolean needsFirmwareUpdate(String firmwareVersion, String expectedVersion) {
        return isUpdateNeeded(firmwareVersion, expectedVersion);
    }

    /**
     * The first two characters name the firmware line; a Tile is eligible when they match those of
     * the version it should run.
     */
    public static boolean isTofuEligible(String firmwareVersion, String expectedVersion) {
        if (firmwareVersion == null || expectedVersion == null
                || firmwareVersion.length() < 2 || expectedVersion.length() < 2) {
            return false;
        }
        return firmwareVersion.substring(0, 2).equals(expectedVersion.substring(0, 2));
    }

    /**
     * The connection policy version whose version string starts the firmware version, or null.
     */
    public static FwConnPolicyDelegate.FwVersion parseFwVersion(String firmwareVersion) {
        if (firmwareVersion == null) {
            return null;
        }
        for (FwConnPolicyDelegate.FwVersion fwVersion : FwConnPolicyDelegate.FwVersion.values()) {
            if (firmwareVersion.startsWith(fwVersion.version)) {
                return fwVersion;
            }
        }
        return null;
    }

    // Icons

    public static int getIconForTileName(String name) {
        if (name != null && name.toLowerCase(Locale.US).contains("phone")) {
            return R.drawable.ic_circle_phone;
        }
        return R.drawable.ic_circle_tile;
    }

    public static int getTileIconResource(String name) {
        return getIconForTileName(name);
    }

    // Last seen

    /**
     * "5 minutes ago" and the like, relative to now; "0 minutes ago" for a time in the future.
     */
    public static String formatLastSeen(long timestamp, long now) {
        return DateUtils.getRelativeTimeSpanString(Math.min(timestamp, now), now,
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatLastSeen(Long timestamp, TileClock tileClock) {
        if (timestamp == null || timestamp <= 0) {
            return "";
        }
        return formatLastSeen(timestamp, tileClock.currentTimeMillis());
    }

    /**
     * The latest of the device's last sighting and the location's time.
     */
    private static long lastSeenTimestamp(TileDevice tileDevice, TileLocation tileLocation) {
        long timestamp = 0;
        if (tileDevice != null) {
            timestamp = tileDevice.getLastSeenTimestamp();
        }
        if (tileLocation != null) {
            timestamp = Math.max(timestamp, tileLocation.getEndTimestamp());
        }
        return timestamp;
    }

    public static String getTimeAgoText(TileDevice tileDevice, TileLocation tileLocation, TileClock tileClock) {
        long timestamp = lastSeenTimestamp(tileDevice, tileLocation);
        if (timestamp <= 0) {
            return "";
        }
        return formatLastSeen(timestamp, tileClock.currentTimeMillis());
    }

    public static String formatTimeSinceUpdate(TileDevice tileDevice, TileLocation tileLocation, TileClock tileClock) {
        return getTimeAgoText(tileDevice, tileLocation, tileClock);
    }

    /**
     * Empty while the Tile was seen within secondsBeforeAdPacketIsCold; otherwise how long ago the
     * location was recorded.
     */
    public static String getLastSeenText(Tile tile, TileLocation tileLocation, DateProvider dateProvider,
                                         long secondsBeforeAdPacketIsCold) {
        if (tileLocation == null) {
            return "";
        }
        long now = dateProvider.currentTimeMillis();
        long timestamp = Math.max(tileLocation.getEndTimestamp(), tile != null ? tile.getLastTimeConnEventOccurred() : 0);
        if (now - timestamp < secondsBeforeAdPacketIsCold * DateUtils.SECOND_IN_MILLIS) {
            return "";
        }
        return formatLastSeen(timestamp, now);
    }
}
