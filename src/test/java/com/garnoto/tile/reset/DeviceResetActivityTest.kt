package com.garnoto.tile.reset

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The device reset of one tile, opened the way the details screen opens it (DeviceResetLauncher). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class DeviceResetActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    private fun openReset(): DeviceResetActivity {
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "reset-tile", name = "Keys", visible = true))
        val deadline = System.currentTimeMillis() + 5_000
        while (graph.nodeCache.get().getTileById("reset-tile") == null && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DeviceResetLauncher().startDeviceReset(host, "reset-tile", true)
        return Robolectric.buildActivity(DeviceResetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aResetOfATileThatDoesNotConnectEndsInTheFailureDialog() {
        val screen = openReset()
        val intro = screen.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()

        intro.findViewById<View>(R.id.btn_reset)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ResetIntroPresenter.CONNECTION_WAIT_MS))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.reset_failed_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
