package com.garnoto.tile.lir

import android.app.Activity
import android.os.Looper
import android.text.format.DateUtils
import android.widget.TextView
import android.view.View
import androidx.navigation.NavController
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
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
 * The basic flow (StartFlow.Basic) from the lir entry: node-1's basic coverage status routes the
 * basic start; the API stand-in answers the screens' requests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirBasicFlowTest {

    @Test
    fun anImmediatelyEligibleClaimOfTheBasicReimburseMeScreenIsConfirmedByEmailWhoseDoneLeavesTheFlow() {
        val email = premiumProtectUser(api.server)
        // The basic reimbursement's terms accepted: a claim on node-1's basic coverage is eligible at once.
        insurance.acceptTerms(email, "BASE")
        val (lir, nav) = claimOnTheBasicReimburseMeScreen(email)

        awaitArriving(nav, R.id.lirEmailConfirmationFragment)
        val claim = insurance.claimsOf(email).single()
        assertEquals("node-1", claim["tile_uuid"])
        assertEquals(insurance.coveragesOf(email).single()["coverage_uuid"], claim["coverage_uuid"])
        assertEquals("ELIGIBLE_IMMEDIATELY", claim["claim_eligibility"])
        val confirmation = currentScreen(lir).requireView()
        assertEquals(lir.getString(R.string.lir_email_confirmation_message, email),
            confirmation.findViewById<TextView>(R.id.lir_email_confirmation_message)!!.text.toString())

        confirmation.findViewById<View>(R.id.lir_email_confirmation_done_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lir.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    /** The reimburse-me presenter's rule: an ineligible claim (the basic terms never accepted) goes to the cancelled screen. */
    @Test
    fun anIneligibleClaimOfTheBasicReimburseMeScreenGoesToTheCancelledScreen() {
        val email = premiumProtectUser(api.server)
        val (_, nav) = claimOnTheBasicReimburseMeScreen(email)
        awaitArriving(nav, R.id.lirCancelledFragment)
        assertEquals("INELIGIBLE", insurance.claimsOf(email).single()["claim_eligibility"])
    }

    /** Node-1 with basic coverage ON (set up earlier): its reimburse-me screen, and its claim. */
    private fun claimOnTheBasicReimburseMeScreen(email: String): Pair<LirActivity, NavController> {
        insurance.addCoverage(email, "node-1", "BASE", "Acme", "Backpack", 120.0)

        val (lir, nav) = startTheFlow(StartFlow.Basic)
        awaitArriving(nav, R.id.lirBasicReimburseMeFragment)
        // The progress ends with node-1's basic coverage status, which comes after its coverage.
        val screen = (currentScreen(lir) as LirBasicReimburseMeFragment).binding
        waitFor { screen.loadingLayout.visibility == View.GONE }
        assertTrue(screen.reimburseMeButton.isEnabled)
        screen.reimburseMeButton.performClick()
        return lir to nav
    }

    /** The basic start's rule: without basic coverage, a Tile activated over 30 days ago can no longer register. */
    @Test
    fun aTileActivatedFortyDaysAgoWithoutBasicCoverageGetsTheNotAvailableScreenForItsDays() {
        // node-1 has no basic coverage: the server's basic status for it is OFF.
        premiumProtectUser(api.server)
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "node-1", name = "Keys", nodeType = Node.NodeType.TILE,
            status = Node.Status.ACTIVATED, activationTimestamp = System.currentTimeMillis() - 40 * DateUtils.DAY_IN_MILLIS))
        // The sign-in's node-1 (activated at the account's start) is in the cache already; the cache takes the stored one on a worker thread.
        waitFor { nodeCache.findNodeById("node-1")?.let { System.currentTimeMillis() - it.activationTimestamp > 39 * DateUtils.DAY_IN_MILLIS } == true }

        val (lir, nav) = startTheFlow(StartFlow.Basic)
        awaitArriving(nav, R.id.lirInEligibleRegistrationFragment)
        // The activation day counts as day 1.
        assertEquals(41, (currentScreen(lir) as LirInEligibleRegistrationFragment).days)
    }

    private val insurance get() = InsuranceRoutes.of(api.server)

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
