package com.garnoto.tile.premium

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.android.billingclient.api.ProxyBillingActivity
import com.garnoto.tile.activities.SignedInBaseActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.apiserver.PlayBillingService
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.batteryoptin.AddressServiceRule
import com.garnoto.tile.batteryoptin.fillAndSave
import com.garnoto.tile.contacttheowner.ContactTheOwnerContactFragment
import com.garnoto.tile.auth.assertApart
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.premium.postpremium.PostPremiumActivity
import com.garnoto.tile.premium.protect.PurchaseRadioButton
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The post-premium steps (PostPremiumActivity, nav_post_premium) for a signed-in user: after a
 * purchase through the purchase screen and its welcome screen, and entered after an activation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class PostPremiumFlowTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    private fun navOf(steps: PostPremiumActivity): NavController =
        (steps.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun step(steps: PostPremiumActivity): Fragment =
        steps.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun arrive(steps: PostPremiumActivity, destination: Int): View {
        try {
            waitFor { (navOf(steps).currentDestination?.id == destination).takeIf { it } }
        } catch (e: IllegalStateException) {
            throw AssertionError("still at " + navOf(steps).currentDestination?.displayName + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e)
        }
        return step(steps).requireView()
    }

    /** Taps buy and ends the Play Store's purchase sheet that the billing flow opens. */
    private fun buy(purchase: PurchaseActivity) {
        waitFor { graph.billingManager.get().takeIf { it.getCurrencyCode() != null } }
        purchase.findViewById<View>(R.id.btn_purchase)!!.performClick()
        val sheet = waitFor { idle(); shadowOf(purchase).nextStartedActivity }
        val proxy = Robolectric.buildActivity(ProxyBillingActivity::class.java, sheet).setup().get()
        PlayBillingService.get().answerPurchaseSheet(proxy)
        idle()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    @Before
    fun enableClicks() {
        enableButterKnifeClicks()
    }

    @Test
    fun aPurchaseLeadsFromTheWelcomeScreenThroughTheStepsBackToWhereItBegan() {
        val email = "buyer@example.com"
        logIn(email, PASSWORD)
        // A signed-in screen opens the purchase screen for its result, as a smart-alert upsell does.
        val host = Robolectric.buildActivity(UpsellScreen::class.java).setup().get()
        graph.purchaseLauncher.get().launchPurchaseScreenWithProtect(host, "smart_alerts", "premium_row", host.smartAlertsResultLauncher)
        val opened = shadowOf(host).nextStartedActivity
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, opened).setup().get()

        // The Play Store's purchase sheet (the billing stand-in) unpaid: the buy brings no purchase.
        buy(purchase)
        assertTrue(api.server.storePurchasesOf(email).isEmpty())
        assertFalse(graph.subscriptionManager.get().isPremium())
        assertFalse(purchase.isFinishing)

        // Paid: the purchase goes to the API server and is acknowledged; the user's policies turn
        // premium, and the purchase screen closes with its result.
        PlayBillingService.get().setPaid(true)
        buy(purchase)
        val posted = waitFor { api.server.storePurchasesOf(email).singleOrNull() }
        assertEquals(PlayBillingService.get().purchases().single().getString("purchaseToken"), posted["purchase_token"])
        assertEquals("without_free_trial_annual_0", posted["store_product_id"])
        waitFor { PlayBillingService.get().purchases().single().getBoolean("acknowledged").takeIf { it } }
        waitFor { purchase.isFinishing.takeIf { it } }
        assertTrue(graph.subscriptionManager.get().isPremium())
        assertEquals(Activity.RESULT_OK, shadowOf(purchase).resultCode)
        shadowOf(host).receiveResult(opened, shadowOf(purchase).resultCode, shadowOf(purchase).resultIntent)
        val welcome = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        welcome.findViewById<View>(R.id.btn_welcome_to_premium_next)!!.performClick()
        assertTrue(welcome.isFinishing)
        val steps = Robolectric.buildActivity(PostPremiumActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        idle()

        // Start, then the smart-alert set-up (no tiles to set up), which offers the free battery's
        // shipping address after a purchase.
        val form = arrive(steps, R.id.shippingAddressOptInFragment)
        // The start step is off the back stack.
        assertFalse(navOf(steps).popBackStack(R.id.postPremiumStartFragment, false))
        fillAndSave(form, leaveOut = R.id.last_name_field)
        // The last name is missing: its error shows and nothing is sent.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.missing_last_name)!!.visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.missing_first_name)!!.visibility)
        assertNull(api.server.shippingAddressOf(email))
        assertEquals(R.id.shippingAddressOptInFragment, navOf(steps).currentDestination!!.id)

        fillAndSave(form)
        // Verified, then saved to the user's account.
        val contact = arrive(steps, R.id.contactTheOwnerContactFragment)
        assertEquals(View.GONE, form.findViewById<View>(R.id.missing_last_name)!!.visibility)
        val saved = org.json.JSONObject(api.server.shippingAddressOf(email)!!)
        assertEquals("Lovelace", saved.getString("last_name"))
        assertEquals("US", saved.getString("country_code"))
        assertEquals("CA", saved.getString("state_code"))

        // Contact-the-owner: skipped.
        val bar = contact.findViewById<DynamicActionBarView>(R.id.dynamic_action_bar)!!
        assertEquals(steps.getString(R.string.skip), bar.btnRightText.text.toString())
        bar.findViewById<View>(R.id.action_right_text)!!.performClick()
        val allSet = arrive(steps, R.id.postPremiumAllSetFragment)
        assertEquals(steps.getString(R.string.post_premium_all_set_address_added),
            allSet.findViewById<android.widget.TextView>(R.id.all_set_body)!!.text.toString())
        allSet.findViewById<View>(R.id.all_set_done_btn)!!.performClick()
        assertTrue(steps.isFinishing)
        assertNull(shadowOf(steps).nextStartedActivity)
        assertFalse(host.isFinishing)
    }

    @Test
    fun theMonthlyPlanTappedIsTheOneBought() {
        val email = "monthly@example.com"
        logIn(email, PASSWORD)
        val host = Robolectric.buildActivity(UpsellScreen::class.java).setup().get()
        graph.purchaseLauncher.get().launchPurchaseScreenWithProtect(host, "smart_alerts", "premium_row", host.smartAlertsResultLauncher)
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val monthly = waitFor { purchase.findViewById<PurchaseRadioButton>(R.id.monthly_radio_button_container)?.takeIf { it.isShown } }
        monthly.binding.radioButton.performClick()
        assertFalse(purchase.findViewById<PurchaseRadioButton>(R.id.annual_radio_button_container)!!.binding.radioButton.isChecked)
        PlayBillingService.get().setPaid(true)
        buy(purchase)
        assertEquals("without_free_trial_monthly_0", waitFor { api.server.storePurchasesOf(email).singleOrNull() }["store_product_id"])
    }

    @Test
    fun afterAnActivationTheStepsSaveTheTilesOwnerContact() {
        val email = "activator@example.com"
        val steps = stepsAfterActivating(email, ObjectBoxTile(id = "tile-1", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))

        // The smart-alert set-up has no tile to set up (tile-1 names no product) and goes on at
        // once; after an activation the shipping step is left out: the contact set-up is next.
        val contact = arrive(steps, R.id.contactTheOwnerContactFragment)
        assertEquals("tile-1", (step(steps) as ContactTheOwnerContactFragment).presenter.tileId)
        assertEquals(steps.getString(R.string.contact_owner_contact_body), contact.findViewById<TextView>(R.id.body)!!.text.toString())
        assertEquals(steps.getString(R.string.contact_owner_contact_phone_hit), contact.findViewById<EditText>(R.id.phone_field)!!.hint.toString())
        assertFalse(contact.findViewById<TextView>(R.id.missing_phone)!!.isShown)
        contact.type(R.id.phone_field, "555-0100")
        fingerTap(contact.findViewById<TextView>(R.id.save_cta_btn)!!.also { assertEquals(steps.getString(R.string.save), it.text.toString()) })
        arrive(steps, R.id.postPremiumAllSetFragment)
        assertEquals("555-0100", org.json.JSONObject(api.server.ownerContactOf(email, "tile-1")!!).getString("phone"))
        steps.onBackPressed()
        assertTrue(steps.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a 360 x 640 window
    fun afterAnActivationTheSmartAlertSetUpShowsItsTileApartFromTheHeaderAndNext() {
        // A wallet Tile with a product: smart alerts turn on for it by default, and the set-up lists it.
        val steps = stepsAfterActivating("wallet@example.com",
            ObjectBoxTile(id = "tile-w", name = "Wallet", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED, archetypeCode = "WALLET", productCode = "T1"))

        val setUp = arrive(steps, R.id.smartAlertSetUpFragment)
        val list = setUp.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tiles)!!
        val row = waitFor { list.getChildAt(0) }
        assertEquals("Wallet", row.findViewById<TextView>(R.id.title)!!.text.toString())
        val next = setUp.findViewById<View>(R.id.next_cta_btn)!!
        assertApart(setUp.findViewById(R.id.lir_progress_bar)!!, row, next)
        // No shipping address on the account: Next leads a premium user on to the contact set-up.
        fingerTap(next)
        arrive(steps, R.id.contactTheOwnerContactFragment)
    }

    /**
     * The post-premium steps after [tile] is activated, for [email]'s new account, made premium by a
     * purchase on the account (e.g. on another phone), which the app's policies give once it reads
     * them again, as it does when it comes to the foreground.
     */
    private fun stepsAfterActivating(email: String, tile: ObjectBoxTile): PostPremiumActivity {
        logIn(email, PASSWORD)
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(tile)
        waitFor { nodeCache.findNodeById(tile.id) }
        // The launcher as the purchase screen holds it, entered for the activated tile.
        val host = Robolectric.buildActivity(PurchaseActivity::class.java,
            android.content.Intent(TileApplication.instance, PurchaseActivity::class.java).putExtra("EXTRA_SCREEN", "WELCOME_TO_PREMIUM_SCREEN")
        ).setup().get()
        InsuranceRoutes.of(api.server).subscribe(email, "without_free_trial_annual_0", System.currentTimeMillis())
        graph.appPoliciesManager.get().fetchPolicies()
        waitFor { graph.subscriptionManager.get().isPremium().takeIf { it } }
        host.postPremiumLauncher.startPostPremiumFlow(host, EntryScreen.ACTIVATION, tile.id)
        return Robolectric.buildActivity(PostPremiumActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { idle() }
    }

    /** A signed-in screen of the app's, where a purchase begins. */
    class UpsellScreen : SignedInBaseActivity()

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val addressService = AddressServiceRule()
    }
}
