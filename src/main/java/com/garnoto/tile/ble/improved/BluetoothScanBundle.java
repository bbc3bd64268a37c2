/*
 * Describes one BLE scan: its ScanSettings, its scan filters, a duration and an interval, all
 * assembled through the nested Builder. The Builder collects filters and settings calls, and
 * build() turns them into a bundle holding its own copy of the filter list. Equality, hashing and
 * toString use only the tag, and BluetoothScanController compares tags to decide whether a new
 * bundle replaces the running scan.
 */
package com.garnoto.tile.ble.improved;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import com.garnoto.tile.constants.BluetoothConstants;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class BluetoothScanBundle {

    /**
     * The tag is the only field used by equals, hashCode and toString. A bundle with a null tag
     * makes the tag comparison in BluetoothScanController.startScanBundle throw.
     */
    private final String tag;
    private final ScanSettings settings;
    private final long scanDuration;
    /**
     * Both timings are -1 when their setter was never called. BluetoothScanController subtracts
     * the elapsed time from scanInterval, so -1 makes the next scheduled start immediate.
     */
    private final long scanInterval;
    private final List<ScanFilter> filters;

    private BluetoothScanBundle(String tag, ScanSettings settings, List<ScanFilter> filters, long scanDuration, long scanInterval) {
        this.tag = tag;
        this.filters = filters;
        this.settings = settings;
        this.scanDuration = scanDuration;
        this.scanInterval = scanInterval;
    }

    /**
     * Two bundles with the same tag are equal even if their settings, filters or timings differ,
     * and two null tags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BluetoothScanBundle that = (BluetoothScanBundle) o;
        return Objects.equals(getTag(), that.getTag());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTag());
    }

    public String getTag() {
        return tag;
    }

    public ScanSettings getSettings() {
        return settings;
    }

    public long getScanDuration() {
        return scanDuration;
    }

    public long getScanInterval() {
        return scanInterval;
    }

    public List<ScanFilter> getFilters() {
        // The view wraps a copy of the builder's list taken at build, so filters added to the builder
        // after build do not appear here.
        return Collections.unmodifiableList(filters);
    }

    @Override
    public String toString() {
        return "BluetoothScanBundle{" +
                "tag='" + tag + '\'' +
                '}';
    }

    public static class Builder {

        private String tag;
        private boolean exclusiveMode;
        private final ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        private List<ScanFilter> filters = new ArrayList<>();
        private long scanDuration = -1;
        private long scanInterval = -1;

        public Builder(){
            this.exclusiveMode = false;
        }

        public Builder addTileServiceFilter() {
            checkNotExclusive();
            filters.add(buildServiceFilter(BluetoothConstants.TILE_SERVICE_UUID));
            return this;
        }

        public Builder addSecondaryServiceFilter() {
            checkNotExclusive();
            filters.add(buildServiceFilter(BluetoothConstants.SECONDARY_SERVICE_UUID));
            return this;
        }

        public Builder addTileUuidFilter() {
            checkNotExclusive();
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(TileConstants.TILE_UUID.toString())).build());
            return this;
        }

        public Builder addManufacturerFilter() {
            checkNotExclusive();
            filters.add(buildManufacturerFilter());
            return this;
        }

        public Builder setScanModeLowLatency() {
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            return this;
        }

        public Builder setScanModeBalanced() {
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
            return this;
        }

        public Builder setReportDelay(long milliseconds) {
            settingsBuilder.setReportDelay(milliseconds);
            return this;
        }

        /**
         * Below API level 23 this does nothing, and the default match mode stays in place.
         */
        public Builder setMatchModeSticky() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
            }
            return this;
        }

        public Builder setScanDuration(long scanDuration) {
            this.scanDuration = scanDuration;
            return this;
        }

        public Builder setScanInterval(long scanInterval) {
            this.scanInterval = scanInterval;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }


        public BluetoothScanBundle build() {
            // Settings are built at this moment, and the filter list is handed over as a new
            // ArrayList. Filters added to the builder afterwards therefore do not reach this
            // bundle.
            return new BluetoothScanBundle(tag, settingsBuilder.build(), new ArrayList<>(filters), scanDuration, scanInterval);
        }

        /**
         * The mask is sized to the decoded data and covers every byte except the last five.
         * Advertisements that differ only in those trailing bytes still match the filter.
         */
        private ScanFilter buildManufacturerFilter() {
            byte[] manufacturerData = GeneralUtils.hexStringToBytes("02159d41000035d6f4ddba60e7bd8dc491c0fb9a5734db");
            byte[] manufacturerMask = new byte[manufacturerData.length];

            // Clear the whole mask
            for (int i = 0; i < manufacturerMask.length; i++) {
                manufacturerMask[i] = 0b0;
            }

            // Set the mask on all but the last five bytes
            for (int i = 0; i < manufacturerMask.length-5; i++) {
                manufacturerMask[i] = (byte) 0xFF;
            }

            return new ScanFilter.Builder()
                    .setManufacturerData(
                            76,
                            manufacturerData,
                            manufacturerMask)
                    .build();
        }

        private ScanFilter buildServiceFilter(UUID uuid) {
            return new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(uuid.toString()))
                    .build();
        }

        private void checkNotExclusive() {
            if (exclusiveMode) {
                throw new RuntimeException("You cannot add this filter if you are scanning exclusively for tiles");
            }
        }

    }
}
