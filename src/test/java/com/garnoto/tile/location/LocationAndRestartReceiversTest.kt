/*
 * Sends broadcasts to the app's own receivers under Robolectric and checks their effect through
 * the last-location persistor and the app state tracker. deliverFix wraps one fused fix in a
 * LocationResult extra on an explicit intent to LocationUpdateReceiver, then idles the main
 * looper, so each assertion after it sees the receiver's work done. The boot tests subscribe to
 * the state tracker before broadcasting and skip its first value, so only states after the
 * broadcast are counted.
 */
package com.garnoto.tile.location

import android.content.Intent
import android.location.Location
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.google.android.gms.location.LocationResult
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.core.appstate.AppStateTrackerDelegate.AppStateEnum
import io.reactivex.observers.BaseTestConsumer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The location update receiver (fused-provider fixes, as the explicit intent of TileLocationUpdateClientImpl
 * delivers them) and the boot receiver, through the manifest's entries and the app's own last-location store.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LocationAndRestartReceiversTest {

    /**
     * Getters rather than fields, so the application and its component are read afresh on each
     * use.
     */
    private val app get() = TileApplication.instance
    private val lastLocation get() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).lastLocationPersistor.get()

    @Test
    fun locationUpdateIsStoredAsTheLastLocation() {
        val now = System.currentTimeMillis()
        deliverFix(37.7749, -122.4194, 20f, now)

        val stored = lastLocation.getLastLocation()
        assertNotNull(stored)
        assertEquals(37.7749, stored!!.latitude, 1e-6)
        assertEquals(now, stored.time)
    }

    @Test
    fun coarseOrNearDuplicateFixesAreDroppedButALaterFixIsTaken() {
        val now = System.currentTimeMillis()
        // A fix with 1500 m accuracy is dropped, so nothing is stored yet.
        deliverFix(37.7749, -122.4194, 1500f, now)
        assertNull(lastLocation.getLastLocation())

        deliverFix(37.7749, -122.4194, 20f, now)
        // 37.7749 to 37.7750 is about 11 m and 1 s later, so it is dropped and the stored time
        // stays at now; the same spot 31 s later is taken.
        deliverFix(37.7750, -122.4194, 20f, now + 1_000)
        assertEquals(now, lastLocation.getLastLocation()!!.time)

        deliverFix(37.7750, -122.4194, 20f, now + 31_000)
        assertEquals(now + 31_000, lastLocation.getLastLocation()!!.time)
    }

    @Test
    fun bootCompletedReachesTheStateTrackerAndClearsTheLastLocation() {
        deliverFix(37.7749, -122.4194, 20f, System.currentTimeMillis())
        // skip(1) drops the tracker's first value, so the test observer sees only states emitted
        // after this point.
        val states = app.appStateTrackerDelegate.observeState().skip(1).test()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()

        // Waits in 10 ms sleeps for up to 30 s for one state; assertValuesOnly then requires
        // exactly DEVICE_RESTART, with no error or completion.
        states.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 30_000)
        states.assertValuesOnly(AppStateEnum.DEVICE_RESTART)
        // The clearing is not covered by the idle above, so the store is polled every 20 ms for up
        // to 30 s before the null check.
        val deadline = System.currentTimeMillis() + 30_000
        while (lastLocation.getLastLocation() != null && System.currentTimeMillis() < deadline) {
            TimeUnit.MILLISECONDS.sleep(20)
        }
        assertNull(lastLocation.getLastLocation())
    }

    @Test
    fun otherActionsAddressedToTheBootReceiverAreIgnored() {
        val states = app.appStateTrackerDelegate.observeState().skip(1).test()

        // The explicit class name reaches DeviceRestartReceiver directly, so only that receiver's
        // own action check can reject ACTION_LOCKED_BOOT_COMPLETED.
        app.sendBroadcast(
            Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED).setClassName(app, "com.garnoto.tile.appstate.DeviceRestartReceiver")
        )
        idle()
        // A fixed 500 ms pause gives any late work time to emit before the test checks that
        // nothing came.
        TimeUnit.MILLISECONDS.sleep(500)
        states.assertNoValues()
    }

    private fun deliverFix(latitude: Double, longitude: Double, accuracy: Float, time: Long) {
        val fix = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            this.time = time
        }
        // The explicit component reaches the receiver through its manifest entry; the fix travels
        // as a one-item LocationResult under the fused-location result key.
        app.sendBroadcast(
            Intent(app, LocationUpdateReceiver::class.java)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix)))
        )
        idle()
    }

    /**
     * Runs everything queued on the main looper, which is where broadcast receivers run under
     * Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
