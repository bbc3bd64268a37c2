package com.garnoto.tile.brinotia

import androidx.compose.ui.semantics.SemanticsActions
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.clickable
import com.garnoto.tile.auth.dialogSemantics
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.texts
import com.garnoto.tile.auth.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        readyToScan()
        // A session of two seconds, as the developer options set it.
        graph.featureStoreManagerProvider.get().setModifiedParam("anti_stalking_android", "session_duration", "2")
        val screen = startScanFromSettings("short-walk@example.com")

        val dialog = waitFor { dialogSemantics()?.takeIf { app.getString(R.string.scan_incomplete) in texts(it) } }
        val exit = app.getString(R.string.exit).uppercase()
        assertEquals(listOf(app.getString(R.string.scan_incomplete), app.getString(R.string.scan_incomplete_subtitle),
            exit, app.getString(R.string.try_again).uppercase()), texts(dialog))
        clickable(dialog, exit)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(screen.isFinishing)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
