/*
 * Tests the settings screen, which each test builds fresh through open(). open() starts
 * SettingsActivity with an explicit intent, idles the main looper and returns the activity
 * together with the page in the nav host. shown() reads the current page again, so a test can
 * follow navigation to other pages and back. Premium and feature-flag state are set through the
 * app component before open(), so the new screen reads them. Starts of undeclared activities are
 * refused, except where a test turns that check off for a system screen.
 */
package com.garnoto.tile.activities

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.fragments.HiddenNodesFragment
import com.garnoto.tile.fragments.SettingsFragment
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsFragment
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.subscription.SubscriptionFactory.SubscriptionImpl
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.SubscriptionPaymentProvider
import com.pelsaza.android.data.table.SubscriptionPeriod
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings screen as MainActivity opens it (explicit intent): its switches and the rows that open other screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class SettingsActivityTest {

    /**
     * Runs ahead of every test, before any screen is built.
     */
    @Before
    fun refuseUndeclaredActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        enableButterKnifeClicks()
    }

    /**
     * Each call builds a new activity, so the values it shows come from the flags and stored
     * values of that moment.
     */
    private fun open(): Pair<SettingsActivity, SettingsFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        idle()
        // The cast fails the test if the nav host starts on any other page.
        return activity to shown(activity) as SettingsFragment
    }

    /** The page in the settings nav host (its start page is SettingsFragment). */
    private fun shown(activity: SettingsActivity): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.findFragmentById(R.id.frame)

    @Test
    fun switchesStoreTheirValuesAndTheAppVersionShows() {
        val (_, settings) = open()
        assertEquals(settings.tileAppDelegate.appVersion, settings.txtAppInfo.text.toString())

        val autoFix = settings.checkAutoFix
        // The stored value is read first, so the test holds whatever the default is. The click
        // must invert it.
        val before = settings.persistenceDelegate.shouldAutoFixBluetooth
        autoFix.performClick()
        assertEquals(!before, settings.persistenceDelegate.shouldAutoFixBluetooth)

        val fmp = settings.checkFmp
        val fmpBefore = settings.persistenceDelegate.fmpEnabled
        fmp.performClick()
        assertEquals(!fmpBefore, settings.persistenceDelegate.fmpEnabled)
    }

    @Test
    fun rowsOpenHiddenTilesScanAndSecureAndDebugOptions() {
        val (activity, settings) = open()
        val root = settings.requireView()

        root.findViewById<View>(R.id.txt_scan_and_secure)!!.performClick()
        assertEquals(ScanAndSecureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // ButterKnife takes one click per frame; this idle lets the next click through.
        idle() // ButterKnife takes one click per frame
        root.findViewById<View>(R.id.txt_developer_option)!!.performClick()
        val debug = shadowOf(activity).nextStartedActivity
        assertEquals(CoreActivity::class.java.name, debug.component!!.className)
        // The debug options page travels as a serializable Page extra on an explicit CoreActivity
        // intent.
        assertEquals(Page.DebugOptions, debug.getSerializableExtra(CoreActivity.EXTRA_PAGE))

        idle()
        root.findViewById<View>(R.id.txt_see_hidden_tiles)!!.performClick()
        idle()
        assertTrue(shown(activity) is HiddenNodesFragment)
        // Back pops the hidden-tiles page off the nav host. The safe cast with assertNotNull fails
        // cleanly instead of throwing.
        activity.onBackPressed()
        idle()
        assertNotNull(shown(activity) as? SettingsFragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun thePagesBarShowsItsTitleAndChevronWhoseTapLeavesSettings() {
        val (activity, settings) = open()
        val bar = settings.smartActionBar
        assertEquals(activity.getString(R.string.settings), bar.actionBarTitle.text.toString())
        assertApart(bar.backChevron, bar.actionBarTitle)
        // The settings page's bar shows only the chevron and title: no X and no search.
        assertFalse(bar.viewXOut.isShown)
        assertFalse(bar.searchFrame.isShown)

        // The chevron on the start page finishes the whole screen instead of navigating.
        fingerTap(bar.findViewById(R.id.chevron_container)!!)
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun hiddenTilesTitlesTheScreensBarWhoseBackReturnsToSettings() {
        val (activity, settings) = open()
        // The screen's own bar, above the frame that holds the settings page (and its bar).
        val bar = activity.findViewById<DynamicActionBarView>(R.id.smartActionBar)!!
        // The row is scrolled to its top first, so it is on screen for the tap.
        val row = settings.requireView().findViewById<View>(R.id.txt_see_hidden_tiles)!!
        (settings.requireView() as ScrollView).scrollTo(0, row.top)
        fingerTap(row)
        assertTrue(shown(activity) is HiddenNodesFragment)
        assertTrue(bar.actionBarTitle.isShown)
        // Opening hidden tiles shows the activity's own bar, titled with the page name.
        assertEquals(activity.getString(R.string.hidden_tiles), bar.actionBarTitle.text.toString())

        fingerTap(bar.findViewById(R.id.chevron_container)!!)
        assertTrue(shown(activity) is SettingsFragment)
        // Going back to settings hides the activity's bar again.
        assertFalse(bar.isShown)
    }

    @Test
    fun theManageAccountRowOpensTheManageAccountScreen() {
        val (activity, settings) = open()
        settings.requireView().findViewById<View>(R.id.txt_manage_account)!!.performClick()
        idle()
        // Manage account opens inside the same nav host, not as a new activity.
        assertTrue(shown(activity) is ManageAccountFragment)
    }

    @Test
    fun theSmsSupportRowShowsOnlyWithTheSubscriptionFeatureAndRequirePremium() {
        // Feature flags are changed in place; each open() below reads them anew.
        val flags = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).featureStoreManagerProvider.get()
        // With the default flags the SMS row shows.
        assertEquals(View.VISIBLE, open().second.contactSupportBySmsContainer.visibility)

        // With require_premium set to false, the row is hidden, even though the default shows it.
        flags.setModifiedParam("contact_support_by_sms_android", "require_premium", "false")
        assertEquals(View.GONE, open().second.contactSupportBySmsContainer.visibility)

        flags.setModifiedParam("contact_support_by_sms_android", "require_premium", "true")
        // With require_premium true but subscriptions disabled, the row is hidden as well.
        flags.setModifiedParam("subscription_android", "enable", "false")
        assertEquals(View.GONE, open().second.contactSupportBySmsContainer.visibility)
    }

    @Test
    fun manageAlertsOpensTheUpsellForAFreeUser() {
        val (activity, settings) = open()
        fingerTap(settings.requireView().findViewById<View>(R.id.left_behind_manage)!!)

        // For a free user, the tap adds a PremiumModal to the page's child fragments, tagged with
        // its class name, instead of starting an activity.
        val upsell = settings.childFragmentManager.findFragmentByTag(PremiumModal::class.java.name) as PremiumModal
        assertTrue(upsell.requireDialog().isShowing)
        assertEquals(activity.getString(R.string.smart_alerts), upsell.txtTitle.text.toString())
    }

    @Test
    fun setupSmartAlertsOpensTheSmartAlertsScreenForAPremiumUser() {
        // Must run before open(), so the screen reads a premium subscription.
        subscribeToPremium()
        val (activity, settings) = open()
        fingerTap(settings.requireView().findViewById<View>(R.id.left_behind_setup)!!)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SeparationAlertsActivity::class.java.name, started.component!!.className)
        // The flow extra picks which part of SeparationAlertsActivity opens.
        assertEquals("MANAGE_TILES", started.getStringExtra("EXTRA_FLOW"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a 360 x 640 window
    fun theSmartAlertPermissionsRowOpensThePermissionsForAPremiumUser() {
        subscribeToPremium()
        val (activity, settings) = open()
        // Nothing is granted on this phone: the row's warning shows.
        assertTrue(settings.permissionWarningIcon.isShown)
        fingerTap(settings.requireView().findViewById<View>(R.id.container_smart_alert_permissions)!!)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SeparationAlertsActivity::class.java.name, started.component!!.className)
        assertEquals("PERMISSIONS", started.getStringExtra("EXTRA_FLOW"))

        // The page: its bar's title and back, and a row per permission with its words (location is not
        // allowed); a tap on the location row opens the app's settings, and back leaves.
        val page = Robolectric.buildActivity(SeparationAlertsActivity::class.java, started).setup().get()
        idle()
        // The permissions page is found by its tag, and the bar checked is that fragment's own.
        val bar = (page.supportFragmentManager.findFragmentByTag(SmartAlertPermissionsFragment.TAG) as SmartAlertPermissionsFragment).actionBarView!!
        assertApart(bar.backChevron, bar.actionBarTitle)
        assertEquals(page.getString(R.string.smart_alerts), bar.actionBarTitle.text.toString())
        val rows = page.findViewById<ViewGroup>(R.id.smart_alert_permission_view_group)!!.children.toList()
        // The bar and every permission row must lie apart on the 360 x 640 window.
        assertApart(bar, *rows.toTypedArray())
        // single fails the test unless exactly one row has the location title.
        val location = rows.single { it.findViewById<TextView>(R.id.permission_title).text.toString() == page.getString(R.string.smart_alert_permission_location) }
        val status = location.findViewById<TextView>(R.id.permission_status)
        assertEquals(page.getString(R.string.smart_alert_permission_status_not_allowed), status.text.toString())
        assertApart(location.findViewById(R.id.permission_title), status)

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false) // the phone's settings screen is none of the app's
        fingerTap(location)
        // The location row sends the user to the system app-details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)
        fingerTap(bar.findViewById(R.id.chevron_container)!!)
        assertTrue(page.isFinishing)
    }

    /**
     * Premium annual, with no features, marked as not a trial-eligible or Protect user.
     */
    private fun subscribeToPremium() =
        (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).subscriptionManager.get()
            .updateSubscription(SubscriptionImpl(isPremium = true, paymentProvider = SubscriptionPaymentProvider.UNKNOWN,
                features = emptyList(), tier = SubscriptionTier.PREMIUM, period = SubscriptionPeriod.ANNUAL,
                isPremiumProtectUser = false, isTrialEligible = false))

    /**
     * Runs everything queued on the main looper, so clicks and fragment changes take effect before
     * checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
