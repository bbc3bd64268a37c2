package com.garnoto.tile.lir

import android.app.Activity
import android.os.Looper
import android.text.format.DateUtils
import android.widget.TextView
import android.view.View
import androidx.navigation.NavController
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The basic flow (StartFlow.Basic) from the lir entry: node-1's basic coverage status routes the
 * basic start, the in-test server answers the screens' requests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirBasicFlowTest {

    @After
    fun noCoverage() {
        LirServer.coverageStatus = null
        LirServer.coverageLevel = "PREMIUM_PROTECT_1000"
        LirServer.answers.clear()
    }

    @Test
    fun anImmediatelyEligibleClaimOfTheBasicReimburseMeScreenIsConfirmedByEmailWhoseDoneLeavesTheFlow() {
        graph.persistenceManagerProvider.get().email = "owner@example.com"
        val (lir, nav) = claimOnTheBasicReimburseMeScreen("ELIGIBLE_IMMEDIATELY")

        awaitArriving(nav, R.id.lirEmailConfirmationFragment)
        assertTrue("POST /api/v1/insurance/claim" in LirServer.requests)
        val confirmation = currentScreen(lir).requireView()
        assertEquals(lir.getString(R.string.lir_email_confirmation_message, "owner@example.com"),
            confirmation.findViewById<TextView>(R.id.lir_email_confirmation_message)!!.text.toString())

        confirmation.findViewById<View>(R.id.lir_email_confirmation_done_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lir.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    /** The reimburse-me presenter's rule: an ineligible claim goes to the cancelled screen. */
    @Test
    fun anIneligibleClaimOfTheBasicReimburseMeScreenGoesToTheCancelledScreen() {
        val (_, nav) = claimOnTheBasicReimburseMeScreen("INELIGIBLE")
        awaitArriving(nav, R.id.lirCancelledFragment)
    }

    /** Node-1 with basic coverage ON: its reimburse-me screen, whose claim the server answers with [eligibility]. */
    private fun claimOnTheBasicReimburseMeScreen(eligibility: String): Pair<LirActivity, NavController> {
        LirServer.coverageStatus = "ON"
        LirServer.coverageLevel = "BASE"
        LirServer.answers["GET /api/v1/insurance/coverage/eligibility"] = RESPONSE.format(
            "[{\"eligibility\":true,\"date\":1700000000000,\"level\":\"BASE\"}]")
        LirServer.answers["GET /api/v1/insurance/coverage/tile/node-1"] = RESPONSE.format(
            "[{\"tile_uuid\":\"node-1\",\"registration_timestamp\":1,\"last_modified_timestamp\":1,\"coverage_uuid\":\"coverage-1\",\"level\":\"BASE\"}]")
        LirServer.answers["POST /api/v1/insurance/claim"] = RESPONSE.format(
            "{\"claim_eligibility\":\"$eligibility\",\"claim_application_uuid\":\"claim-1\",\"coverage_uuid\":\"coverage-1\"}")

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
        LirServer.coverageStatus = "OFF"
        LirServer.coverageLevel = "BASE"
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "node-1", name = "Keys", nodeType = Node.NodeType.TILE,
            status = Node.Status.ACTIVATED, activationTimestamp = System.currentTimeMillis() - 40 * DateUtils.DAY_IN_MILLIS))
        waitFor { nodeCache.findNodeById("node-1") != null }

        val (lir, nav) = startTheFlow(StartFlow.Basic)
        awaitArriving(nav, R.id.lirInEligibleRegistrationFragment)
        // The activation day counts as day 1.
        assertEquals(41, (currentScreen(lir) as LirInEligibleRegistrationFragment).days)
    }

    companion object {
        private const val RESPONSE = "{\"version\":1,\"revision\":1,\"timestamp_ms\":0,\"result_code\":0,\"result\":%s}"

        @BeforeClass
        @JvmStatic
        fun startServer() = LirServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LirServer.stop()
    }
}
