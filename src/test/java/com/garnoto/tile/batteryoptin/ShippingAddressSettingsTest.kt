package com.garnoto.tile.batteryoptin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.fragments.SettingsFragment
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Settings → Manage account → Shipping address (nav_settings shippingAddressOptInFragment), shown
 * to a premium user: the address form, its required fields, the address service's check (a
 * refused address stays unsaved), and the save through ShippingAddressOptInManager to the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ShippingAddressSettingsTest {

    /**
     * A getter, so each use reads the component of the application that the running test has.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Before
    fun enableClicks() {
        enableButterKnifeClicks()
    }

    /**
     * Navigation replaces the NavHostFragment's primary child, so callers ask again after each
     * idle instead of keeping the result.
     */
    private fun shown(settings: SettingsActivity): Fragment? =
        (settings.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The clickable node of the compose screen under [view] whose merged text is [text]. */
    private fun clickable(view: View, text: String): SemanticsNode? {
        // Breadth-first over the views: each level holds the children of every ViewGroup in the
        // level before, and the sequence ends when a level is empty. The first ViewRootForTest
        // found is the Compose owner; if none is attached yet the result is null, which the
        // waitFor at the row lookup retries.
        val root = generateSequence(listOf(view)) { views -> views.flatMap { v -> (0 until ((v as? ViewGroup)?.childCount ?: 0)).map { (v as ViewGroup).getChildAt(it) } }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().firstOrNull() ?: return null
        // Level by level over the semantics nodes, the first node that has an OnClick action and
        // an entry in its Text list equal to text; other nodes with the same text but no click
        // action are passed over.
        return generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
            .flatten().firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
    }

    @Test
    @Config(qualifiers = "h1200dp") // the account screen's list shows every row
    fun theShippingAddressRowOpensTheFormWhoseSaveKeepsTheAddressOnTheAccount() {
        val email = "settings-address@example.com"
        logIn(email, "Secret-Pass1")
        // A premium user: a purchase on the account (e.g. on another phone), which the app's
        // policies give once it reads them again, as it does when it comes to the foreground.
        InsuranceRoutes.of(api.server).subscribe(email, "without_free_trial_annual_0", System.currentTimeMillis())
        graph.appPoliciesManager.get().fetchPolicies()
        // takeIf turns false into null, so waitFor keeps polling until the refetched policies make
        // the user premium.
        waitFor { graph.subscriptionManager.get().isPremium().takeIf { it } }
        val settings = Robolectric.buildActivity(
            SettingsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        ).setup().get()
        idle()
        (shown(settings) as SettingsFragment).requireView().findViewById<View>(R.id.txt_manage_account)!!.performClick()
        idle()
        // The cast fails the test if the manage-account click has not navigated by the time the
        // looper is idle.
        val account = shown(settings) as ManageAccountFragment
        // Waits until the Compose screen has composed the row.
        val row = waitFor { clickable(account.requireView(), settings.getString(R.string.shipping_address)) }
        // Runs the row's click action directly, as a tap would.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // The same form view serves all three saves, because a refused save leaves the form shown.
        val form = (shown(settings) as ShippingAddressOptInFragment).requireView()
        // With leaveOut set, the helper types an empty string into the city field and fills the
        // rest.
        fillAndSave(form, leaveOut = R.id.city_field)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.missing_city)!!.visibility)
        assertEquals(settings.getString(R.string.shipping_address_missing_fields),
            form.findViewById<android.widget.TextView>(R.id.error_message)!!.text.toString())
        assertNull(api.server.shippingAddressOf(email))

        // A ZIP code out of the country's form: the address service refuses the address, and the
        // form says so and keeps it unsaved.
        fillAndSave(form, postalCode = "9410")
        // The country and state pickers are MaterialDialogs too, so the wait matches on a showing
        // dialog with the failure title, not just on the latest dialog.
        val notVerified = waitFor {
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { dialog ->
                dialog.isShowing && dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)?.text?.toString() ==
                    settings.getString(R.string.shipping_address_verification_fail_dialog_title)
            }
        }
        // single() also proves that the save without a city never reached the address service, and
        // this one check is the refused ZIP.
        assertFalse(addressService.server.checks().single().verified)
        assertNull(api.server.shippingAddressOf(email))
        // The negative button closes the dialog and leaves the form in place for the next fill.
        notVerified.getActionButton(WhichButton.NEGATIVE).performClick()
        idle()

        // The defaults give a full address with the ZIP 94107.
        fillAndSave(form)
        // Saved, the form goes back to the account screen.
        waitFor { (shown(settings) as? ManageAccountFragment) }
        // The !! fails the test if the API server stores no address for the account. The keys
        // checked below are the server's names for the fields.
        val saved = JSONObject(api.server.shippingAddressOf(email)!!)
        assertEquals("Ada", saved.getString("first_name"))
        assertEquals("Springfield", saved.getString("city"))
        assertEquals("94107", saved.getString("zip_code"))
        // last() is the check made for this save, after the refused one.
        assertTrue(addressService.server.checks().last().verified)
    }

    /**
     * Each rule starts its server once for the class and sets the app's setting to that server's
     * address.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val addressService = AddressServiceRule()
    }
}
