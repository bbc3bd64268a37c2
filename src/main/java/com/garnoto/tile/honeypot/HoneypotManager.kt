/*
 * Keeps a saved pool of random 16-character hex IDs, sized by a feature setting, and broadcasts
 * one of them over BLE when a location update qualifies. onAppInitialize has to run first: it
 * stops early when the feature is off, and otherwise it creates or resizes the pool before
 * registering the location listener. The listener checks location accuracy and the time since the
 * last attempt, then picks IDs in turn using a stored index. It logs success or failure events
 * with the location through Dcs. All three state values live in shared preferences, so they
 * survive app restarts.
 */
package com.garnoto.tile.honeypot

import android.content.SharedPreferences
import android.location.Location
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.ble.advertise.AdvertiseClient
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.log.TLog
import com.pelsaza.core.time.DateProvider
import com.pelsaza.utils.android.IntSharedPreference
import com.pelsaza.utils.android.LongSharedPreference
import com.pelsaza.utils.android.MoshiSharedPreference
import kotlin.random.Random

private val logTag = HoneypotManager::class.java.name

class HoneypotManager(
    private val featureManager: HoneypotFeatureManager,
    private val advertiseClient: AdvertiseClient,
    private val locationListeners: LocationListeners,
    @TilePrefs sharedPreferences: SharedPreferences,
    private val dateProvider: DateProvider
) : AppLifecycleObject {

    /**
     * Wall-clock millis of the last attempt. It defaults to 0, so the first accurate update
     * normally passes the interval check.
     */
    private var lastHoneypotTs by LongSharedPreference(sharedPreferences, "last_honeypot_ts", 0)
    private var honeypotIds by MoshiSharedPreference<HoneypotIds?>(sharedPreferences, "honeypot_id_object_v1", HoneypotIds::class.java)
    /**
     * Index of the next ID to advertise. It is saved so the rotation carries on across restarts.
     */
    private var honeypotIndex by IntSharedPreference(sharedPreferences, "honeypot_id_index", 0)

    override fun onAppInitialize() {
        if (!featureManager.isEnabled()) return

        val count = featureManager.getInt("honeypot_id_count")

        // Resizing keeps existing IDs in their positions. For example, with 5 stored IDs, a count
        // of 3 keeps the first 3, and a count of 7 keeps all 5 and appends 2 new ones.
        if (honeypotIds == null) {
            honeypotIds = HoneypotIds(List(count) { generateHoneypotId() })
        } else if (honeypotIds?.ids?.size != count) {
            // update list of ids depending on what's changed
            if (count < honeypotIds!!.ids.size) {
                honeypotIds = HoneypotIds(honeypotIds!!.ids.take(count))
            } else if (count > honeypotIds!!.ids.size) {
                // need to add new IDs
                honeypotIds = HoneypotIds(
                    honeypotIds!!.ids + List(count - honeypotIds!!.ids.size) {
                        generateHoneypotId()
                    }
                )
            }
        }

        locationListeners.registerListener(locationListener)
    }

    private fun generateHoneypotId(): String {
        // Each of the 16 characters is drawn at random from the 16 lowercase hex digits, giving 64
        // random bits as text.
        return List(16) { hexDigits[Random.nextInt(hexDigits.size)] }.joinToString(separator = "")
    }

    /**
     * Lazy, so a single listener instance is built on first registration and reused.
     */
    private val locationListener by lazy {
        object : LocationListener {
            override fun onLocationUpdated(location: Location, locationReason: String) {
                // Accuracy is in meters, and a larger value means a worse fix. Any fix coarser
                // than the limit is skipped before the time check.
                val createHoneypot = if (location.accuracy > featureManager.getFloat("max_accuracy_meters")) {
                    TLog.info(logTag, "Not creating honeypot due to location accuracy: accuracy=${location.accuracy} maxAccuracy=${featureManager.getFloat("max_accuracy_meters")}")
                    false
                } else {
                    // Example: with a 30-minute interval the limit is 1,800,000 ms. An update 20
                    // minutes after the last attempt gives 1,200,000, so no honeypot is created.
                    val millisSinceLastHoneypot = dateProvider.toEpochMillis(location.elapsedRealtimeNanos) - lastHoneypotTs
                    if (millisSinceLastHoneypot > featureManager.getInt("honeypot_interval_minutes") * 60 * 1000L) {
                        TLog.info(logTag, "Creating honeypot: millisSinceLastHoneypot=$millisSinceLastHoneypot honeypotIntervalMillis=${featureManager.getInt("honeypot_interval_minutes") * 60 * 1000L}")
                        true
                    } else {
                        false
                    }
                }
                if (!createHoneypot) return

                // The timestamp is set before advertising starts, so an attempt that later fails
                // still uses up the interval.
                lastHoneypotTs = dateProvider.getCurrentTimeMillis()

                // wrap around once every stored id has been used
                if (honeypotIndex >= featureManager.getInt("honeypot_id_count")) {
                    honeypotIndex = 0
                }

                // The post-increment reads the current index and then advances the saved one.
                val honeypotId = honeypotIds?.ids?.get(honeypotIndex++)
                if (honeypotId == null) {
                    TLog.error(logTag, "unexpected null honeypotId")
                    CrashlyticsLogger.logException(Exception("unexpected null honeypotId"))
                    return
                }

                val durationSeconds = featureManager.getInt("advertise_duration_seconds")
                TLog.info(logTag, "Attempting honeypot: honeypotId=$honeypotId durationSeconds=$durationSeconds")

                // The duration is passed in milliseconds. The three lambdas are the success,
                // failure and finished callbacks, and each one captures the ID and location of
                // this attempt.
                advertiseClient.startAdvertising(
                    honeypotId,
                    durationSeconds * 1000L,
                    {
                        TLog.info(logTag, "Honeypot advertising success: honeypotId=$honeypotId durationSeconds=$durationSeconds")
                        Dcs.buildEvent("HONEYPOT", "TileApp", "C").apply {
                            putString("private_id", honeypotId)
                            putDouble("latitude", location.latitude)
                            putDouble("longitude", location.longitude)
                            putFloat("accuracy", location.accuracy)
                            putInt("duration", durationSeconds)
                            logger.logEvent(this)
                        }

                        // The server-report event is recorded only if the feature is still enabled
                        // when the success callback runs.
                        if (featureManager.isEnabled()) {
                            featureManager.recordEvent("report_honeypots_to_server")
                        }
                    },
                    {
                        TLog.error(logTag, "Honeypot advertising failure: honeypotId=$honeypotId durationSeconds=$durationSeconds")
                        Dcs.buildEvent("HONEYPOT_ADVERTISEMENT_FAILURE", "TileApp", "C").apply {
                            putString("private_id", honeypotId)
                            putDouble("latitude", location.latitude)
                            putDouble("longitude", location.longitude)
                            putFloat("accuracy", location.accuracy)
                            putInt("duration", durationSeconds)
                            logger.logEvent(this)
                        }
                    },
                    {
                        TLog.info(logTag, "Honeypot advertising finished: honeypotId=$honeypotId durationSeconds=$durationSeconds")
                    }
                )
            }
        }
    }
}

/**
 * The digits 0–9 followed by a–f, 16 characters in all, used by generateHoneypotId.
 */
private val hexDigits = ('0'..'9') + ('a'..'f')
