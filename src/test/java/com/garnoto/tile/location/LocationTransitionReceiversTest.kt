/*
 * Sends explicit intents, built the way Play services fills its pending intents, to the geofence,
 * activity-transition and fence receivers, and toggles the location setting with the
 * providers-changed broadcast. It then checks what listeners registered in the Hilt graph receive.
 * The listeners record into CopyOnWriteArrayList or a LinkedBlockingQueue, so the test can read
 * them while other threads add. Every listener object is a field or is held by Heard, because the
 * registries keep listeners weakly and an unheld one could be collected before the broadcast. Each
 * test idles the main looper after sending.
 */
package com.garnoto.tile.location

import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.location.fence.FenceListener
import com.garnoto.tile.location.fence.FenceReceiver
import com.garnoto.tile.location.geofence.GeofenceListener
import com.garnoto.tile.location.geofence.GeofenceReceiver
import com.garnoto.tile.location.motion.MotionTransitionListener
import com.garnoto.tile.location.motion.MotionTransitionReceiver
import com.garnoto.tile.location.motion.TileMotionTransitionEvent
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.google.android.gms.awareness.fence.FenceState
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.location.LocationListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The location receivers of the manifest that Play services wakes (geofence transitions, activity
 * transitions, awareness fences), reached by explicit intents as their pending intents deliver
 * them, and the location-setting receiver that the start registers, with the listeners the Hilt
 * graph holds.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LocationTransitionReceiversTest {

    /**
     * Getters, so the application and its component are read on each use.
     */
    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    // Held here: the registries keep their listeners weakly.
    private val motionEvents = CopyOnWriteArrayList<TileMotionTransitionEvent>()
    /**
     * Records each motion event, so the activity test can compare motion and transition pairs in
     * arrival order.
     */
    private val motionListener = object : MotionTransitionListener {
        override fun onTransition(event: TileMotionTransitionEvent) {
            motionEvents.add(event)
        }
    }
    private val fenceKeys = CopyOnWriteArrayList<String>()
    /**
     * Records only the fence key; the fence state is ignored and the test checks just the count.
     */
    private val fenceListener = object : FenceListener {
        override fun onFenceStateChanged(fenceKey: String, state: FenceState) {
            fenceKeys.add(fenceKey)
        }
    }
    private val connectionStates = CopyOnWriteArrayList<Boolean>()
    /**
     * Records each connected flag in order, so the setting test can expect false, then true.
     */
    private val connectionListener = object : LocationConnectionChangedListener {
        override fun onConnectionChanged(connected: Boolean) {
            connectionStates.add(connected)
        }
    }

    @Test
    fun geofenceExitReachesGeofenceAndLocationListeners() {
        val heard = listenToGeofences()

        // accuracy 25 is a valid fix; the next test sends the same geofence with a negative
        // accuracy.
        app.sendBroadcast(geofenceIntent(Geofence.GEOFENCE_TRANSITION_EXIT, accuracy = 25f))
        idle()

        // poll waits up to 30 s for the geofence listener's tags and trigger. The location
        // listeners must also hear the fix, with exit_geofence as its reason.
        assertEquals(setOf("home") to "exit", heard.geofences.poll(30, TimeUnit.SECONDS))
        assertEquals(listOf("exit_geofence"), heard.reasons)
    }

    @Test
    fun geofenceFixWithNegativeAccuracyIsDropped() {
        val heard = listenToGeofences()

        app.sendBroadcast(geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER, accuracy = -1f))
        idle()

        // With accuracy -1, poll returns null after 500 ms, and no location reason is heard
        // either.
        assertNull(heard.geofences.poll(500, TimeUnit.MILLISECONDS))
        assertTrue(heard.reasons.isEmpty())
    }

    @Test
    fun activityTransitionsReachMotionListenersAsTileMotions() {
        graph.motionTransitionListeners.get().registerListener(motionListener)
        // Timestamps are elapsed-time nanoseconds, as ActivityTransitionEvent takes them. TILTING
        // has no Motion of its own and must arrive as UNRECOGNIZED.
        val result = ActivityTransitionResult(
            listOf(
                ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 1_000_000L),
                ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT, 2_000_000L),
                ActivityTransitionEvent(DetectedActivity.TILTING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 3_000_000L)
            )
        )
        val intent = Intent(app, MotionTransitionReceiver::class.java)
        // Writes the result into the intent as a serialized extra under the activity-transition
        // result key.
        SafeParcelableSerializer.serializeToIntentExtra(
            result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT"
        )

        app.sendBroadcast(intent)
        // An intent without a transition result is not handled.
        app.sendBroadcast(Intent(app, MotionTransitionReceiver::class.java))
        idle()

        // The events must keep the order of the result's list.
        assertEquals(
            listOf(Motion.WALKING to "enter", Motion.VEHICLE to "exit", Motion.UNRECOGNIZED to "enter"),
            motionEvents.map { it.motion to it.transition }
        )
    }

    @Test
    fun fenceBroadcastReachesFenceListeners() {
        graph.fenceListeners.get().registerListener(fenceListener)

        // The intent carries no fence state extra, yet exactly one key must reach the listener;
        // the key's value is not checked.
        app.sendBroadcast(Intent(app, FenceReceiver::class.java))
        idle()

        assertEquals(1, fenceKeys.size)
    }

    @Test
    fun locationSettingChangesReachTheConnectionListeners() {
        graph.locationConnectionChangedManager.get().addListener(connectionListener)
        val locationManager = app.getSystemService(LocationManager::class.java)

        // Each broadcast follows its setting change, so the listener's list must read false, then
        // true.
        shadowOf(locationManager).setLocationEnabled(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        shadowOf(locationManager).setLocationEnabled(true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()

        assertEquals(listOf(false, true), connectionStates)
    }

    /** What the graph's geofence and location listeners hear. */
    private class Heard {
        /**
         * Holds pairs of tags and trigger; being a blocking queue, it lets the tests wait with
         * poll and a timeout.
         */
        val geofences = LinkedBlockingQueue<Pair<Set<String?>?, String?>>()
        val reasons = CopyOnWriteArrayList<String>()
        // The geofence notifier and the location listeners both hold their listeners weakly: the
        // test keeps its own alive.
        lateinit var geofenceListener: GeofenceListener
        /**
         * lateinit because listenToGeofences builds each listener around the Heard that will hold
         * it.
         */
        lateinit var locationListener: LocationListener
    }

    /**
     * Builds a Heard, registers both its listeners in the graph and returns it; the caller keeps
     * the Heard alive for the length of the test.
     */
    private fun listenToGeofences() = Heard().also { heard ->
        heard.geofenceListener = object : GeofenceListener {
            override fun onGeofenceEvent(tags: Set<String?>?, trigger: String?, location: Location?) {
                // Stores the tags and trigger; the location passed with them is not kept.
                heard.geofences.add(tags to trigger)
            }
        }
        graph.geofenceNotifier.get().addListener(heard.geofenceListener)
        heard.locationListener = object : LocationListener {
            override fun onLocationReceived(location: Location, reason: String) {
                heard.reasons.add(reason)
            }
        }
        graph.locationListeners.get().registerListener(heard.locationListener)
    }

    private fun geofenceIntent(transition: Int, accuracy: Float): Intent {
        // The request id home is what the exit test expects back as the tags set; the transition
        // type is the one sent in the intent.
        val geofence = Geofence.Builder()
            .setRequestId("home")
            .setCircularRegion(37.7749, -122.4194, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(transition)
            .build()
        // The geofence is parceled by hand because the geofence-list extra holds a list of byte
        // arrays. The parcel is recycled once marshall has copied its bytes.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        val location = Location("fused").apply {
            latitude = 37.7749
            longitude = -122.4194
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }
        // The transition, the geofence bytes and the triggering fix travel under the fused
        // geofencing extra keys; the explicit component reaches the receiver through the manifest.
        return Intent(app, GeofenceReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
    }

    /**
     * Runs everything queued on the main looper, where the receivers run under Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
