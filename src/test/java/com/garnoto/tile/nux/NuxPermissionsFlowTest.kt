package com.garnoto.tile.nux

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.activities.ShadowMainActivityBehindCheck
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.follow
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.openFromIntro
import com.garnoto.tile.auth.signUp
import com.garnoto.tile.auth.submit
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.homescreen.v2.HomeFragment
import com.garnoto.tile.nux.permissions.NuxPermissionsActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionFragment
import com.pelsaza.core.permissions.fragments.locationerror.NuxPreciseLocationErrorFragment
import com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The permission steps after sign-up, for a user whose account holds a Tile, on a phone with
 * Bluetooth off and no permission granted: nearby devices, Bluetooth, location, then the main
 * screen, begun behind its signing-certificate check (activities/MainScreen.kt).
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, shadows = [ShadowMainActivityBehindCheck::class])
class NuxPermissionsFlowTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC
    private val adapter get() = graph.bluetoothAdapterProvider.get()

    @Before
    fun phoneWithBluetoothOff() {
        // No activity check (checkActivities): the system's permission dialog, which the requests
        // start, is no app here; the test gives its answers.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF)
        bluetoothState(BluetoothAdapter.STATE_OFF)
        // Notifications are allowed already: their step is not this flow's concern here.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun signedUpUserAllowsNearbyDevicesBluetoothAndLocationAndReachesTheMainScreen() {
        val email = "wallet-owner@example.com"
        server.addTile(email, "tile-wallet", "Wallet")
        signUp(email, PASSWORD)
        // Signed up again with the account's e-mail, the screen logs in and hands on to the flow.
        val signUp = openFromIntro(R.id.btn_get_started, NuxSignUpActivity::class.java)
        submit(signUp, NuxSignUpEnterCredsFragment.TAG, R.id.btn_sign_up, email, PASSWORD)
        waitFor { shadowOf(signUp).peekNextStartedActivity() }
        // The log-in's node sync has brought the account's Tile (a user without one skips the steps).
        waitFor { graph.nodeCache.get().getVisibleTiles().takeIf { it.isNotEmpty() } }
        val flow = follow(signUp, NuxPermissionsActivity::class.java)
        assertEquals("sign_up", flow.intent.getStringExtra("EXTRA_FLOW"))

        fingerTap(shown(flow, NuxNearbyDevicePermissionFragment.TAG).findViewById(R.id.nearbyDeviceAllowBtn))
        answer(flow, PackageManager.PERMISSION_GRANTED)

        fingerTap(shown(flow, NuxBluetoothPermissionFragment.TAG).findViewById(R.id.bluetoothEnableBtn))
        assertEquals(BluetoothAdapter.STATE_ON, adapter.state)
        bluetoothState(BluetoothAdapter.STATE_ON)

        // Denied: the location step stays, with its explanation.
        var location = shown(flow, LOCATION_STEP)
        fingerTap(location.findViewById(R.id.locationRationaleNextBtn))
        answer(flow, PackageManager.PERMISSION_DENIED)
        location = shown(flow, LOCATION_STEP)
        assertEquals(app.getString(R.string.location_rationale_allow_step1_android_11), location.findViewById<TextView>(R.id.locationRationaleSteps).text.toString())
        assertFalse(flow.isFinishing)

        // Allowed while in use, then all the time in the system's settings from the precise-location screen.
        fingerTap(location.findViewById(R.id.locationRationaleNextBtn))
        answer(flow, PackageManager.PERMISSION_GRANTED)
        val precise = shown(flow, NuxPreciseLocationErrorFragment.TAG)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        fingerTap(precise.findViewById(R.id.locationErrorNextBtn))
        idle()

        val main = follow(flow, MainActivity::class.java)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment }
    }

    private fun shown(flow: FragmentActivity, tag: String): View {
        idle()
        val fragment = flow.supportFragmentManager.findFragmentById(R.id.frame)!!
        assertEquals(tag, fragment.tag)
        return fragment.requireView()
    }

    /**
     * The system's answer to the last permission request, as the phone gives it to the screen: the
     * result of the permission screen that the request started, through the activity's result dispatch.
     */
    private fun answer(activity: Activity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, answer)
        idle()
    }

    private fun bluetoothState(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        idle()
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"
        private const val LOCATION_STEP = "com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment_1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        private val server get() = api.server
    }
}
