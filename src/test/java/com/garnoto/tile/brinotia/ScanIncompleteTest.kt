package com.garnoto.tile.brinotia

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.apiserver.PlayServicesLocation
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.follow
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.pelsaza.brinotia.ui.ScanAndSecureActivity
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
 * Scan and secure, signed in, from its settings row, with a session that ends before the phone
 * reaches a place to scan at: the results screen finds fewer scans than the minimum and shows its
 * "scan incomplete" dialog (a Compose dialog), whose exit closes the screen. A class of its own:
 * after another session in the same JVM, ScanAndSecureTest's scans got no location.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ScanIncompleteTest {

    private val app get() = TileApplication.instance
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun aSessionThatEndsBeforeItsThirdScanShowsScanIncompleteWhoseExitClosesTheScreen() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        PlayServicesLocation.install(app)
        enableButterKnifeClicks()
        // A session of two seconds, as the developer options set it.
        graph.featureStoreManagerProvider.get().setModifiedParam("anti_stalking_android", "session_duration", "2")
        logIn("short-walk@example.com", "Secret-Pass1")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        idle()
        settings.findViewById<View>(R.id.txt_scan_and_secure)!!.performClick()
        val screen = follow(settings, ScanAndSecureActivity::class.java)
        click(screen, R.string.continue_string)
        click(screen, R.string.start_scan)

        val dialog = waitFor { dialogSemantics()?.takeIf { app.getString(R.string.scan_incomplete) in texts(it) } }
        val exit = app.getString(R.string.exit).uppercase()
        assertEquals(listOf(app.getString(R.string.scan_incomplete), app.getString(R.string.scan_incomplete_subtitle),
            exit, app.getString(R.string.try_again).uppercase()), texts(dialog))
        clickable(dialog, exit)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(screen.isFinishing)
    }

    /** The semantics of the dialog on screen (a Compose dialog has a window of its own). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun dialogSemantics(): SemanticsNode? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val root = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<ViewRootForTest>().firstOrNull() ?: return null
        root.measureAndLayoutForTest()
        return root.semanticsOwner.rootSemanticsNode
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun semantics(screen: ScanAndSecureActivity): SemanticsNode? {
        val view = screen.supportFragmentManager.findFragmentById(android.R.id.content)?.view as? ComposeView
        return (view?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts) return node
        return node.children.firstNotNullOfOrNull { clickable(it, label) }
    }

    private fun click(screen: ScanAndSecureActivity, label: Int) {
        waitFor { semantics(screen)?.let { clickable(it, app.getString(label)) } }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
