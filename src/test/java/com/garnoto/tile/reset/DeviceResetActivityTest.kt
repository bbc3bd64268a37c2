/*
 * Drives the device reset through Robolectric against the running app's component. Each test
 * stores a tile, and one test also stores a group, in the ObjectBox tables, then waits until the
 * node cache holds them, since the writes reach the cache asynchronously. It then starts the reset
 * through DeviceResetLauncher from a throwaway host activity and builds DeviceResetActivity from
 * the intent the host recorded. The checks follow the fragment in R.id.frame through the transfer,
 * group list, done and failure paths, idling the main looper after clicks that post work.
 */
package com.garnoto.tile.reset

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
import com.pelsaza.android.data.objectbox.table.ObjectBoxGroup
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    /**
     * A getter, so the component is looked up on every use; the cast reaches the generated
     * component's provider fields.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    /**
     * Polls every 20 ms on the test thread until what returns true or 30 seconds pass; it returns
     * silently on timeout, so the assertion that follows is what reports a failure.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!what() && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
    }

    /**
     * Always saves "reset-tile" named "Keys" and waits for the cache to hold it, even when nodeId
     * names a group saved by the caller. The activity is built from the intent the host recorded,
     * so it gets exactly the launcher's extras.
     */
    private fun openReset(nodeId: String = "reset-tile"): DeviceResetActivity {
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "reset-tile", name = "Keys", visible = true))
        waitFor { graph.nodeCache.get().getTileById("reset-tile") != null }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DeviceResetLauncher().startDeviceReset(host, nodeId, true)
        return Robolectric.buildActivity(DeviceResetActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun transferFromTheResetIntroOpensTheTransferOfThatTileWithItsCoverage() {
        val screen = openReset()
        val intro = screen.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(intro is ResetIntroFragment)

        // The transfer button must start NativeTransferTileActivityImpl; nextStartedActivity is
        // null if nothing started, which the message below reports.
        intro!!.requireView().findViewById<View>(R.id.btn_transfer)!!.performClick()
        val transfer = shadowOf(screen).nextStartedActivity
        assertNotNull("the transfer screen was not opened", transfer)
        assertEquals(NativeTransferTileActivityImpl::class.java.name, transfer.component!!.className)
        assertEquals("reset-tile", transfer.getStringExtra(NativeTransferTileActivityImpl.EXTRA_TILE_UUID))
        // getBooleanExtra falls back to false, so this passes only if coverage was put as true.
        assertTrue(transfer.getBooleanExtra(NativeTransferTileActivityImpl.EXTRA_COVERAGE, false))
    }

    @Test
    fun aGroupListsItsTilesAndAPickedTileOpensItsResetIntro() {
        // The group's second member, "reset-tile", is saved by openReset, so this wait covers only
        // the group and "left-bud".
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "left-bud", name = "Left", visible = true))
        graph.objectBoxGroupDbProvider.get().saveGroup(
            ObjectBoxGroup(id = "buds", name = "Buds", status = Node.Status.ACTIVATED, childIds = setOf("left-bud", "reset-tile")))
        waitFor { graph.nodeCache.get().findNodeById("buds") != null && graph.nodeCache.get().getTileById("left-bud") != null }
        val screen = openReset("buds")
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame) is ResetDevicesFragment)

        lateinit var list: RecyclerView
        // The list fills asynchronously; each poll idles the main looper so posted adapter updates
        // apply, and it stops once both members are rows.
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
            list.adapter!!.itemCount == 2
        }
        val rows = (list.adapter as ResetDevicesAdapter).currentList
        assertEquals(setOf("Left", "Keys"), rows.map { it.tile.name }.toSet())
        val left = rows.indexOfFirst { it.tile.id == "left-bud" }
        list.scrollToPosition(left)
        // Without an explicit measure and layout no rows are bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(left)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intro = screen.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(intro is ResetIntroFragment)
        // The picked member's id, not the group's, must reach the intro as ARG_TILE_UUID.
        assertEquals("left-bud", intro!!.requireArguments().getString("ARG_TILE_UUID"))
    }

    @Test
    fun doneOnTheDoneScreenLeavesTheReset() {
        val screen = openReset()
        // Called with null and true, the done screen's title is expected to be
        // reset_done_removed_title.
        screen.showResetDone(null, true)
        shadowOf(Looper.getMainLooper()).idle()
        val done = screen.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()
        assertEquals(screen.getString(R.string.reset_done_removed_title), done.findViewById<TextView>(R.id.title)!!.text.toString())

        done.findViewById<View>(R.id.btn_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aResetOfATileThatDoesNotConnectEndsInTheFailureDialog() {
        val screen = openReset()
        val intro = screen.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()

        intro.findViewById<View>(R.id.btn_reset)!!.performClick()
        // No device answers in the test. idleFor advances the main looper clock by exactly
        // CONNECTION_WAIT_MS, so the connection timeout fires without real waiting, and the idle
        // after it runs what the timeout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ResetIntroPresenter.CONNECTION_WAIT_MS))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(screen.getString(R.string.reset_failed_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
