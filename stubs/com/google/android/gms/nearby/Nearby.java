// Stand-in for com.google.android.gms.nearby.Nearby (Nearby API of Play services, not served by
// Maven Central). UWB can't run here: the client reports UWB as not available and no ranging
// capability.
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.uwb.RangingCapabilities;
import com.google.android.gms.nearby.uwb.UwbClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Nearby {
    private Nearby() {
    }

    public static UwbClient getUwbControleeClient(Context context) {
        return new UnavailableUwbClient();
    }

    private static final class UnavailableUwbClient implements UwbClient {
        @Override
        public Task<Boolean> isAvailable() {
            return Tasks.forResult(false);
        }

        @Override
        public Task<RangingCapabilities> getRangingCapabilities() {
            return Tasks.forResult(new RangingCapabilities(false, false, false));
        }
    }
}
