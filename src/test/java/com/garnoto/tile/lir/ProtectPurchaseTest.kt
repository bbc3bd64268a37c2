/*
 * Drives one Robolectric run of the whole Protect journey for a single Tile: server toggles and a
 * logged-in account, the purchase screen opened from a Tile's row, the Protect plan bought through
 * the legal step and the billing sheet, the Tile's coverage set up in LirActivity, and the
 * post-premium steps up to the contact step. Each activity is built from the intent the one before
 * it started, read through shadowOf(...).nextStartedActivity, so the steps must run in this order.
 * The API server's records for the one account are what most assertions read back.
 */
package com.garnoto.tile.lir

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.billingclient.api.ProxyBillingActivity
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.apiserver.PlayBillingService
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor as waitForValue
import com.garnoto.tile.batteryoptin.AddressServiceRule
import com.garnoto.tile.batteryoptin.fillAndSave
import com.garnoto.tile.premium.PostPremiumFlowTest
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.premium.postpremium.PostPremiumActivity
import com.garnoto.tile.premium.protect.PurchaseRadioButton
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Premium Protect bought on the purchase screen that a Tile's Protect row opens, with the server's
 * toggles (coverage on, the Protect plan chosen first); the Tile's coverage set up after the
 * purchase, and its hand-over to the post-premium steps, whose contact step is for that Tile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, qualifiers = "h1200dp")
class ProtectPurchaseTest {

