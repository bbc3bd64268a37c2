/*
 * Turns motion transitions into separation alerts tagged "MOTION" when a configured motion starts
 * while the device is still inside the stored smart-alert geofence. onAppInitialize registers one
 * listener, and onAppStart requests "enter" updates for the configured motions only when the
 * feature switch is on. Every event shows a debug notification. Only matching enter events are
 * sent to analytics and the remote log, then checked against the geofence rebuilt from
 * DwellRepository and the last known location.
 */
package com.garnoto.tile.leftbehind.common.triggers.motion

import android.location.Location
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.garnoto.tile.location.motion.MotionTransitionClient
import com.garnoto.tile.location.motion.MotionTransitionListener
import com.garnoto.tile.location.motion.MotionTransitionListeners
import com.garnoto.tile.location.motion.TileMotionTransition
import com.garnoto.tile.location.motion.TileMotionTransitionEvent
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.utils.LocationUtils
import com.garnoto.tile.utils.LogUtils
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.splunk.Channel
import com.pelsaza.android.analytics.splunk.RemoteLog
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.TileBundle

/**
 * Used as the log tag for every log line in this file.
 */
internal val motionTransitionTriggerManagerClassName = MotionTransitionTriggerManager::class.java.name

internal class MotionTransitionTriggerManager(
    val locationProvider: LocationProvider,
    val dateProvider: DateProvider,
    val dwellRepository: DwellRepository,
    val separationAlertNotifier: SeparationAlertNotifier,
    val motionTransitionListeners: MotionTransitionListeners,
    val motionTransitionClient: MotionTransitionClient,
    val smartAlertImprovementsFeatureManager: SmartAlertImprovementsFeatureManager,
    val smartAlertDebugNotifier: SmartAlertDebugNotifier
) : AppLifecycleObject {

    /**
     * One instance is created per manager, so the object registered is the same one that receives
     * events.
     */
    internal val motionTransitionListener: MotionTransitionListener = MotionTriggerListener()

    override fun onAppInitialize() {
        // The listener stays registered even when the switch is off; the event handler checks the
        // switch again itself.
        motionTransitionListeners.registerListener(motionTransitionListener)
    }

    // Only the "enter" transitions of the configured motions are requested, the ones the listener
    // acts on.
    override fun onAppStart() {
        if (smartAlertImprovementsFeatureManager.isMotionTransitionEnabled()) {
            // The mapped list is spread into the vararg parameter. An empty motion list results in
            // a call with no transitions.
            motionTransitionClient.requestTransitionUpdates(
                "MotionTransitionTriggerManager",
                *smartAlertImprovementsFeatureManager.listOfMotions
                    .map { TileMotionTransition(it, "enter") }.toTypedArray()
            )
        }
    }

    internal inner class MotionTriggerListener : MotionTransitionListener {
        override fun onTransition(event: TileMotionTransitionEvent) {
            val activityText =
                "${event.transition} ${event.motion.name} occurred at ${LogUtils.formatDate(dateProvider.currentDate())}"
            // Shown for every event, including exits and motions that are not configured, before
            // any filtering.
            smartAlertDebugNotifier.showDebugNotification("Activity Transition Occurred", activityText)
            val isEnabled = smartAlertImprovementsFeatureManager.isMotionTransitionEnabled()
            // Events pass only if all three checks hold. For example, an "exit" of WALKING, or an
            // "enter" of a motion missing from listOfMotions, stops here after the debug
            // notification.
            if (isEnabled && event.transition == "enter" && smartAlertImprovementsFeatureManager.listOfMotions
                    .contains(event.motion)
            ) {
                val geofenceId = dwellRepository.getGeofenceId()
                val motionName = event.motion.name
                val motionTimestamp = event.timestamp
                TLog.info(
                    motionTransitionTriggerManagerClassName,
                    "$motionName occurred at ${LogUtils.formatDate(dateProvider.currentDate())}"
                )
                // Stays null unless DwellRepository returns a geofence, and a null value routes to
                // the "no geofence" branch below.
                var location: Location? = null
                val dcsEvent = Dcs.createEvent(
                    "DID_TRIGGER_ACTIVITY_TRANSITION",
                    "TileAppSmartAlerts",
                    "C"
                )
                dcsEvent.put("sa_geofence_id", geofenceId)
                dcsEvent.put("type", motionName)
                dcsEvent.put("motion_timestamp", motionTimestamp)
                dcsEvent.send()

                val remoteLog = RemoteLog.newEvent(
                    Channel.SMART_ALERT_MOTION,
                    "DID_TRIGGER_ACTIVITY_TRANSITION",
                    TileBundle()
                )
                remoteLog.putExtra("sa_geofence_id", geofenceId)
                remoteLog.putExtra("type", motionName)
                // motion_timestamp is written straight into the bundle instead of through
                // putExtra.
                val bundle = remoteLog.bundle
                bundle.put("motion_timestamp", motionTimestamp)
                // Coordinates are added only when location logging is on. The bundle is cast to a
                // map that accepts nulls, so a missing last location stores null latitude and
                // longitude.
                if (TileAppDelegate.isLocationLoggingEnabled()) {
                    val currentLocation = locationProvider.getLastLocation()
                    val latitude = currentLocation?.latitude
                    @Suppress("UNCHECKED_CAST") (bundle as MutableMap<String, Any?>).put("latitude", latitude)
                    val longitude = currentLocation?.longitude
                    @Suppress("UNCHECKED_CAST") (bundle as MutableMap<String, Any?>).put("longitude", longitude)
                }
                remoteLog.remoteLogger.log(remoteLog)


                val id = dwellRepository.getGeofenceId()
                val geofence = dwellRepository.getGeofence()
                if (geofence != null) {
                    // The geofence radius is stored as accuracy so that the centre and radius
                    // travel together as one Location. They are read back out for the containment
                    // test and for the alert.
                    location = Location("Smart Alert Location").apply {
                        latitude = geofence.latitude
                        longitude = geofence.longitude
                        accuracy = geofence.radius
                    }
                }
                // Both a non-empty id and a stored geofence are needed to proceed. An empty id
                // with a geofence present also logs that no geofence exists.
                if (id.isNotEmpty() && location != null) {
                    val currentLocation = locationProvider.getLastLocation()
                    TLog.debug(
                        motionTransitionTriggerManagerClassName,
                        "current location $currentLocation"
                    )

                    TLog.debug(
                        motionTransitionTriggerManagerClassName,
                        "Smart alert geofence: $location"
                    )

                    // Compares the last known location with the circle built from the geofence
                    // centre and radius.
                    if (LocationUtils.isLocationInsideGeofence(
                            location.latitude,
                            location.longitude,
                            location.accuracy,
                            currentLocation
                        )
                    ) {
                        TLog.debug(motionTransitionTriggerManagerClassName, "Sending motion separation alerts trigger")
                        // The alert receives the geofence id, the rebuilt geofence location and
                        // the "MOTION" trigger type.
                        separationAlertNotifier.triggerSeparationAlert(
                            dwellRepository.getGeofenceId(),
                            location,
                            "MOTION"
                        )
                    } else {
                        TLog.debug(motionTransitionTriggerManagerClassName, "Locations did not overlap")

                    }
                } else {
                    TLog.info(motionTransitionTriggerManagerClassName, "no smart alert geofence has been created")
                }
            }
        }
    }
}
