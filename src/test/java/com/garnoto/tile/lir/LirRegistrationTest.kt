package com.garnoto.tile.lir

import android.os.Looper
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.formatTimestamp
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The set-up's registration step (nav_lir lirRegistrationFragment): the set-up photo step's next
 * opens it for node-1, and its save registers the item's coverage, uploads the photo, submits the
 * coverage and shows when it starts; Done then leaves the flow. A field left empty shows its error
 * instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class, qualifiers = "w360dp-h640dp")
class LirRegistrationTest {

    @Test
    fun nextFromTheSetUpPhotoStepOpensTheRegistrationWhoseSaveRegistersTheCoverageAndShowsItsStart() {
        // The subscription's coverage begins 30 days after the purchase: in 3 days and an hour.
        val start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(1)
        offerCategory(api.server, "Bag")
        val email = premiumProtectUser(api.server, boughtAt = start - TimeUnit.DAYS.toMillis(30))
        val (lir, registration) = openTheRegistration()
        assertEquals("node-1", registration.presenter.tileId)
        assertEquals(LirRegistrationPresenter.FormFillMode.SET_UP, registration.presenter.formFillMode)
        val form = registration.requireView()
        // node-1 is no partner product: the item's category, brand and description are asked.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.brand_field)!!.visibility)
        fillTheForm(form, "$1,250.50")
        fingerTap(form.findViewById(R.id.save_cta_btn)!!)

        waitFor { registration.presenter.state == State.SUBMIT_COMPLETED }
        // The server keeps node-1's coverage with the item as the form took it, submitted and on.
        val coverage = insurance.coveragesOf(email).single()
        assertEquals("node-1", coverage["tile_uuid"])
        assertEquals("PREMIUM_PROTECT_1000", coverage["level"])
        assertEquals("Bag", coverage["category"])
        assertEquals("Acme", coverage["brand"])
        assertEquals("Backpack", coverage["description"])
        assertEquals(1250.5, coverage["estimated_price"])
        assertEquals(true, coverage["submitted"])
        assertEquals("ON", coverage["status"])
        // The photo went up with the coverage and is gone from the device.
        assertFalse(FileUtils.getPhotoFile(lir)!!.exists())
        assertEquals(
            "Coverage starts in 3 days, on " + formatTimestamp(start, "MMMM dd, yyyy"),
            form.findViewById<android.widget.TextView>(R.id.start_date)!!.text.toString()
        )
        assertEquals(View.GONE, form.findViewById<View>(R.id.save_cta_btn)!!.visibility)

        // Done, which replaces the close image once the coverage is in, leaves the flow.
        form.findViewById<View>(R.id.action_right_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lir.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    @Test
    fun aCoverageTheServerRefusesEndsTheSubmitWithTheErrorAndTheFormBack() {
        offerCategory(api.server, "Bag")
        val email = premiumProtectUser(api.server)
        val (_, registration) = openTheRegistration()
        val form = registration.requireView()
        // A price of 0: the server refuses the coverage.
        fillTheForm(form, "0")
        fingerTap(form.findViewById(R.id.save_cta_btn)!!)

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(insurance.coveragesOf(email).isEmpty())
        assertEquals(State.START_SUBMIT, registration.presenter.state)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.save_cta_btn)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.price_field)!!.visibility)
    }

    @Test
    fun saveWithThePriceLeftEmptyShowsThePriceErrorAndSendsNothing() {
        offerCategory(api.server, "Bag")
        val email = premiumProtectUser(api.server)
        val (_, registration) = openTheRegistration()
        val form = registration.requireView()
        fillTheForm(form, price = "")
        fingerTap(form.findViewById(R.id.save_cta_btn)!!)

        // The price's error in place of the max payout, the other fields' none; the form stays.
        assertTrue(form.findViewById<View>(R.id.price_selector_error)!!.isShown)
        assertFalse(form.findViewById<View>(R.id.price_max)!!.isShown)
        assertFalse(form.findViewById<View>(R.id.brand_selector_error)!!.isShown)
        assertFalse(form.findViewById<View>(R.id.category_selector_error)!!.isShown)
        assertTrue(form.findViewById<View>(R.id.price_field)!!.isShown)
        // Nothing went to the server.
        assertEquals(State.INIT, registration.presenter.state)
        assertTrue(insurance.coveragesOf(email).isEmpty())
    }

    @Test
    fun editingACoveredTilesDetailsFromReimburseMePutsThemIntoItsCoverageAndGoesBack() {
        offerCategory(api.server, "Bag")
        val email = premiumProtectUser(api.server)
        insurance.addCoverage(email, "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1250.5)
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val reimburseMe = currentScreen(lir) as LirReimburseMeFragment2
        val details = reimburseMe.requireView().findViewById<View>(R.id.coverage_detail)!!
        // Both answers in (coverage and, answered apart, the eligibility's status) before the screen is left:
        // the presenter keeps its view past onDestroyView, so a later status would reach a dropped view.
        waitFor { details.findViewById<android.widget.TextView>(R.id.brand_value)!!.text.isNotEmpty() &&
            reimburseMe.requireView().findViewById<android.widget.TextView>(R.id.coverage_status)!!.text.isNotEmpty() }
        details.findViewById<View>(R.id.edit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = reimburseMe.parentFragmentManager.findFragmentByTag("com.garnoto.tile.fragments.TileBottomSheetFragment")!!
        (sheet.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        awaitArriving(nav, R.id.lirRegistrationFragment)

        // The coverage's details fill the form.
        val registration = currentScreen(lir) as LirRegistrationFragment
        assertEquals(LirRegistrationPresenter.FormFillMode.EDIT_DETAILS, registration.presenter.formFillMode)
        val form = registration.requireView()
        assertEquals("Acme", form.findViewById<android.widget.EditText>(R.id.brand_field)!!.text.toString())
        assertEquals("Backpack", form.findViewById<android.widget.EditText>(R.id.description_field)!!.text.toString())
        form.findViewById<android.widget.EditText>(R.id.price_field)!!.setText("900")
        form.findViewById<View>(R.id.save_cta_btn)!!.performClick()

        awaitLeaving(nav, R.id.lirRegistrationFragment)
        // The server's coverage of node-1 takes the edit; no other is registered.
        val edited = insurance.coveragesOf(email).single()
        assertEquals("Acme", edited["brand"])
        assertEquals("Backpack", edited["description"])
        assertEquals(900.0, edited["estimated_price"])
        assertEquals(R.id.lirReimburseMeFragment2, nav.currentDestination?.id)
    }

    /** node-1's set-up from the welcome screen to the photo step, a photo taken, and next. */
    /** The form as the user fills it: the category picked from its list, brand, description and [price]. */
    private fun fillTheForm(form: View, price: String) {
        pickCategory(form, "Bag")
        form.findViewById<android.widget.EditText>(R.id.brand_field)!!.setText("Acme")
        form.findViewById<android.widget.EditText>(R.id.description_field)!!.setText("Backpack")
        form.findViewById<android.widget.EditText>(R.id.price_field)!!.setText(price)
    }

    private fun openTheRegistration(): Pair<LirActivity, LirRegistrationFragment> {
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirWelcomeFragment)
        currentScreen(lir).requireView().findViewById<View>(R.id.lir_welcome_set_up_button)!!.performClick()
        awaitArriving(nav, R.id.lirSetUpPhotoFragment)
        graph.nodeCache.get().saveUserTileToDb(
            ObjectBoxTile(id = "node-1", name = "Bag", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED)
        )
        val photo = currentScreen(lir) as LirSetUpPhotoFragment
        photo.imageFile = File(lir.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        photo.onImageReady()
        waitFor { photo.binding.lirSetUpPhotoNextButton.visibility == View.VISIBLE }

        photo.binding.lirSetUpPhotoNextButton.performClick()
        awaitArriving(nav, R.id.lirRegistrationFragment)
        return lir to currentScreen(lir) as LirRegistrationFragment
    }


    private val insurance get() = InsuranceRoutes.of(api.server)

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
