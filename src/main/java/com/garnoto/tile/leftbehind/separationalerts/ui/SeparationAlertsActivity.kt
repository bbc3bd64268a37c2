/*
 * Hosts the separation alert setup screens in one frame. It picks the first screen from intent
 * extras and stored setup state, then swaps fragments as the user moves through onboarding,
 * permissions and configuration. The injected nav controller holds the shared state: flow, node
 * id, selected screen key and editing flag. Between onCreate and onDestroy the controller points
 * back to this activity as its nav host, and listener callbacks navigate through that reference.
 * The flow string survives recreation through the saved instance state. Every screen change goes
 * through addFragment, which also shows or hides the notification banner fragment.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityTrustedPlaceToTileBinding
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment
import com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTilesFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavHost
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.android.setColorAttr
import dagger.hilt.android.AndroidEntryPoint
import app.leftbehind.listeners.SeparationAlertTask
import javax.inject.Inject

@AndroidEntryPoint
class SeparationAlertsActivity : Hilt_SeparationAlertsActivity(),
    LeftHomeWithoutXIntroFragment.InteractionListener, InteractionListener, SeparationAlertNavHost,
    ConfigureTileToTrustedPlaceFragment.InteractionListener,
    SmartAlertPermissionsFragment.InteractionListener {

    /**
     * Inflated on first use, which is the setContentView call in onCreate; NONE skips locking, so
     * the binding must only be touched from one thread.
     */
    private val binding: ActivityTrustedPlaceToTileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrustedPlaceToTileBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Holds the flow state that every callback below reads and updates.
     */
    @Inject
    lateinit var navController: SeparationAlertNavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must be set before any callback runs, because the callbacks navigate through navHost?.;
        // once onDestroy clears it, those calls silently do nothing.
        navController.navHost = this
        // EXTRA_SOURCE is mandatory: requireNotNull throws IllegalArgumentException when the extra
        // is missing.
        val screenKey = requireNotNull(intent.getStringExtra("EXTRA_SOURCE"))
        val sourceTag = intent.getStringExtra("NODE_ID")
        val flowTag = intent.getStringExtra("EXTRA_FLOW")
        val isEdit = intent.getBooleanExtra("EXTRA_TOGGLE_VALUE", false)
        val shouldUseToggle = intent.getBooleanExtra("EXTRA_SHOULD_USE_TOGGLE", false)
        navController.selectedScreenKey = screenKey
        // A launch without a flow extra becomes "OTHER", which opens the configuration screen
        // directly.
        navController.flow = flowTag ?: "OTHER"
        navController.isEditing = isEdit
        // The node id is only overwritten when the extra is present; otherwise the controller
        // keeps its earlier value.
        if (sourceTag != null) {
            navController.nodeId = sourceTag
        }
        // only handle flows on the first time opening up the feature
        val separationAlertsAppData = navController.separationAlertsAppData
        // The first launch replaces the intent's flow with one derived from tile state, unless the
        // flow is PERMISSIONS, which neither changes the flow nor marks setup. The first matching
        // branch wins. For example, with no tiles the flow is NEW_NO_TILES. With tiles but none
        // eligible it is NEW_NO_ELIGIBLE_TILES. With eligible tiles and no NODE_ID it is
        // NEW_MANAGE_TILES. With a node whose placeIdToConfig is empty it is NEW_NOT_SETUP, and
        // otherwise it is EXISTING_NOT_SETUP.
        if (!separationAlertsAppData.isSetup && flowTag != "PERMISSIONS") {
            val tileProvider = navController.leftBehindEligibleTileProvider
            navController.flow = when {
                tileProvider.getTiles().isEmpty() -> "NEW_NO_TILES"
                tileProvider.getEligibleTiles().isEmpty() -> "NEW_NO_ELIGIBLE_TILES"
                sourceTag == null -> "NEW_MANAGE_TILES"
                navController.smartAlertRepository.getSeparationAlertConfiguration(sourceTag).placeIdToConfig.isEmpty() -> "NEW_NOT_SETUP"
                else -> "EXISTING_NOT_SETUP"
            }
            // Marked after the first pass, so this branch is skipped for as long as the flag stays
            // set.
            separationAlertsAppData.isSetup = true
        }
        // After recreation, the saved flow overrides anything computed above, so the user stays on
        // the same branch.
        savedInstanceState?.getString("STATE_FLOW")?.let { navController.flow = it }
        val tile = navController.nodeCache.findNodeById(sourceTag)
        // Falls back to an empty name when no node matches.
        navController.name = tile?.name ?: ""
        // Navigation runs only on first creation; on recreation the fragment manager restores the
        // existing fragments itself. Flows not listed here, such as an unknown extra, leave the
        // frame empty.
        if (savedInstanceState == null) when (navController.flow) {
            "PERMISSIONS" -> navigateToPermissions()
            "NEW_NO_TILES" -> navigateToTileSettings(screenKey)
            "NEW_NO_ELIGIBLE_TILES" -> navigateToLocationSettings(screenKey)
            "NEW_MANAGE_TILES" -> navigateToTileList(screenKey)
            "NEW_NOT_SETUP" -> navigateToTileSelection(navController.name, screenKey)
            "EXISTING_NOT_SETUP" -> navigateToSeparationAlertDetails(
                navController.name,
                screenKey
            )

            "MANAGE_TILES" -> navigateToTileDetails(screenKey)
            "OTHER" -> navigateToAlertSettings(
                navController.nodeId,
                navController.selectedScreenKey,
                navController.isEditing,
                shouldUseToggle
            )

            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to restore the flow after recreation.
        outState.putString("STATE_FLOW", navController.flow)
    }

    override fun onDestroy() {
        super.onDestroy()
        navController.navHost = null
    }

    override fun onInteraction() {
        // Runs the task on the controller's executor, not on this thread.
        navController.executor.execute(SeparationAlertTask(navController, 0))
    }

    /**
     * Opens the intro screen in new-setup mode. The first argument is passed in both the second
     * and fourth slots. The screen is not added to the back stack and the banner is hidden.
     */
    override fun navigateToTileSelection(tileId: String, tileName: String) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_NEW_SETUP", tileId, tileName, tileId
        )
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    /**
     * The tile list is tagged with the intro fragment's tag, so navigateToAlertSettings finds it
     * and removes it too.
     */
    override fun navigateToTileDetails(tileId: String) {
        val bundle = bundleOf("ARG_SOURCE" to tileId)
        val fragment = LeftYWithoutXConfigureTilesFragment().apply {
            arguments = bundle
        }
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    fun getScreenTitle(): String {
        return getString(R.string.smart_alerts)
    }

    /**
     * Same as navigateToTileSelection, but in existing-setup mode.
     */
    override fun navigateToSeparationAlertDetails(tileId: String, tileName: String?) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_EXISTING_SETUP", tileId, tileName, tileId
        )
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    /**
     * This is the only screen that shows the banner. Any fragment carrying the intro tag is first
     * removed in a separate transaction; that transaction is committed before the replace in
     * addFragment, so the two run in that order.
     */
    override fun navigateToAlertSettings(
        tileId: String,
        screen: String,
        isEdit: Boolean,
        shouldUseToggle: Boolean
    ) {
        val fragment = SeparationAlertConfigurationFragment().apply {
            arguments = bundleOf(
                "tile_id" to tileId,
                "source" to screen,
                "toggle_value" to isEdit,
                "should_use_toggle" to shouldUseToggle
            )
        }

        // pop off the intro fragment
        val transaction = supportFragmentManager.beginTransaction()
        val fragmentTag = "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment"
        val leftHomeIntro = supportFragmentManager.findFragmentByTag(fragmentTag)
        leftHomeIntro?.let { transaction.remove(it) }
        transaction.commit()

        addFragment(fragment, false, SeparationAlertConfigurationFragment.TAG, true)
    }

    /**
     * Leaves this activity and starts the trusted place flow for the given tile.
     */
    override fun navigateToTrustedPlaceList(tileId: String) {
        TrustedPlaceToTilesActivity.start(
            this,
            null,
            "SEP_ALERT_ADD_A_PLACE",
            tileId,
            "separation_alerts_screen"
        )
    }

    /**
     * Uses the "your tiles" string in both title slots; the argument goes in the third slot.
     */
    override fun navigateToTileList(tileName: String) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_NEW_SETUP", getString(R.string.your_tiles),
            tileName, getString(R.string.your_tiles)
        )
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    /**
     * No tile id is passed, because this screen is reached only when the account has no tiles.
     */
    override fun navigateToTileSettings(tileName: String) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_NO_TILES_SETUP",
            null,
            tileName,
            null
        )
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    /**
     * No tile id is passed; this screen covers tiles that exist but none of them is eligible.
     */
    override fun navigateToLocationSettings(tileName: String) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_NO_ELIGIBLE_TILES_SETUP",
            null,
            tileName,
            null
        )
        addFragment(
            fragment,
            false,
            "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment",
            false
        )
    }

    /**
     * Does not navigate: it only shows a short accent-coloured confirmation on the main frame.
     */
    override fun navigateToNotifications() {
        val snackbar = Snackbar.make(
            binding.frame,
            getString(R.string.permissions_are_good),
            Snackbar.LENGTH_SHORT
        )
        snackbar.setColorAttr(R.attr.colorAccent)
        snackbar.show()
    }

    override fun navigateToPermissions() {
        addFragment(
            SmartAlertPermissionsFragment(), false, SmartAlertPermissionsFragment.TAG, false
        )
    }

    /**
     * Closes the activity and returns to whatever launched it.
     */
    override fun navigateToManageTiles() {
        finish()
    }

    /**
     * The only screen pushed onto the back stack, so Back returns to the previous screen instead
     * of going through onBackPressed's default.
     */
    override fun navigateToTrustedPlaceEdit(
        sourceID: String, tileName: String, screenViewed: String
    ) {
        val title = getString(R.string.add_location_to_tile, tileName)
        val args =
            bundleOf("ARG_TILE_ID" to sourceID, "ARG_TITLE" to title).apply {
                putString("ARG_SOURCE", screenViewed)
            }
        val fragment = ConfigureTileToTrustedPlaceFragment().apply {
            arguments = args
        }
        addFragment(fragment, true, ConfigureTileToTrustedPlaceFragment.TAG, false)
    }

    override fun onDoneClicked() {
        // Uses navHost rather than this, so the call does nothing after onDestroy.
        navController.navHost?.navigateToTrustedPlaceList(navController.nodeId)
    }

    /**
     * Logs the turn_on action and sets editing to true. Without the permission it shows the
     * permissions screen. With it, NEW_MANAGE_TILES goes to the tile list and every other flow
     * goes to configuration with the toggle enabled.
     */
    override fun onTurnOnSmartAlerts(screen: String) {
        val event = Dcs.createEvent(
            "SA_DID_TAKE_ACTION_ONBOARDING_SCREEN",
            "UserAction",
            "B"
        )
        event.put("action", "turn_on")
        event.put("screen", screen)
        event.send()

        navController.isEditing = true
        if (!navController.permissionItemFactory.isGranted()) {
            navController.navHost?.navigateToPermissions()
        } else {
            if (navController.flow == "NEW_MANAGE_TILES") {
                navController.navHost?.navigateToTileDetails(navController.selectedScreenKey)
            } else {
                navController.navHost?.navigateToAlertSettings(
                    navController.nodeId,
                    navController.selectedScreenKey,
                    navController.isEditing,
                    true
                )
            }
        }
    }

    /**
     * Logs the close action, then finishes the activity through the nav host.
     */
    override fun onTrustedPlaceSetup(screen: String) {
        val event = Dcs.createEvent(
            "SA_DID_TAKE_ACTION_ONBOARDING_SCREEN",
            "UserAction",
            "B"
        )
        event.put("action", "close")
        event.put("screen", screen)
        event.send()

        navController.navHost?.navigateToManageTiles()
    }

    /**
     * Routes exactly like onTurnOnSmartAlerts, but logs not_now, clears the editing flag and
     * passes false as the edit value.
     */
    override fun onSmartAlertsEnabled(screen: String) {
        val event = Dcs.createEvent(
            "SA_DID_TAKE_ACTION_ONBOARDING_SCREEN",
            "UserAction",
            "B"
        )
        event.put("action", "not_now")
        event.put("screen", screen)
        event.send()

        navController.isEditing = false
        if (!navController.permissionItemFactory.isGranted()) {
            navController.navHost?.navigateToPermissions()
        } else {
            if (navController.flow == "NEW_MANAGE_TILES") {
                navController.navHost?.navigateToTileDetails(navController.selectedScreenKey)
            } else {
                navController.navHost?.navigateToAlertSettings(
                    navController.nodeId,
                    navController.selectedScreenKey,
                    false,
                    true
                )
            }
        }
    }

    /**
     * Replaces the frame content with the given screen, using tagName both as the fragment tag and
     * as the back stack entry name. In the same transaction, the banner fragment is created on its
     * first use, shown again if it already exists, or hidden, so its visibility always changes
     * together with the screen. commit() throws IllegalStateException if it is called after the
     * state has been saved.
     */
    fun addFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean,
        tagName: String,
        showBanner: Boolean
    ) {
        supportFragmentManager.beginTransaction().also { transaction ->
            transaction.replace(R.id.frame, fragment, tagName)
            if (addToBackStack) transaction.addToBackStack(tagName)
            if (showBanner) {
                var bannerFragment: Fragment? =
                    supportFragmentManager.findFragmentByTag(SeparationAlertsBannerControllerFragment.fragmentTag)
                if (bannerFragment == null) {
                    // add the banner container fragment
                    bannerFragment = SeparationAlertsBannerControllerFragment()
                    transaction.add(
                        R.id.banner_fragment_container,
                        bannerFragment,
                        SeparationAlertsBannerControllerFragment.fragmentTag
                    )
                } else {
                    // show the fragment if it exists but we're not showing it
                    transaction.show(bannerFragment)
                }
            } else {
                val bannerFragment =
                    supportFragmentManager.findFragmentByTag(SeparationAlertsBannerControllerFragment.fragmentTag)
                // find the fragment and hide it
                bannerFragment?.let {
                    transaction.hide(it)
                }
            }
        }.commit()
    }

    /**
     * Intercepts Back only while the permissions screen is visible, because that screen is not on
     * the back stack and Back would otherwise close the activity. PERMISSIONS closes the activity
     * anyway, and NEW_MANAGE_TILES goes to the tile list. Every other flow goes to configuration
     * with the toggle off, after showing the confirmation snackbar if the permission is now
     * granted.
     */
    override fun onBackPressed() {
        val permissionsFragment =
            supportFragmentManager.findFragmentByTag(SmartAlertPermissionsFragment.TAG)
        if (permissionsFragment != null && permissionsFragment.isVisible) {
            // special handling for permissions flow
            when (navController.flow) {
                "PERMISSIONS" -> navigateToManageTiles()
                "NEW_MANAGE_TILES" -> navigateToTileDetails(navController.selectedScreenKey)
                else -> {
                    if (navController.permissionItemFactory.isGranted()) navigateToNotifications()

                    navigateToAlertSettings(
                        navController.nodeId,
                        navController.selectedScreenKey,
                        navController.isEditing,
                        false
                    )
                }
            }
        } else {
            // do nothing here, let the super take care of stuff
            super.onBackPressed()
        }
    }

    /**
     * Returns the toast container from this activity's layout.
     */
    override fun getToastFrame(): FrameLayout {
        return binding.frameToast.root
    }
}
