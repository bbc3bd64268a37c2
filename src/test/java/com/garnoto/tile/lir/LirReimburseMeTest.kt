package com.garnoto.tile.lir

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.pelsaza.android.billing.FormattingPriceCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The reimburse-me screen of a covered Tile (nav_lir lirReimburseMeFragment2), where the protect
 * start routes node-1's premium coverage: it shows the item's coverage and when reimbursement
 * starts; a claim already in progress shows as submitted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirReimburseMeTest {

    @Test
    fun aCoveredTileArrivesOnTheReimburseMeScreenWithItsCoverageAndReimbursementStartingNow() {
        coveredTile()
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val view = currentScreen(lir).requireView()
        // The coverage hides the loading view; the status comes with the eligibility, answered apart.
        waitFor { view.findViewById<View>(R.id.loading_layout)!!.visibility == View.GONE &&
            view.findViewById<TextView>(R.id.coverage_status)!!.text.isNotEmpty() }

        val coverage = view.findViewById<View>(R.id.coverage_detail)!!
        assertEquals("Acme", coverage.findViewById<TextView>(R.id.brand_value)!!.text.toString())
        assertEquals(FormattingPriceCurrency(currencyCode = "USD", price = 1250.5).formatPrice(),
            coverage.findViewById<TextView>(R.id.price_value)!!.text.toString())
        // No days left (bought 40 days ago): a Protect 1000 subscriber's annual coverage amount starts now.
        val amount = FormattingPriceCurrency(currencyCode = "USD",
            price = graph.featureCatalogManager.get().getProtectReimbursementAmount()).formatPrice()
        assertEquals(lir.getString(R.string.lir_reimbursement_annual_start_now, amount),
            view.findViewById<TextView>(R.id.coverage_status)!!.text.toString())
        // A Protect 1000 subscriber is offered no upgrade.
        assertEquals(View.GONE, view.findViewById<View>(R.id.upgrade)!!.visibility)
        assertTrue(coverage.findViewById<View>(R.id.submit)!!.isEnabled)
    }

    @Test
    fun reimburseMeGoesOnToTheClaimsArchetypeStepWithTheTilesCoverage() {
        val coverageUuid = coveredTile()
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val view = currentScreen(lir).requireView()
        val coverage = view.findViewById<View>(R.id.coverage_detail)!!
        // Both answers in (coverage and, answered apart, the eligibility's status) before the screen is left:
        // the presenter keeps its view past onDestroyView, so a later status would reach a dropped view.
        waitFor { coverage.findViewById<TextView>(R.id.brand_value)!!.text.isNotEmpty() &&
            view.findViewById<TextView>(R.id.coverage_status)!!.text.isNotEmpty() }

        coverage.findViewById<View>(R.id.submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirArchetypeFragment, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("node-1", args.getString("node_id"))
        assertEquals(LirScreenId.ReimburseMe, args.get("source"))
        assertEquals(coverageUuid, args.getParcelable<LirCoverageInfo>("coverageInfo")!!.coverageUuid)

        // Back from the archetype step returns to this Tile's reimburse-me screen (nav_lir
        // lirReimburseMeFragment, the same screen class).
        lir.onBackPressed()
        awaitArriving(nav, R.id.lirReimburseMeFragment)
        val again = currentScreen(lir).requireView().findViewById<View>(R.id.coverage_detail)!!
        waitFor { again.findViewById<TextView>(R.id.brand_value)!!.text.toString() == "Acme" }
    }

    @Test
    fun aTileWhoseClaimIsProcessingShowsItsCoverageAsSubmitted() {
        val email = premiumProtectUser(api.server)
        insurance.addCoverage(email, "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1250.5)
        // A claim on it is being processed.
        insurance.setCoverageStatus(email, "node-1", "PREMIUM_PROTECT_1000", "PROCESSING")
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val view = currentScreen(lir).requireView()
        val coverage = view.findViewById<View>(R.id.coverage_detail)!!
        waitFor { !coverage.findViewById<View>(R.id.submit)!!.isEnabled }

        assertEquals(LirScreenId.ClaimProcessing, (currentScreen(lir) as LirReimburseMeFragment2).presenter.source)
        assertEquals("Acme", coverage.findViewById<TextView>(R.id.brand_value)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.coverage_status)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.coverage_detail_submit)!!.visibility)
        assertEquals(View.INVISIBLE, coverage.findViewById<View>(R.id.edit)!!.visibility)
    }

    @Test
    fun editingANonPartnerTilesCoverageOffersANewPhotoWhichOpensTheSetUpPhotoStep() {
        coveredTile()
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val screen = currentScreen(lir) as LirReimburseMeFragment2
        val coverage = screen.requireView().findViewById<View>(R.id.coverage_detail)!!
        waitFor { coverage.findViewById<TextView>(R.id.brand_value)!!.text.isNotEmpty() &&
            screen.requireView().findViewById<TextView>(R.id.coverage_status)!!.text.isNotEmpty() }

        coverage.findViewById<View>(R.id.edit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.parentFragmentManager.findFragmentByTag("com.garnoto.tile.fragments.TileBottomSheetFragment")!!
        val options = (sheet.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) as TextView } }
        // node-1 is no partner product: its photo can be taken again.
        assertEquals(listOf(R.string.lir_reimbursement_column_edit_details, R.string.lir_set_up_use_take_photo, R.string.cancel).map { lir.getString(it) },
            options.map { it.text.toString() })
        options[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirSetUpPhotoFragment, nav.currentDestination?.id)
        assertEquals("node-1", nav.currentBackStackEntry!!.arguments!!.getString("node_id"))
        assertEquals(LirScreenId.ReimburseMe, nav.currentBackStackEntry!!.arguments!!.get("source"))
    }

    @Test
    fun backFromTheReimburseMeScreenOfATileWhoseCoverageIsNotListedLeavesTheFlow() {
        // node-1's premium status is on, but the server lists no coverage of it.
        insurance.setCoverageStatus(premiumProtectUser(api.server), "node-1", "PREMIUM_PROTECT_1000", "ON")
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirReimburseMeFragment2)
        val view = currentScreen(lir).requireView()
        waitFor { view.findViewById<TextView>(R.id.coverage_status)!!.text.isNotEmpty() }

        lir.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(lir.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    /** node-1's coverage set up earlier, which is on; its uuid. */
    private fun coveredTile(): String =
        insurance.addCoverage(premiumProtectUser(api.server), "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1250.5)

    private val insurance get() = InsuranceRoutes.of(api.server)

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
