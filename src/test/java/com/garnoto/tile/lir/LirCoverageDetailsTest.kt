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
import com.pelsaza.android.billing.FormattingPriceCurrency
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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

    /** The server's requests and answers are the class's: each test starts with none. */
    @Before
    fun clearTheServer() {
        LirServer.requests.clear()
        LirServer.answers.clear()
    }

    @Test
    fun theArchetypeScreensClaimOpensTheCoverageDetailsWhoseSubmitSubmitsTheClaim() {
        val coverage = """{"tile_uuid":"node-1","registration_timestamp":1,"last_modified_timestamp":1,""" +
            """"coverage_uuid":"cov-1","level":"PREMIUM_PROTECT_1000","brand":"Acme","category":"Bag"}"""
        val claim = """{"result_code":0,"result":{"claim_application_uuid":"claim-1"}}"""
        LirServer.answers["GET /api/v1/insurance/coverage/tile/node-1"] = """{"result_code":0,"result":[$coverage]}"""
        LirServer.answers["POST /api/v1/insurance/claim"] = claim
        LirServer.answers["PUT /api/v1/insurance/coverage/cov-1"] = """{"result_code":0,"result":$coverage}"""
        LirServer.answers["POST /api/v1/insurance/claim/claim-1/submit"] = claim
        LirServer.coverageStatus = "ATTENTION"
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)

        (currentScreen(lir) as LirArchetypeFragment).binding.lirArchetypeClaimButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)
        val details = currentScreen(lir) as LirCoverageDetailsFragment
        assertEquals("node-1", details.presenter.tileId)
        assertEquals(LirScreenId.ArchetypeScreen, details.presenter.sourceLirScreenId)
        val form = details.requireView()
        // The screen's set-up ran as it opened: the tier's max payout, and the form for a Tile.
        val maxPayout = FormattingPriceCurrency(graph.featureCatalogManager.get().getProtectReimbursementAmount(), "USD").formatPrice()
        assertEquals(lir.getString(R.string.lir_registration_max_payout, maxPayout),
            form.findViewById<TextView>(R.id.price_max)!!.text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.category_selector)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.submit)!!.visibility)

        form.findViewById<EditText>(R.id.brand_field)!!.setText("Acme")
        form.findViewById<EditText>(R.id.price_field)!!.setText("$1,250.50")
        form.findViewById<View>(R.id.submit)!!.performClick()
        awaitArriving(nav, R.id.lirEmailConfirmationFragment)

        assertEquals(
            listOf("GET /api/v1/insurance/coverage/tile/node-1", "POST /api/v1/insurance/claim",
                "PUT /api/v1/insurance/coverage/cov-1", "POST /api/v1/insurance/claim/claim-1/submit"),
            LirServer.requests.filter { it in LirServer.answers.keys }
        )
    }

    @Test
    fun aClaimTheServerRefusesLeavesTheFormWithTheErrorAndSubmitsNothing() {
        val coverage = """{"tile_uuid":"node-1","registration_timestamp":1,"last_modified_timestamp":1,""" +
            """"coverage_uuid":"cov-1","level":"PREMIUM_PROTECT_1000"}"""
        LirServer.answers["GET /api/v1/insurance/coverage/tile/node-1"] = """{"result_code":0,"result":[$coverage]}"""
        // No answer for POST insurance/claim: the server refuses the claim.
        val details = openTheCoverageDetails()
        val form = details.requireView()
        form.findViewById<EditText>(R.id.price_field)!!.setText("100")
        form.findViewById<View>(R.id.submit)!!.performClick()
        waitFor { LirServer.requests.contains("POST /api/v1/insurance/claim") && ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(details.getString(R.string.lir_error_no_network_body),
            dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString())
        assertEquals(View.GONE, form.findViewById<View>(R.id.loading_layout)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.submit)!!.visibility)
        assertFalse(LirServer.requests.any { it.startsWith("PUT /api/v1/insurance/coverage") || it.endsWith("/submit") })
    }

    @Test
    fun backFromAClaimOfTheArchetypeScreenAsksFirstAndYesGoesBack() {
        val details = openTheCoverageDetails()
        val nav = details.findNavController()
        details.requireView().findViewById<View>(R.id.chevron_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirArchetypeFragment, nav.currentDestination?.id)
    }

    /** The ATTENTION route's archetype screen, then its claim. */
    private fun openTheCoverageDetails(): LirCoverageDetailsFragment {
        LirServer.coverageStatus = "ATTENTION"
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirArchetypeFragment)
        (currentScreen(lir) as LirArchetypeFragment).binding.lirArchetypeClaimButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lirCoverageDetailsFragment, nav.currentDestination?.id)
        return currentScreen(lir) as LirCoverageDetailsFragment
    }


    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LirServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LirServer.stop()
    }
}
