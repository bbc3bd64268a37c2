/*
 * Holds a vehicle data Bundle with a timestamp and offers key lookup and a readable dump of its
 * entries.
 */
package com.bosch.myspin.serversdk.vehicledata;

import android.os.Bundle;

/**
 * This class represents vehicle data dynamic information.
 */
public class MySpinVehicleData {

    private final Bundle bundle;

    private long timestamp;

    /**
     * A null bundle is rejected with IllegalArgumentException, so the other methods use it without
     * null checks.
     */
    MySpinVehicleData(long timestamp, Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("Bundle is null!");
        }

        this.timestamp = timestamp;
        this.bundle = bundle;
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public Object get(String key) {
        return bundle.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        boolean added = false;
        for (String key : bundle.keySet()) {
            sb.append(key).append(": ")
                    .append(bundle.get(key))
                    .append(",");
            added = true;
        }
        // Drops the trailing comma after the last entry. Keys a=1 and b=2 could give "[a: 1,b:
        // 2]", and an empty bundle gives "[]".
        if (added) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("]");

        return sb.toString();
    }
}
