package com.garnoto.tile.lir

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.apiserver.InsuranceRoutes
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.fingerTap
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.premium.PurchaseActivity
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The graph's LirLauncher as a details screen calls it with its result launcher: where Premium
 * Protect is not available (the lir flag is off by default) the user goes to the purchase screen
 * with the protect option; where it is (flag on, a Premium Protect user) the lir flow opens. Either
 * way the caller's launcher starts it, so the result comes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LirLauncherTest {

    @Test
    fun withoutPremiumProtectTheLirEntryOpensTheProtectPurchaseScreenForTheCallersResult() {
        val activity = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        val launcher = activity.activityResultRegistry.register("lir", ActivityResultContracts.StartActivityForResult()) {}
        val lirManager = graph.lirManager.get()
        assertFalse(lirManager.isPremiumProtectAvailable())

        graph.lirLauncher.get().launch(activity, "node-1", launcher, StartFlow.PremiumProtect)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PurchaseActivity::class.java.name, started.intent.component!!.className)
        assertEquals("PURCHASE_SCREEN", started.intent.getStringExtra("EXTRA_SCREEN"))
        assertEquals("lir_details_screen", started.intent.getStringExtra("EXTRA_PURCHASE_ORIGIN_SCREEN"))
        assertArrayEquals(booleanArrayOf(false, true), started.intent.getBooleanArrayExtra("EXTRA_PREMIUM_PROTECT_CONFIG"))
    }

    @Test
    fun forAPremiumProtectUserTheLirEntryOpensTheLirFlowForTheCallersResult() {
        premiumProtectUser(api.server)
        val activity = Robolectric.buildActivity(NuxIntroActivity::class.java).setup().get()
        var resultCode: Int? = null
        val launcher = activity.activityResultRegistry.register("lir", ActivityResultContracts.StartActivityForResult()) { resultCode = it.resultCode }
        assertTrue(graph.lirManager.get().isPremiumProtectAvailable())

        graph.lirLauncher.get().launch(activity, "node-1", launcher, StartFlow.PremiumProtect)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LirActivity::class.java.name, started.intent.component!!.className)
        assertEquals("node-1", started.intent.getStringExtra("EXTRA_NODE_ID"))
        shadowOf(activity).receiveResult(started.intent, 101, null)
        assertEquals(101, resultCode)
    }

    @Test
    fun theFlowSendsAUserWhoseTermsAreNotAcceptedToTheLegalScreenWhereAcceptingThemLeadsToTheTilesSetUp() {
        val email = premiumProtectUser(api.server, termsAccepted = false)
        val (lir, nav) = startTheFlow()
        awaitLeaving(nav, R.id.lirStartFragment)
        assertEquals(R.id.lirLegalFragment, nav.currentDestination?.id)
        fingerTap(currentScreen(lir).requireView().findViewById(R.id.btn_purchase)!!)

        // The terms go out as accepted, and the coverage lookup that follows finds node-1 to set up.
        awaitArriving(nav, R.id.lirWelcomeFragment)
        assertEquals(mapOf("PREMIUM_PROTECT_1000" to "ACCEPTED"), InsuranceRoutes.of(api.server).termsOf(email))
    }

    @Test
    fun aTileWhoseCoverageNeedsSetUpGetsTheWelcomeScreenForThatOneTile() {
        // node-1 has no coverage yet: the server's status for it is SETUP.
        premiumProtectUser(api.server)
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirWelcomeFragment)

        // The protect flow's title; node-1 is the one Tile, so its set-up can start at once.
        val welcome = currentScreen(lir) as LirWelcomeFragment
        val view = welcome.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.lir_welcome_content)!!.visibility)
        assertEquals(lir.getString(R.string.set_up_premium_protect), view.findViewById<TextView>(R.id.lir_welcome_title)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.lir_welcome_tile_list)!!.visibility)
        assertTrue(view.findViewById<Button>(R.id.lir_welcome_set_up_button)!!.isEnabled)
    }

    @Test
    fun aDeadTilesWelcomeScreenShowsTheFailureWhoseDismissalLeavesTheFlow() {
        val email = premiumProtectUser(api.server)
        InsuranceRoutes.of(api.server).setCoverageStatus(email, "node-1", "PREMIUM_PROTECT_1000", "DEAD_TILE")
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirWelcomeFragment)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val failure = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(failure.isShowing)
        assertEquals(lir.getString(R.string.lir_set_up_no_location_update_title), shadowOf(failure).title.toString())

        failure.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lir.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    @Test
    fun theWelcomeScreensSetUpButtonOpensTheSetUpPhotoStepForTheTile() {
        val (_, photo) = openTheSetUpPhotoStep()
        assertEquals("node-1", photo.requireArguments().getString("node_id"))
        // node-1 is no partner product: the step asks for its photo before going on.
        assertEquals("node-1", photo.presenter.tileId)
        assertEquals(LirScreenId.Setup, photo.presenter.source)
        assertEquals(SetUpType.NonPartner, photo.presenter.partnerType)
        assertEquals(View.VISIBLE, photo.binding.lirSetUpPhotoTakeButton.visibility)
        assertEquals(View.GONE, photo.binding.lirSetUpPhotoNextButton.visibility)
    }

    @Test
    fun theSetUpPhotoStepsBackLeavesTheFlowWithAResult() {
        val (lir, photo) = openTheSetUpPhotoStep()
        // Back is the presenter's.
        photo.binding.dynamicActionBar.findViewById<View>(R.id.chevron_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lir.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(lir).resultCode)
    }

    /**
     * The take button's photo source, "choose existing": the system photo picker that the step
     * starts answers with a picture, which AddImageFragment copies and compresses and the step
     * makes the lir photo.
     */
    @Test
    fun aPhotoPickedOnTheSetUpPhotoStepBecomesTheLirPhotoOfferedForUse() {
        val (lir, photo) = openTheSetUpPhotoStep()
        com.pelsaza.utils.common.FileUtils.getPhotoFile(lir)!!.delete()
        val picture = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000")
        shadowOf(lir.contentResolver).registerInputStream(picked, java.io.ByteArrayInputStream(picture))

        choosePhotoSource(photo, 1)
        val started = shadowOf(lir).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started.intent.action)
        shadowOf(lir).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().setData(picked))

        waitFor { photo.binding.lirSetUpPhotoNextButton.visibility == View.VISIBLE }
        // Compressed to at most 200 pixels a side.
        val lirPhoto = BitmapFactory.decodeFile(com.pelsaza.utils.common.FileUtils.getPhotoFile(lir)!!.path)
        assertEquals(200 to 150, lirPhoto.width to lirPhoto.height)
        assertEquals(View.VISIBLE, photo.binding.lirSetUpPhotoImage.visibility)
        assertEquals(View.GONE, photo.binding.lirSetUpPhotoTakeButton.visibility)
        assertTrue(photo.binding.lirSetUpPhotoNextButton.isEnabled)
        assertEquals(View.VISIBLE, photo.binding.lirSetUpPhotoRetake.visibility)
    }

    /**
     * The photo source "take photo" asks for the camera; a request the system ends without an
     * answer (empty, nothing granted) starts no camera app.
     */
    @Test
    fun anInterruptedCameraRequestOnTheSetUpPhotoStepStartsNoCamera() {
        val (lir, photo) = openTheSetUpPhotoStep()
        choosePhotoSource(photo, 0)
        assertArrayEquals(arrayOf(android.Manifest.permission.CAMERA), shadowOf(lir).lastRequestedPermission.requestedPermissions)
        val started = { generateSequence { shadowOf(lir).nextStartedActivityForResult }.map { it.intent } }
        val request = started().first { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        shadowOf(lir).receiveResult(request, android.app.Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(started().any { it.action == MediaStore.ACTION_IMAGE_CAPTURE })
    }

    /** Taps the step's take button and picks the photo source at [position] of its list. */
    private fun choosePhotoSource(photo: LirSetUpPhotoFragment, position: Int) {
        photo.binding.lirSetUpPhotoTakeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val source = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        source.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        source.layout(0, 0, 1080, 1920)
        source.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The welcome screen of node-1's set-up and its set-up button. */
    private fun openTheSetUpPhotoStep(): Pair<LirActivity, LirSetUpPhotoFragment> {
        premiumProtectUser(api.server)
        val (lir, nav) = startTheFlow()
        awaitArriving(nav, R.id.lirWelcomeFragment)

        currentScreen(lir).requireView().findViewById<View>(R.id.lir_welcome_set_up_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lirSetUpPhotoFragment, nav.currentDestination?.id)
        return lir to currentScreen(lir) as LirSetUpPhotoFragment
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
