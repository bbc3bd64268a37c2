package com.garnoto.tile.lir

import android.os.Looper
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.pelsaza.utils.common.FileUtils
import com.pelsaza.utils.kotlin.formatTimestamp
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
 * coverage and shows when it starts; Done then leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirRegistrationTest {

    @Test
    fun nextFromTheSetUpPhotoStepOpensTheRegistrationWhoseSaveRegistersTheCoverageAndShowsItsStart() {
        val start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3) + TimeUnit.HOURS.toMillis(1)
        val coverage = """{"tile_uuid":"node-1","registration_timestamp":1,"last_modified_timestamp":1,""" +
            """"coverage_uuid":"cov-1","level":"PREMIUM_PROTECT_1000","brand":"Acme","category":"Bag"}"""
        LirServer.answers["POST /api/v1/insurance/coverage"] = """{"result_code":0,"result":$coverage}"""
        LirServer.answers["PUT /api/v1/tiles/node-1/attributes"] = """{"result_code":0,"result":{"tile_uuid":"node-1",""" +
            """"name":"Bag","owner_user_uuid":"me","tile_type":"TILE","archetype":"BAG","product":"","metadata":{},""" +
            """"visible":true,"status":"ACTIVATED","is_lost":false,"parents":[""]}}"""
        LirServer.answers["GET /api/v1/insurance/coverage/tile/node-1"] = """{"result_code":0,"result":[$coverage]}"""
        LirServer.answers["POST /api/v1/insurance/coverage/cov-1/submit"] = """{"result_code":0,"result":$coverage}"""
        LirServer.answers["GET /api/v1/insurance/coverage/eligibility"] =
            """{"result_code":0,"result":[{"eligibility":true,"date":$start,"level":"PREMIUM_PROTECT_1000"}]}"""
        val (lir, registration) = openTheRegistration()
        assertEquals("node-1", registration.presenter.tileId)
        assertEquals(LirRegistrationPresenter.FormFillMode.SET_UP, registration.presenter.formFillMode)
        val form = registration.requireView()
        // node-1 is no partner product: the item's category, brand and description are asked.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.brand_field)!!.visibility)
        form.findViewById<android.widget.EditText>(R.id.brand_field)!!.setText("Acme")
        form.findViewById<android.widget.EditText>(R.id.description_field)!!.setText("Backpack")
        form.findViewById<android.widget.EditText>(R.id.price_field)!!.setText("$1,250.50")
        form.findViewById<View>(R.id.save_cta_btn)!!.performClick()

        waitFor { registration.presenter.state == State.SUBMIT_COMPLETED }
        assertEquals(
            listOf("POST /api/v1/insurance/coverage", "PUT /api/v1/tiles/node-1/attributes",
                "GET /api/v1/insurance/coverage/tile/node-1", "POST /api/v1/insurance/coverage/cov-1/submit",
                "GET /api/v1/insurance/coverage/eligibility"),
            LirServer.requests.filter { it in LirServer.answers.keys }
        )
        // The item as the form took it.
        val item = org.json.JSONObject(LirServer.bodies["POST /api/v1/insurance/coverage"]!!)
        assertEquals("node-1", item.getString("tile_uuid"))
        assertEquals("Acme", item.getString("brand"))
        assertEquals("Backpack", item.getString("description"))
        assertEquals(1250.5, item.getDouble("estimated_price"), 0.0)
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
        val (_, registration) = openTheRegistration()
        val form = registration.requireView()
        form.findViewById<android.widget.EditText>(R.id.price_field)!!.setText("20")
        form.findViewById<View>(R.id.save_cta_btn)!!.performClick()

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("POST /api/v1/insurance/coverage" in LirServer.requests)
        assertFalse(LirServer.requests.any { it.endsWith("/submit") })
        assertEquals(State.START_SUBMIT, registration.presenter.state)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.save_cta_btn)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.price_field)!!.visibility)
    }

    @Test
    fun editingACoveredTilesDetailsFromReimburseMePutsThemIntoItsCoverageAndGoesBack() {
        val coverage = """{"tile_uuid":"node-1","registration_timestamp":1,"last_modified_timestamp":1,""" +
            """"coverage_uuid":"cov-1","level":"PREMIUM_PROTECT_1000","brand":"Acme","description":"Backpack",""" +
            """"category":"Bag","estimated_price":1250.5,"estimated_price_currency":"USD"}"""
        LirServer.answers["GET /api/v1/insurance/coverage/tile/node-1"] = """{"result_code":0,"result":[$coverage]}"""
        LirServer.answers["GET /api/v1/insurance/coverage/eligibility"] =
            """{"result_code":0,"result":[{"eligibility":true,"date":1,"no_of_days_left":0,"level":"PREMIUM_PROTECT_1000"}]}"""
        LirServer.answers["PUT /api/v1/insurance/coverage/cov-1"] = """{"result_code":0,"result":$coverage}"""
        LirServer.coverageStatus = "ON"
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
        assertTrue("PUT /api/v1/insurance/coverage/cov-1" in LirServer.requests)
        val edit = org.json.JSONObject(LirServer.bodies["PUT /api/v1/insurance/coverage/cov-1"]!!)
        assertEquals("Acme", edit.getString("brand"))
        assertEquals("Backpack", edit.getString("description"))
        assertEquals(900.0, edit.getDouble("estimated_price"), 0.0)
        assertFalse(LirServer.requests.any { it.endsWith("/submit") })
        assertEquals(R.id.lirReimburseMeFragment2, nav.currentDestination?.id)
    }

    @After
    fun clearTheServer() {
        LirServer.coverageStatus = null
        LirServer.answers.clear()
        LirServer.requests.clear()
    }

    /** node-1's set-up from the welcome screen to the photo step, a photo taken, and next. */
    private fun openTheRegistration(): Pair<LirActivity, LirRegistrationFragment> {
        LirServer.coverageStatus = "SETUP"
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


    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LirServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = LirServer.stop()
    }
}
