package com.bosch.myspin.serversdk;

import android.location.Location;

/**
 * You can implement this interface to be notified about car data changes.
 *
 * @deprecated Should not be used anymore.
 */
@Deprecated
public  interface OnCarDataChangeListener {
    /**
     * Called, if the parking break is activated on the head unit.
     *
     * @deprecated Should not be used anymore.
     */
    @Deprecated
	void onParkingBrakeChanged(boolean isActivated);

    /**
     * Called if the car starts or stops driving.
     *
     * @deprecated Should not be used anymore.
     */
    @Deprecated
	void onDrivingStateChanged(boolean isDriving);

    /**
     * Called if the position of the car changes.
     *
     * @deprecated Should not be used anymore.
     */
    @Deprecated
    void onCarLocationChanged(Location carLocation);
}
