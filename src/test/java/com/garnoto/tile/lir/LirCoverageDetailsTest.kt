/*
 * Tests the lir flow's coverage details form against the class rule's server. Each test signs in a
 * Premium Protect user who owns node-1. It sets that node's PREMIUM_PROTECT_1000 coverage status
 * to ATTENTION, so the flow starts on the archetype screen, and taps that screen's claim button to
 * reach the form. The tests cover a full submit, a claim the server refuses, an empty price, and
 * the back chevron. They check both the screens and the claims and coverages the server recorded
 * through InsuranceRoutes.
 */
package com.garnoto.tile.lir

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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
import org.robolectric.shadows.ShadowDialog

/**
 * The claim's coverage details screen (nav_lir lirCoverageDetailsFragment): the archetype screen's
 * claim opens it for node-1; its submit finds the Tile's coverage, opens a claim for it, sends the
 * confirmed price into the coverage and submits the claim, then goes on to the e-mail confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirCoverageDetailsTest {

    @Test
    fun theArchetypeScreensClaimOpensTheCoverageDetailsWhoseSubmitSubmitsTheClaim() {
        val email = premiumProtectUser(api.server)
        // addCoverage returns the coverage's id, which is compared later with the claim's
        // coverage_uuid.
        val coverage = insurance.addCoverage(email, "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1000.0)
        // The ATTENTION status is what routes the flow's start to the archetype screen rather than
        // another destination.
        insurance.setCoverageStatus(email, "node-1", "PREMIUM_PROTECT_1000", "ATTENTION")
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)

        (currentScreen(lir) as LirArchetypeFragment).binding.lirArchetypeClaimButton.performClick()
        // The click navigates through posted work, so the main looper is idled before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)
        val details = currentScreen(lir) as LirCoverageDetailsFragment
        assertEquals("node-1", details.presenter.tileId)
        // The source id records which screen opened the form; the back test below relies on it to
        // return there.
        assertEquals(LirScreenId.ArchetypeScreen, details.presenter.sourceLirScreenId)
        val form = details.requireView()
        // The screen's set-up ran as it opened: the tier's max payout, and the form for a Tile.
        val maxPayout = FormattingPriceCurrency(graph.featureCatalogManager.get().getProtectReimbursementAmount(), "USD").formatPrice()
        assertEquals(lir.getString(R.string.lir_registration_max_payout, maxPayout),
            form.findViewById<TextView>(R.id.price_max)!!.text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.category_selector)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.submit)!!.visibility)

        form.findViewById<EditText>(R.id.brand_field)!!.setText("Acme")
        // The price is typed with a currency sign and a thousands separator. The estimated_price
        // the server ends up with, 1250.5, shows the screen parses "$1,250.50" to that number.
        form.findViewById<EditText>(R.id.price_field)!!.setText("$1,250.50")
        form.findViewById<View>(R.id.submit)!!.performClick()
        // Submit makes its server calls in turn: find the coverage, open a claim, update the
        // price, submit the claim. It reaches the e-mail confirmation only after all of them, so
        // the test polls.
        awaitArriving(nav, R.id.lirEmailConfirmationFragment)

        // The claim on node-1's coverage, submitted, with the confirmed price in the coverage.
        val claim = insurance.claimsOf(email).single()
        assertEquals(coverage, claim["coverage_uuid"])
        assertEquals("ELIGIBLE_IMMEDIATELY", claim["claim_eligibility"])
        assertEquals(true, claim["submitted"])
        // estimated_price moves from the 1000.0 given to addCoverage to the typed 1250.5.
        assertEquals(1250.5, insurance.coveragesOf(email).single()["estimated_price"])
    }

    @Test
    fun aClaimTheServerRefusesLeavesTheFormWithTheErrorAndSubmitsNothing() {
        val email = premiumProtectUser(api.server)
        // A claim on node-1's coverage is open already: the server refuses another.
        val coverage = insurance.addCoverage(email, "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1000.0)
        // An unsubmitted claim already exists on this coverage, so the server refuses the screen's
        // request to open another.
        insurance.openClaim(email, coverage)
        val details = openTheCoverageDetails(email)
        val form = details.requireView()
        form.findViewById<EditText>(R.id.price_field)!!.setText("100")
        form.findViewById<View>(R.id.submit)!!.performClick()
        // The dialog appears only once the failed request's result is posted to the main looper,
        // so the test polls for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(details.getString(R.string.lir_error_no_network_body),
            dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString())
        // After the refusal the loading overlay is hidden and submit is shown again. On the
        // server, the existing claim stays unsubmitted and the price stays at 1000.0.
        assertEquals(View.GONE, form.findViewById<View>(R.id.loading_layout)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.submit)!!.visibility)
        assertEquals(false, insurance.claimsOf(email).single()["submitted"])
        assertEquals(1000.0, insurance.coveragesOf(email).single()["estimated_price"])
    }

    @Test
    fun aSubmitWithAnEmptyPriceKeepsTheFormAndOpensNoClaim() {
        val email = premiumProtectUser(api.server)
        insurance.addCoverage(email, "node-1", "PREMIUM_PROTECT_1000", "Acme", "Backpack", 1000.0)
        val details = openTheCoverageDetails(email)
        val form = details.requireView()
        // With an empty price, the submit sends no request. A single idle is enough here because
        // nothing asynchronous is awaited.
        form.findViewById<EditText>(R.id.price_field)!!.setText("")
        form.findViewById<View>(R.id.submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirCoverageDetailsFragment, details.findNavController().currentDestination?.id)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.submit)!!.visibility)
        // The server holding no claim at all shows the screen stopped before the open-claim step.
        assertTrue(insurance.claimsOf(email).isEmpty())
    }

    @Test
    fun backFromAClaimOfTheArchetypeScreenAsksFirstAndYesGoesBack() {
        // No coverage is added here, since only back navigation is exercised.
        val details = openTheCoverageDetails(premiumProtectUser(api.server))
        val nav = details.findNavController()
        // The chevron is the form's back control. For a form opened from the archetype screen it
        // shows a dialog first, so the destination does not change until the dialog is answered.
        details.requireView().findViewById<View>(R.id.chevron_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        // The positive button confirms leaving, and the flow returns to the archetype screen it
        // came from.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirArchetypeFragment, nav.currentDestination?.id)
    }

    /** The ATTENTION route's archetype screen, then its claim. */
    private fun openTheCoverageDetails(email: String): LirCoverageDetailsFragment {
        // Callers that need a claim add the coverage before calling this. The status is set here
        // because the route it picks decides where the flow starts.
        insurance.setCoverageStatus(email, "node-1", "PREMIUM_PROTECT_1000", "ATTENTION")
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)
        (currentScreen(lir) as LirArchetypeFragment).binding.lirArchetypeClaimButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)
        return currentScreen(lir) as LirCoverageDetailsFragment
    }


    /**
     * Builds routes for the class rule's server at each use.
     */
    private val insurance get() = InsuranceRoutes.of(api.server)

    /**
     * One server serves all tests in the class. The static getter on the companion object is what
     * JUnit's class rule needs.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
