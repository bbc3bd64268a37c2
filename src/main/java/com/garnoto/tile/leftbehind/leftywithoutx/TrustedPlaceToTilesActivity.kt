/*
 * Hosts the smart-alert place setup screens in one activity. start() packs a flow name, place id,
 * tile id and source into the Intent, and onCreate copies them into the injected navController and
 * opens the first fragment for that flow. Fragment callbacks arrive through the
 * InteractionListener interfaces and are routed back through navController.navHost, which points
 * at this activity from onCreate until onDestroy. Fragments are stacked with add into R.id.frame,
 * and only the follow-up screens go on the back stack. Several actions log a Dcs event before
 * moving on, and some start a fresh instance of this activity instead of swapping fragments.
 */
package com.garnoto.tile.leftbehind.leftywithoutx

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavHost
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment
import com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment
import com.garnoto.tile.searchaddress.listeners.SearchItem
import com.garnoto.tile.trustedplace.listeners.TrustedPlacesSearchResultReadyListener
import com.pelsaza.android.analytics.dcs.Dcs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.analytics.ComposeUtils

@AndroidEntryPoint
class TrustedPlaceToTilesActivity : Hilt_TrustedPlaceToTilesActivity(),
    TrustedPlacesSearchResultReadyListener,
    LeftYWithoutXTrustedPlaceFragment.InteractionListener,
    ConfigureTrustedPlaceFragment.InteractionListener,
    LeftYWithoutXTrustedPlaceListFragment.InteractionListener,
    LeftHomeWithoutXIntroFragment.InteractionListener,
    ConfigureTileToTrustedPlaceFragment.InteractionListener, LeftYWithoutXNavHost {
    /**
     * Bound by ButterKnife.bind in onCreate, so reading it earlier throws. It is the same
     * container that showFragment adds into, and it is returned as the toast frame.
     */
    @BindView(R.id.frame)
    lateinit var frameToast: FrameLayout
    /**
     * Shared navigation state: it holds the host plus the flow, source and tile id set in
     * onCreate, which later callbacks read back.
     */
    @Inject lateinit var navController: LeftYWithoutXNavController

    companion object {
        /**
         * Extra keys written by start and read in onCreate; both sides must use these same
         * constants.
         */
        private const val EXTRA_TRUSTED_PLACE_ID = "EXTRA_TRUSTED_PLACE_ID"
        private const val EXTRA_LYWX_FLOW = "EXTRA_LYWX_FLOW"
        private const val EXTRA_TILE_ID = "EXTRA_TILE_ID"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        /**
         * Null arguments are stored as null extras, but onCreate requires lywxFlow and source to
         * be non-null.
         */
        @JvmStatic
        fun start(context: Context, trustedPlaceId: String?,
            lywxFlow: String?,
            tileId: String?, source: String?) {
            val intent = Intent(context, TrustedPlaceToTilesActivity::class.java)
            intent.putExtra(EXTRA_TRUSTED_PLACE_ID, trustedPlaceId)
            intent.putExtra(EXTRA_LYWX_FLOW, lywxFlow)
            intent.putExtra(EXTRA_TILE_ID, tileId)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trusted_place_to_tile)
        // Must come after setContentView, since binding looks up R.id.frame in the inflated
        // layout.
        ButterKnife.bind(this)
        // Keeps the window from resizing when the soft keyboard shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val trustedPlaceId = intent.getStringExtra(EXTRA_TRUSTED_PLACE_ID)
        // The !! makes a missing flow or source extra throw here, so every caller of start must
        // supply both.
        val lywxFlow = intent.getStringExtra(EXTRA_LYWX_FLOW)!!
        val source = intent.getStringExtra(EXTRA_SOURCE)!!
        val tileId = getIntent().getStringExtra(EXTRA_TILE_ID)
        // Runs on every creation, including recreation, so the controller points at the current
        // instance and the navHost?. calls below reach this activity.
        navController.navHost = this
        navController.currentScreen = lywxFlow
        navController.previousScreen = source
        navController.lastAction = tileId
        // Runs only on first creation, because after recreation the FragmentManager restores the
        // fragments itself and adding again would stack a duplicate. A flow other than the four
        // listed opens nothing. Example: "UPDATE" with place id "p1" opens the editor for "p1",
        // while "ADD_A_PLACE" opens it with a null id.
        if (savedInstanceState == null) when (lywxFlow) {
            "SEP_ALERT_ADD_A_PLACE",
            "ADD_A_PLACE" -> {
                navController.navHost?.navigateToEditTrustedPlace(
                    null,
                    navController.currentScreen,
                    source
                )
            }
            "UPDATE" -> {
                navController.navHost?.navigateToEditTrustedPlace(
                    trustedPlaceId,
                    navController.currentScreen,
                    source
                )
            }
            "LIST" -> {
                navController.navHost?.navigateToHome()
            }
        }
    }

    override fun navigateToHome() {
        // Root screen of the LIST flow, added without a back stack entry, so back leaves the
        // activity.
        val fragment = LeftYWithoutXTrustedPlaceListFragment()
        showFragment(fragment, "com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment", false)
    }

    override fun navigateToTileDetails(lastAction: String) {
        // Starts another instance of this activity in the ADD_A_PLACE flow, with lastAction as its
        // source extra and no place or tile id.
        start(this, null, "ADD_A_PLACE", null, lastAction)
    }

    override fun navigateToTileSettings(tileId: String?, source: String?) {
        // Also opens a new instance, in the UPDATE flow; tileId goes into the trusted-place-id
        // slot of start, so the new instance edits that place.
        start(this, tileId, "UPDATE", null, source)
    }

    override fun navigateToTrustedPlaceList(trustedPlaceId: String?, source: String?) {
        // This method and the two below differ only in the mode string given to the intro
        // fragment; each pushes it on the back stack under the same tag.
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "ADD_PLACE_COMPLETED",
            trustedPlaceId,
            source,
            null
        )
        showFragment(fragment, "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment", true)
    }

    override fun navigateToSeparationAlerts(trustedPlaceId: String?, source: String?) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_COMPLETED_ALERT",
            trustedPlaceId,
            source,
            null
        )
        showFragment(fragment, "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment", true)
    }

    override fun navigateToAddPlace(trustedPlaceId: String?, source: String?) {
        val fragment = LeftHomeWithoutXIntroFragment.newInstance(
            "SEPARATION_ALERT_COMPLETED_DONT_ALERT",
            trustedPlaceId,
            source,
            null
        )
        showFragment(fragment, "com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment", true)
    }

    override fun navigateToEditTrustedPlace(tileId: String?, lywxFlow: String?, source: String?) {
        // The first argument becomes ARG_TRUSTED_PLACE_ID, and null means a new place. The tag
        // must match the one onSearchItemReady looks up.
        val fragment: Fragment = LeftYWithoutXTrustedPlaceFragment()

        val bundle = ComposeUtils.createBundle(
            "ARG_TRUSTED_PLACE_ID", tileId,
            "ARG_LYWX_FLOW", lywxFlow
        )
        bundle.putString("ARG_SOURCE", source)

        fragment.arguments = bundle
        showFragment(fragment, "com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment", false)
    }

    override fun saveTrustedPlace(
        trustedPlaceId: String?, trustedPlaceType: String?,
        trustedPlaceAddress: String?, trustedPlaceLabel: String?,
        location: Location?, lywxFlow: String?, lastAction: String?
    ) {
        // Pushes the confirm screen with every field of the place. lastAction travels as
        // ARG_TILE_ID, and location is stored as a Parcelable.
        val fragment = ConfigureTrustedPlaceFragment()
        val bundle = ComposeUtils.createBundle(
            "ARG_TRUSTED_PLACE_ID", trustedPlaceId,
            "ARG_TRUSTED_PLACE_TYPE", trustedPlaceType
        )
        bundle.putString("ARG_TRUSTED_PLACE_ADDRESS", trustedPlaceAddress)
        bundle.putString("ARG_TRUSTED_PLACE_LABEL", trustedPlaceLabel)
        bundle.putParcelable("ARG_LOCATION", location)
        bundle.putString("ARG_LYWX_FLOW", lywxFlow)
        bundle.putString("ARG_TILE_ID", lastAction)
        fragment.arguments = bundle
        showFragment(fragment, ConfigureTrustedPlaceFragment.FRAGMENT_TAG, true)
    }

    override fun onTrustedPlaceSaveRequested(
        trustedPlaceId: String?,
        trustedPlaceType: String?,
        trustedPlaceAddress: String?,
        trustedPlaceLabel: String?,
        location: Location?
    ) {
        // Adds the flow and tile id kept on navController, which the calling fragment does not
        // pass.
        navController.navHost?.saveTrustedPlace(
            trustedPlaceId,
            trustedPlaceType,
            trustedPlaceAddress,
            trustedPlaceLabel,
            location,
            navController.currentScreen,
            navController.lastAction
        )
    }

    override fun onSetupSkipped() {
        navController.navHost?.navigateBack()
    }

    override fun onEditPlace(trustedPlaceId: String) {
        navController.navHost?.navigateToTileSettings(trustedPlaceId, navController.previousScreen)
    }

    override fun onPlaceSaved(trustedPlaceName: String?, hasEligibleTiles: Boolean) {
        // Picks the next step from the flow recorded in onCreate. UPDATE closes the activity, and
        // ADD_A_PLACE shows the completed intro. SEP_ALERT_ADD_A_PLACE shows one of two intro
        // modes, depending on hasEligibleTiles. LIST or an unknown flow does nothing.
        when (navController.currentScreen) {
            "UPDATE" -> {
                navController.navHost?.navigateBack()
            }
            "ADD_A_PLACE" -> {
                navController.navHost?.navigateToTrustedPlaceList(
                    trustedPlaceName,
                    navController.previousScreen
                )
            }
            "SEP_ALERT_ADD_A_PLACE" -> {
                if (hasEligibleTiles) {
                    navController.navHost?.navigateToSeparationAlerts(
                        trustedPlaceName,
                        navController.previousScreen
                    )
                } else {
                    navController.navHost?.navigateToAddPlace(
                        trustedPlaceName,
                        navController.previousScreen
                    )
                }
            }
        }
    }

    override fun onAddPlaceRequested(screen: String) {
        // Logs the action, then starts a new ADD_A_PLACE activity and finishes this one, so the
        // new flow takes the place of the current one.
        val event = Dcs.createEvent("SA_DID_TAKE_ACTION_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(event.bundle, "action", "add_another_location", "screen", screen)
        event.send()
        navController.navHost?.navigateToTileDetails("add_place_tail")
        navController.navHost?.navigateBack()
    }

    override fun onSmartAlertsEnabled(screen: String) {
        // Logs with action "no_thanks" and the caller's screen, then closes the activity.
        val event = Dcs.createEvent("SA_DID_TAKE_ACTION_ONBOARDING_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(event.bundle, "action", "no_thanks", "screen", screen)
        event.send()
        navController.navHost?.navigateBack()
    }

    override fun onSetupCompleted(screen: String) {
        // Same event name as onAddPlaceRequested but with action "done", followed by closing.
        val event = Dcs.createEvent("SA_DID_TAKE_ACTION_ONBOARDING_CONFIRMATION_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(event.bundle, "action", "done", "screen", screen)
        event.send()
        navController.navHost?.navigateBack()
    }

    override fun onTrustedPlaceSetup(screen: String) {
        // Logs action "close" under the onboarding-screen event, then closes.
        val event = Dcs.createEvent("SA_DID_TAKE_ACTION_ONBOARDING_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(event.bundle, "action", "close", "screen", screen)
        event.send()
        navController.navHost?.navigateBack()
    }

    override fun onTrustedPlaceCancelled() {
        navController.navHost?.navigateBack()
    }

    override fun onClosed() {
        navController.navHost?.navigateBack()
    }

    override fun onAddAnotherPlace(screen: String) {
        // Logs, then opens the editor for a new place inside this activity. The current flow is
        // kept and the source is set to "onboarding_screen".
        val event = Dcs.createEvent("SA_DID_TAKE_ACTION_ONBOARDING_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(event.bundle, "action", "setup_trusted_places", "screen", screen)
        event.send()
        navController.navHost?.navigateToEditTrustedPlace(null, navController.currentScreen, "onboarding_screen")
    }

    override fun shouldShowNoEligibleDialog(): Boolean {
        // True exactly when the controller's provider returns an empty list of eligible tiles.
        return navController.eligibleTileProvider.getEligibleTiles().isEmpty()
    }

    /**
     * The list's add row opens a fresh add-a-place flow on top of the list.
     */
    override fun onAddClicked() {
        navController.navHost?.navigateToTileDetails("trusted_place_list")
    }

    override fun onManageSmartAlerts() {
        navController.navHost?.navigateToTileDetails("manage_smart_alerts_screen")
    }

    override fun navigateBack() {
        // Back and close paths that call this method end the activity, which drops all stacked
        // fragments, not only the top one.
        finish()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.smart_alerts_setup)
    }

    override fun getToastFrame(): FrameLayout {
        return frameToast
    }

    override fun onSearchItemReady(searchItem: SearchItem) {
        // The lookup uses the tag from navigateToEditTrustedPlace. The result is forwarded only
        // while that fragment is visible, and otherwise it is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment") as LeftYWithoutXTrustedPlaceFragment?
        if (fragment != null) {
            if (fragment.isVisible) {
                fragment.onSearchItemSelected(searchItem)
            }
        }
    }

    fun showFragment(newFragment: Fragment, tag: String, withBackStack: Boolean) {
        // Uses add, not replace, so earlier fragments stay in the container beneath the new one.
        // With withBackStack, back pops this fragment; without it, back leaves the activity once
        // the stack is empty. commit runs asynchronously and throws if called after state is
        // saved.
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.frame, newFragment, tag)
        if (withBackStack) {
            ft.addToBackStack(tag)
        }
        ft.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the host so the controller does not keep this destroyed activity; after this,
        // navHost?. calls do nothing.
        navController.navHost = null
    }
}