    /**
     * Reads the NavController of an activity's nav_host_fragment; the cast throws if that fragment
     * is missing or is not a NavHostFragment, which fails the test at that screen.
     */
    private fun navOf(host: androidx.fragment.app.FragmentActivity): NavController =
        (host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Calls awaitArriving for the given destination, then returns the view of the nav host's
     * primary navigation fragment; each !! and requireView throws, failing the test, if the host,
     * the fragment or its view is absent.
     */
    private fun stepView(steps: PostPremiumActivity, destination: Int): View {
        awaitArriving(navOf(steps), destination)
        // The nav host's child manager marks the fragment of the current destination as primary,
        // so the view returned belongs to the step just reached.
        return steps.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun aProtectPurchaseThenTheTilesCoverageLeadToTheContactStepThatSavesAPhoneForTheTile() {
        // The same email keys the server's tiles, store purchases, coverages and owner contacts
        // that the assertions look up.
        val email = "protect-buyer@example.com"
        api.server.setFeatureToggle("lir_android", mapOf("enable" to true))
        api.server.setFeatureToggle("subscription_android", mapOf("enable" to true, "select_premium_protect_purchase_by_default" to true))
        // node-1 is the id that every later launch, coverage check and contact lookup uses; Bag is
        // both the Tile's name and the category offerCategory offers.
        api.server.addTile(email, "node-1", "Bag")
        offerCategory(api.server, "Bag")
        logIn(email, PASSWORD)
        graph.appPoliciesManager.get().fetchPolicies()
        // The launches below start only after the LIR manager reports the feature enabled.
        waitFor { graph.lirManager.get().isLirFeatureEnabled() }

        // The Tile's Protect row: no Protect yet, so the purchase screen opens on the Protect plan.
        val caller = Robolectric.buildActivity(PostPremiumFlowTest.UpsellScreen::class.java).setup().get()
        // The launch is made from a plain activity so that the intent it starts can be read back
        // from that activity's shadow on the next line.
        graph.lirLauncher.get().launch(caller, "node-1", caller.smartAlertsResultLauncher, StartFlow.PremiumProtect)
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // waitForValue gives back a non-null value, since its results are used without null
        // checks; takeIf turns a present but hidden radio button into null, so this waits until
        // the Protect option is shown.
        waitForValue { purchase.findViewById<PurchaseRadioButton>(R.id.protect_radio_button_container)?.takeIf { it.isShown } }
        waitForValue { graph.billingManager.get().getCurrencyCode() }

        // Buy, the Protect plan's terms, then the Play Store's sheet (the billing stand-in) paid.
        PlayBillingService.get().setPaid(true)
        fingerTap(purchase.findViewById<View>(R.id.btn_purchase)!!)
        // The legal step is the fragment tagged PremiumLegalFragment. Its agree button shares the
        // id btn_purchase with the screen's own button, so the lookup is made inside the legal
        // view.
        val legal = waitForValue { purchase.supportFragmentManager.findFragmentByTag("PremiumLegalFragment")?.view }
        // width > 0 waits until the agree button has been laid out before it is tapped.
        val agree = waitForValue { legal.findViewById<TextView>(R.id.btn_purchase)?.takeIf { it.width > 0 } }
        assertEquals(purchase.getString(R.string.agree), agree.text.toString())
        fingerTap(agree)
        // Agreeing starts the billing activity; the ProxyBillingActivity built from that intent is
        // handed to answerPurchaseSheet.
        val sheet = waitForValue { shadowOf(purchase).nextStartedActivity }
        PlayBillingService.get().answerPurchaseSheet(Robolectric.buildActivity(ProxyBillingActivity::class.java, sheet).setup().get())
        // singleOrNull is null for zero or several purchases, so the wait lasts until exactly one
        // is recorded; its product id must contain premium_protect.
        assertTrue(waitForValue { api.server.storePurchasesOf(email).singleOrNull() }["store_product_id"]!!.contains("premium_protect"))
        // The result code and subscription state are read only after the purchase screen has
        // finished itself.
        waitFor { purchase.isFinishing }
        assertTrue(graph.subscriptionManager.get().isPremiumProtectUser())
        assertEquals(101, shadowOf(purchase).resultCode)
        assertTrue(graph.lirManager.get().isPremiumProtectAvailable())

        // The coverage set-up after the purchase: the Tile's photo and its item registered.
        graph.nodeCache.get().saveUserTileToDb(ObjectBoxTile(id = "node-1", name = "Bag", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
        // This launch starts the post-purchase Protect flow, passing the flow before the Tile id.
        graph.lirLauncher.get().launch(caller, StartFlow.PostPurchasePremiumProtect, "node-1", true)
        val lir = Robolectric.buildActivity(LirActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        awaitArriving(navOf(lir), R.id.lirWelcomeFragment)
        currentScreen(lir).requireView().findViewById<View>(R.id.lir_welcome_set_up_button)!!.performClick()
        awaitArriving(navOf(lir), R.id.lirSetUpPhotoFragment)
        val photo = currentScreen(lir) as LirSetUpPhotoFragment
        // The picked image is a 64-byte file holding bytes 0 to 63 in the activity's cache. It is
        // written before onImageReady, so the fragment has a real file to read.
        photo.imageFile = File(lir.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        photo.onImageReady()
        // The next button is tapped only once it has turned visible.
        waitFor { photo.binding.lirSetUpPhotoNextButton.visibility == View.VISIBLE }
        photo.binding.lirSetUpPhotoNextButton.performClick()
        awaitArriving(navOf(lir), R.id.lirRegistrationFragment)
        val registration = currentScreen(lir) as LirRegistrationFragment
        val form = registration.requireView()
        // Bag is the category that offerCategory put on the server at the start.
        pickCategory(form, "Bag")
        form.findViewById<EditText>(R.id.brand_field)!!.setText("Acme")
        form.findViewById<EditText>(R.id.description_field)!!.setText("Backpack")
        form.findViewById<EditText>(R.id.price_field)!!.setText("300")
        form.findViewById<View>(R.id.save_cta_btn)!!.performClick()
        // The server check follows only once the presenter has reached SUBMIT_COMPLETED.
        waitFor { registration.presenter.state == State.SUBMIT_COMPLETED }
        // single() fails unless the account has exactly one coverage, and that coverage must name
        // node-1.
        assertEquals("node-1", InsuranceRoutes.of(api.server).coveragesOf(email).single()["tile_uuid"])

        // Leaving the set-up (back, then its dialog's cancel set-up) hands the Tile on.
        lir.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Lets the cancel's queued work run before isFinishing is checked.
        idle()
        assertTrue(lir.isFinishing)
        // Leaving set-up starts PostPremiumActivity; it is built from the intent the LIR activity
        // started.
        val steps = Robolectric.buildActivity(PostPremiumActivity::class.java, shadowOf(lir).nextStartedActivity).setup().get()
        idle()

        // The smart-alert set-up has nothing to set up; the shipping address after a purchase; then
        // the contact step, for node-1.
        fillAndSave(stepView(steps, R.id.shippingAddressOptInFragment))
        val contact = stepView(steps, R.id.contactTheOwnerContactFragment)
        contact.findViewById<EditText>(R.id.phone_field)!!.setText("555-0142")
        fingerTap(contact.findViewById<View>(R.id.save_cta_btn)!!)
        awaitArriving(navOf(steps), R.id.postPremiumAllSetFragment)
        // The stored owner contact for this email and node-1 is JSON text; its phone must equal
        // the number typed, which ties the contact step to this Tile.
        assertEquals("555-0142", org.json.JSONObject(api.server.ownerContactOf(email, "node-1")!!).getString("phone"))
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()

        @get:ClassRule
        @JvmStatic
        val addressService = AddressServiceRule()
    }
}
