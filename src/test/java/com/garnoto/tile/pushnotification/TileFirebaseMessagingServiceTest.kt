/*
 * Hands the app's Firebase messaging service a new-token intent and checks the result through the
 * Hilt singleton graph. The service is built with Robolectric. The test then reads the persistence
 * manager from the same graph to confirm the stored token and the sync flag.
 */
package com.garnoto.tile.pushnotification

import android.content.Intent
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Firebase's messaging service: a new token is stored and flagged for upload. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TileFirebaseMessagingServiceTest {

    /**
     * A getter, so each read fetches the running application's component. The cast to the
     * generated class exposes its provider fields.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun newFirebaseTokenIsStoredAndFlaggedForUpload() {
        val service = Robolectric.buildService(TileFirebaseMessagingService::class.java).create().get()

        // The assertions follow with no wait, so they rely on the token being written before
        // handleIntent returns.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))

        val persistence = graph.persistenceManagerProvider.get()
        assertEquals("fcm-token-1", persistence.getFcmRegistrationToken())
        assertTrue(persistence.registerClientSyncRequired)
    }
}
