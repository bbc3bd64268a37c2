/*
 * When the app starts, and only if the location history feature is enabled, asks the motion client
 * for enter and exit transitions on five motions under one fixed tag. That tag lets the same
 * transitions be removed later through stopTransitionMonitoring without touching other callers.
 * The client applies the request only after its delayed restart.
 */
package com.garnoto.tile.location.motion

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.pelsaza.android.data.table.Motion

class MotionTransitionManager(private val locationHistoryFeatureDelegate: LocationHistoryFeatureDelegate,
                              private val motionTransitionClient: MotionTransitionClient) : AppLifecycleObject {

    override fun onAppStart() {
        if (locationHistoryFeatureDelegate.isFeatureEnabled()) {
            // Ten requests, enter and exit for VEHICLE, BICYCLE, RUNNING, STILL and WALKING; the
            // client turns each "enter" string into ENTER and everything else into EXIT.
            motionTransitionClient.requestTransitionUpdates(
                    "MotionTransitionManager",
                    TileMotionTransition(Motion.VEHICLE, "enter"),
                    TileMotionTransition(Motion.VEHICLE, "exit"),
                    TileMotionTransition(Motion.BICYCLE, "enter"),
                    TileMotionTransition(Motion.BICYCLE, "exit"),
                    TileMotionTransition(Motion.RUNNING, "enter"),
                    TileMotionTransition(Motion.RUNNING, "exit"),
                    TileMotionTransition(Motion.STILL, "enter"),
                    TileMotionTransition(Motion.STILL, "exit"),
                    TileMotionTransition(Motion.WALKING, "enter"),
                    TileMotionTransition(Motion.WALKING, "exit")
            )
        }
    }
}
