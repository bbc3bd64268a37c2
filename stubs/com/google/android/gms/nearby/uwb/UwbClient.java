// Stand-in for com.google.android.gms.nearby.uwb.UwbClient (Nearby UWB API of Play services, not
// served by Maven Central): the queries the app makes.
package com.google.android.gms.nearby.uwb;

import com.google.android.gms.tasks.Task;

public interface UwbClient {

    Task<Boolean> isAvailable();

    Task<RangingCapabilities> getRangingCapabilities();
}
