// Stand-in for com.google.android.gms.nearby.uwb.RangingSessionCallback (Nearby UWB API of Play
// services, not served by Maven Central): the callbacks the app implements.
package com.google.android.gms.nearby.uwb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface RangingSessionCallback {

    @Retention(RetentionPolicy.SOURCE)
    @interface RangingSuspendedReason {
    }

    void onRangingInitialized(UwbDevice device);

    void onRangingResult(UwbDevice device, RangingPosition position);

    void onRangingSuspended(UwbDevice device, @RangingSuspendedReason int reason);
}
