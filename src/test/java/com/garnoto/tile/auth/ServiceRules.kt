package com.garnoto.tile.auth

import com.garnoto.tile.apiserver.EventsServer
import com.garnoto.tile.apiserver.UploadServer
import org.junit.rules.ExternalResource

// The stand-ins of the app's other services for one test class, each started before the
// application, with the app's setting for its base pointed at it.

/**
 * The events service (DCS uploads): the test application writes its address into the endpoint
 * repository's preferences (ApiEndpointRepositoryImpl, EVENTS_API_BASE_KEY) before the app's own
 * onCreate.
 */
class EventsServiceRule : ExternalResource() {
    lateinit var server: EventsServer

    override fun before() {
        server = EventsServer().start()
        System.setProperty("tile.eventsBase", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("tile.eventsBase")
        server.stop()
    }
}

/**
 * The report-an-issue upload store: the app's setting com.pelsaza.android.network.s3LogBaseUrl,
 * which the upload Retrofit reads when the graph builds it, points at it.
 */
class ReportUploadsRule : ExternalResource() {
    lateinit var server: UploadServer

    override fun before() {
        server = UploadServer().start()
        System.setProperty(PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(PROPERTY)
        server.stop()
    }

    private companion object {
        const val PROPERTY = "com.pelsaza.android.network.s3LogBaseUrl"
    }
}
