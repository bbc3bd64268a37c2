/*
 * Shows the permission onboarding screens one at a time in a single frame, and an injected
 * NuxPermissionsNavigator picks which one. onCreate reads the flow name, product group codes and
 * sign-up flag from the launching intent. It hands them to the navigator, registers itself as host
 * and asks for the starting screen. Fragment callbacks forward to navigator.navigateTo, and the
 * host overrides near the end map onto the show... methods, which swap fragments into R.id.frame.
 * The flow ends by opening MainActivity, by launching the turnkey activation, or by returning
 * RESULT_OK with a skip flag.
 */
package com.garnoto.tile.nux.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.databinding.ActivityFrameBinding
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.tag.TagManager
import com.pelsaza.android.data.table.containsTileTag
import com.pelsaza.core.permissions.NuxPermissionsNavigator
import com.pelsaza.core.permissions.NuxPermissionsNavigatorHost
import com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionFragment
import com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionInteractionListener
import com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment
import com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionFragment
import com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionInteractionListener
import com.pelsaza.core.permissions.fragments.locationerror.NuxPreciseLocationErrorFragment
import com.pelsaza.core.permissions.fragments.locationerror.NuxPreciseLocationPermissionInteractionListener
import com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionFragment
import com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionInteractionListener
import com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionFragment
import com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionInteractionListener
import com.pelsaza.utils.common.VersionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NuxPermissionsActivity : Hilt_NuxPermissionsActivity(),
    NuxNearbyDevicePermissionInteractionListener,
    NuxBluetoothPermissionInteractionListener,
    NuxLocationPermissionInteractionListener,
    NuxPreciseLocationPermissionInteractionListener,
    NuxPermissionsNavigatorHost,
    NuxPostNotificationsPermissionInteractionListener {

    @Inject
    lateinit var tagManager: TagManager

    /**
     * Set from the intent in onCreate and copied into most screens' fragment arguments under
     * EXTRA_FLOW.
     */
    private var flow: String? = null

    @Inject
    lateinit var navigator: NuxPermissionsNavigator

    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE takes no lock, so this must only be read
     * on the main thread, as onCreate and toastView do.
     */
    private val binding: ActivityFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFrameBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * NuxPermissionsLauncherImpl.showNuxPermission writes these same keys as string literals,
         * so renaming a key here needs the same change there.
         */
        private const val EXTRA_FLOW = "EXTRA_FLOW"
        private const val EXTRA_TILE_PRODUCT_GROUP_CODE = "EXTRA_TILE_PRODUCT_GROUP_CODE"
        private const val EXTRA_IS_NAV_SIGN_UP = "EXTRA_IS_NAV_SIGN_UP"

        fun createIntent(
            context: Context,
            flow: String? = null,
            tileProductGroupCodes: Array<String>? = null,
            isNavSignUp: Boolean? = false
        ): Intent {
            return Intent(
                context,
                NuxPermissionsActivity::class.java
            )
                .apply {
                    putExtra(EXTRA_FLOW, flow)
                    putExtra(EXTRA_TILE_PRODUCT_GROUP_CODE, tileProductGroupCodes)
                    // A null isNavSignUp is stored as a null extra, and getBooleanExtra in
                    // onCreate reads that back as false.
                    putExtra(EXTRA_IS_NAV_SIGN_UP, isNavSignUp)
                }
        }

        /**
         * Replaces whatever fragment sits in R.id.frame, using the fast slide animations. Nothing
         * happens if a fragment with this tag is already in the manager, so repeated requests for
         * the same screen add no duplicate transaction and the fresh instance is dropped.
         */
        private fun NuxPermissionsActivity.showFragment(fragment: Fragment, tag: String) {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                supportFragmentManager.findFragmentById(R.id.frame)
                supportFragmentManager.commit {
                    setCustomAnimations(
                        R.anim.enter_from_right_fast, R.anim.exit_to_left_fast,
                        R.anim.enter_from_left_fast, R.anim.exit_to_right_fast
                    )
                    replace(R.id.frame, fragment, tag)
                }
            }
        }
    }

    override val toastView: FrameLayout
        get() = binding.frameToast.root

    override val beforeActivatingText: String
        get() = resources.getString(R.string.nux_before_activating_your_tile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        flow = intent.getStringExtra(EXTRA_FLOW)
        val tagProductGroupCodes = intent.getStringArrayExtra(EXTRA_TILE_PRODUCT_GROUP_CODE)
        val isNavSignUp: Boolean = intent.getBooleanExtra(EXTRA_IS_NAV_SIGN_UP, false)
        // Host, flow name, codes and skip flag are all set before the navigateTo call below, so
        // the navigator has them when it resolves the starting screen.
        navigator.host = this
        navigator.flowName = flow
        navigator.pendingPermissions = tagProductGroupCodes
        navigator.skipAllowed = isNavSignUp

        // True only when codes were passed and containsTileTag is false for them. In that case
        // isSignInFlow is forced false. Example: no codes with flow "sign_in" gives isSignInFlow
        // true, while codes without a tile tag give false whatever the flow.
        val isTileDevice = tagProductGroupCodes != null && !tagProductGroupCodes.containsTileTag()
        // Present only when NuxPermissionsLauncherImpl adds start_screen. The as? cast gives null
        // when the extra is absent or of another type.
        val screen = intent.getSerializableExtra("start_screen") as? NuxPermissionsNavigator.Screen
        val isSignInFlow = if (isTileDevice) { false } else { flow == "sign_up" || flow == "sign_in" }
        // True only when tagManager reports a ringing tag during a sign-up or sign-in flow; it is
        // handed to NuxStartingPermission with the optional start screen.
        val willSkipRingTag = tagManager.isTagRinging() && isSignInFlow
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxStartingPermission(screen, willSkipRingTag))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied background location permission moves the flow on
        var i = 0
        // grantResults runs parallel to permissions, and forEach gives no index, so i tracks it.
        // Each denied ACCESS_BACKGROUND_LOCATION entry calls advanceFlow once; other entries do
        // nothing here.
        permissions.forEach {
            if (it == Manifest.permission.ACCESS_BACKGROUND_LOCATION && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                navigator.advanceFlow()
            }
            i++
        }
    }

    fun canGoBack(): Boolean = false

    /**
     * Each show... method builds a new fragment carrying the flow name and gives it a fixed tag.
     * That tag is what showFragment checks to skip a screen that is already shown.
     */
    fun showNearbyDevicePermission() {
        showFragment(NuxNearbyDevicePermissionFragment().apply {
            arguments = bundleOf(EXTRA_FLOW to flow)
        }, NuxNearbyDevicePermissionFragment.TAG)
    }

    override fun navigateToNearbyDevicePermission(fromWelcome: Boolean) {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxNearbyDevicePermission)
    }

    override fun navigateToBluetoothPermission() {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxBluetoothPermission)
    }

    fun showBluetoothPermission() {
        showFragment(NuxBluetoothPermissionFragment().apply {
            arguments = bundleOf(EXTRA_FLOW to flow)
        }, NuxBluetoothPermissionFragment.TAG)
    }

    override fun onFirstStepNext() {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxLocationPermission)
    }

    fun showLocationPermission() {
        // On API 30 and higher, location uses the stepped NuxLocationPermissionAPI30Fragment, with
        // step 1 here and step 2 in showLocationPermissionApi30Step2. Each step has its own tag,
        // so step 2 replaces step 1 instead of being skipped by the tag check.
        if (VersionUtils.isApi30OrHigher()) {
            showFragment(
                NuxLocationPermissionAPI30Fragment.newInstance(
                    1,
                    flow
                ),
                "com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment_1"
            )
        } else {
            showFragment(NuxLocationPermissionFragment().apply {
                arguments = bundleOf(EXTRA_FLOW to flow)
            }, "com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionFragment")
        }
    }

    override fun onSecondStepNext() {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxLocationPermission2)
    }

    fun showLocationPermissionApi30Step2() {
        showFragment(
            NuxLocationPermissionAPI30Fragment.newInstance(
                2,
                flow
            ),
            "com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment_2"
        )
    }

    override fun navigateToPreciseLocationError() {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxPreciseLocationError)
    }

    fun showPreciseLocationError() {
        showFragment(NuxPreciseLocationErrorFragment().apply {
            arguments = bundleOf(EXTRA_FLOW to flow)
        }, NuxPreciseLocationErrorFragment.TAG)
    }

    /**
     * Unlike the other screens, this fragment gets no arguments, so it carries no flow name.
     */
    fun showPostNotificationsPermission() {
        showFragment(NuxPostNotificationsPermissionFragment(),
            "com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionFragment")
    }

    override fun onNotificationPermissionDone() {
        navigator.navigateTo(NuxPermissionsNavigator.Screen.NuxPostNotificationPermission)
    }

    /**
     * MainActivity starts in a new task and this activity finishes, so the permission screens do
     * not stay behind it.
     */
    fun openMainAndFinish() {
        MainActivity.startMainActivityNewTask(this)
        finish()
    }

    fun startTurnKeyNux(
        tileProductGroupCodes: Array<String>?,
        showGpsFlow: Boolean,
        paidSubscription: Boolean
    ) {
        // Always passes the "sign_up" flow and a null last argument, whatever this activity's own
        // flow is.
        TurnKeyNuxActivity.startForResult(
            this,
            tileProductGroupCodes,
            "sign_up",
            paidSubscription,
            null
        )
        // The activity stays open for the turnkey result only when showGpsFlow is true; otherwise
        // it finishes right after the launch.
        if (!showGpsFlow) {
            finish()
        }
    }

    // The navigator's host calls, joined to this activity's screens.
    override fun showWelcome() = showNearbyDevicePermission()

    override fun navigateToSignIn() = openMainAndFinish()

    override fun showNotificationsPrompt() = showPostNotificationsPermission()

    override fun showLocationDenied() = showLocationPermission()

    override fun showBluetoothPrompt() = showBluetoothPermission()

    /**
     * The navigator's permission array becomes the product group codes, skipAllowed becomes
     * showGpsFlow and isFirstTile becomes paidSubscription.
     */
    override fun requestPermissions(permissions: Array<String>, skipAllowed: Boolean, isFirstTile: Boolean) =
        startTurnKeyNux(permissions, skipAllowed, isFirstTile)

    override fun onFlowComplete(isFirstTile: Boolean) = setResultAndFinish(isFirstTile)

    override fun showPreciseLocationPrompt() = showPreciseLocationError()

    /**
     * Opens the system location source settings on top of this activity, which stays in the back
     * stack.
     */
    override fun showLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * A caller that used startActivityForResult, such as showSettingsPrompt with request code
     * 1911, receives RESULT_OK and this flag.
     */
    fun setResultAndFinish(skipPermissionCheck: Boolean) {
        val intent = Intent()
        intent.putExtra("skip_permission_check", skipPermissionCheck)
        setResult(RESULT_OK, intent)
        finish()
    }

}
