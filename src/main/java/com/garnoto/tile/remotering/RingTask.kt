/*
 * Reports one finished voice assistant ring attempt by writing every timing from its RingInfo to
 * the debug log and then sending the same values as a DCS analytics event. It is a Runnable, so
 * the tracker can run it on its work executor. The tracker removes the RingInfo from its map
 * before handing it over, so the tracker's lookups by tile id no longer reach this object while it
 * is read here.
 */
package com.garnoto.tile.remotering

import com.pelsaza.android.analytics.dcs.Dcs
import timber.log.Timber
import java.util.Locale

class RingTask(val ringInfo: VoiceAssistantRingTracker.RingInfo) : Runnable {
    override fun run() {
        // The timings are milliseconds after the push timestamp, and any stage that was never seen
        // prints as "null" in this message.
        ringInfo.run {
            Timber.Forest.d(
                """
                    Voice Assistant Ring Event: time_to_ring=$timeToRing ms
                    tile_id=$tileId
                    timestamp_push=$timestampPush
                    time_to_focus=$timeToFocus ms
                    time_to_stop_focus=$timeToStopFocus ms
                    time_to_mqtt_subscribe=$timeToMqttSubscribe ms
                    time_to_mqtt_on_subscribed=$timeToMqttOnSubscribed ms
                    time_to_mqtt_control_status_request=$timeToMqttControlStatusRequest ms
                    time_to_start_ble_connect=$timeToStartBleConnect ms
                    time_to_ble_connect=$timeToBleConnect ms
                    time_to_mqtt_ring_request=$timeToMqttRingRequest ms
                    time_to_ble_request_ring=$timeToBleRequestRing ms
                    outcome=${result.name.lowercase(Locale.US)}
                    time_to_timeout=$timeToTimeout
                    
                    """.trimIndent()
            )
        }

        // Every timing field is added under the same snake_case key that the log line uses, so the
        // log and the event can be matched field by field.
        val event = Dcs.createEvent(
            eventName = "VOICE_ASSISTANT_DID_ATTEMPT_TO_RING_TILE",
            type = "UserAction",
            priority = "B"
        ).apply {
            put("tile_id", ringInfo.tileId)
            put("timestamp_push", ringInfo.timestampPush)
            put("time_to_focus", ringInfo.timeToFocus)
            put("time_to_stop_focus", ringInfo.timeToStopFocus)
            put("time_to_mqtt_subscribe", ringInfo.timeToMqttSubscribe)
            put("time_to_mqtt_on_subscribed", ringInfo.timeToMqttOnSubscribed)
            put("time_to_mqtt_control_status_request", ringInfo.timeToMqttControlStatusRequest)
            put("time_to_start_ble_connect", ringInfo.timeToStartBleConnect)
            put("time_to_ble_connect", ringInfo.timeToBleConnect)
            put("time_to_mqtt_ring_request", ringInfo.timeToMqttRingRequest)
            put("time_to_ble_request_ring", ringInfo.timeToBleRequestRing)
            put("time_to_ring", ringInfo.timeToRing)
            // Lowercasing with Locale.US keeps the result name independent of the device language,
            // so SUCCESS always becomes "success" and FAILURE becomes "failure".
            put("outcome", ringInfo.result.name.lowercase(Locale.US))
            // The timeout time is added only when the setup timeout fired and set it, so a tile
            // that rang in time sends no time_to_timeout key.
            ringInfo.timeToTimeout?.let {
                put("time_to_timeout", it)
            }
        }
        event.send()

        val params = hashMapOf<String, Any?>(
            "tile_id" to ringInfo.tileId,
            "timestamp_push" to ringInfo.timestampPush,
            "time_to_focus" to ringInfo.timeToFocus,
            "time_to_stop_focus" to ringInfo.timeToStopFocus,
            "time_to_mqtt_subscribe" to ringInfo.timeToMqttSubscribe,
            "time_to_mqtt_on_subscribed" to ringInfo.timeToMqttOnSubscribed,
            "time_to_mqtt_control_status_request" to ringInfo.timeToMqttControlStatusRequest,
            "time_to_start_ble_connect" to ringInfo.timeToStartBleConnect,
            "time_to_ble_connect" to ringInfo.timeToBleConnect,
            "time_to_mqtt_ring_request" to ringInfo.timeToMqttRingRequest,
            "time_to_ble_request_ring" to ringInfo.timeToBleRequestRing,
            "time_to_ring" to ringInfo.timeToRing,
            "outcome" to ringInfo.result.name.lowercase(Locale.US)
        )
        ringInfo.timeToTimeout?.let {
            params.put("time_to_timeout", it)
        }
    }
}
