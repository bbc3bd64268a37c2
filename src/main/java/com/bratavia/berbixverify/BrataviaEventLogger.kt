package com.bratavia.berbixverify

import com.bratavia.berbixverify.datatypes.requests.BrataviaEventRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Collects flow events with the time they happened and hands them to the API in one request when
 * send is called; the collected events are cleared once handed over.
 */
class BrataviaEventLogger internal constructor(private val api: BrataviaAPI) {

    @JsonClass(generateAdapter = true)
    data class BrataviaEvent(
        val type: String,
        val message: String?,
        @Json(name = "client_time") val clientTime: Long
    )

    private val events = mutableListOf<BrataviaEvent>()

    fun log(eventType: BrataviaEventType, message: String?) {
        synchronized(events) {
            events.add(BrataviaEvent(eventType.name.lowercase(), message, System.currentTimeMillis()))
        }
    }

    fun send(cause: String) {
        val pending = synchronized(events) {
            val copy = events.toList()
            events.clear()
            copy
        }
        if (pending.isEmpty()) {
            return
        }
        api.submitEvents(BrataviaEventRequest(pending, cause, System.currentTimeMillis()))
    }
}
