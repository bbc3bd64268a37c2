/*
 * Orders device signals for the connection queue so the signal that should connect soonest sorts
 * first. A null goes after any non-null signal, and two signals with the same key compare as
 * equal. Otherwise a fixed chain of tie-breakers decides: important, focus address, urgent
 * request, iBeacon advertisement, lower priority, stronger rssi, then address.
 */
package com.garnoto.tile.structures;

import java.util.Comparator;

@Deprecated
public class TileConnectionComparator implements Comparator<TileConnectionQueue.DeviceSignalInfo> {

    @Override
    public int compare(TileConnectionQueue.DeviceSignalInfo leftDeviceSignal, TileConnectionQueue.DeviceSignalInfo rightDeviceSignal) {

        if (leftDeviceSignal == null) {
            return 1;
        } else if (rightDeviceSignal == null) {
            return -1;
        }

        // equals compares only getKey (the tile id, else the address), so two readings of the same
        // tile with different rssi or retries return 0 here.
        if (leftDeviceSignal.equals(rightDeviceSignal)) {
            return 0;
        }

        // Important items first
        int left = (leftDeviceSignal.important) ? -1 : 1;
        int right = (rightDeviceSignal.important) ? -1 : 1;
        if (left != right) {
            return left - right;
        }

        // Focus address first
        if (leftDeviceSignal.isFocusAddress() != rightDeviceSignal.isFocusAddress()) {
            return (leftDeviceSignal.isFocusAddress()) ? -1 : 1;
        }

        boolean leftUrgentFlag = "URGENT_REQUEST".equals(leftDeviceSignal.getConnectionRequest());
        boolean rightUrgentFlag = "URGENT_REQUEST".equals(rightDeviceSignal.getConnectionRequest());

        // Within urgentFlag, higher retries go first
        if (leftUrgentFlag && rightUrgentFlag) {
            // For two urgent signals with 3 and 1 retries the difference is 2, so the left sorts
            // first; equal retries fall through to the timestamp.
            int retriesDiff = leftDeviceSignal.getRetryCount() - rightDeviceSignal.getRetryCount();
            if (retriesDiff > 0) {
                return -1;
            } else if (retriesDiff < 0) {
                return 1;
            }

            // More recent urgent requests go first
            long timestampDiff = leftDeviceSignal.getTimestamp() - rightDeviceSignal.getTimestamp();
            if (timestampDiff > 0) {
                return -1;
            }
            if (timestampDiff < 0) {
                return 1;
            }

        // other urgent messages first
        } else if (leftUrgentFlag) {
            return -1;
        } else if (rightUrgentFlag) {
            return 1;
        }

        // ibeacon advertisements next
        left = (leftDeviceSignal.isIbeaconAdvertisement()) ? -1 : 1;
        right = (rightDeviceSignal.isIbeaconAdvertisement()) ? -1 : 1;
        if (left != right) {
            return left - right;
        }

        // Lower priority first
        int priorityDiff = leftDeviceSignal.getPriority() - rightDeviceSignal.getPriority();
        if (priorityDiff != 0) {
            return priorityDiff;
        }

        // Higher rssi first
        int rssiDiff = leftDeviceSignal.getRssi() * -1 - rightDeviceSignal.getRssi() * -1;
        if (rssiDiff != 0) {
            return rssiDiff;
        }

        // By mac address
        return leftDeviceSignal.getAddress().compareTo(rightDeviceSignal.getAddress());
    }
}
