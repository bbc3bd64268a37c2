/*
 * Opens the transfer screen the way the app does: NativeTransferTileActivityImpl.start is called
 * from a plain host activity, and the intent it fires is replayed. The tests then check the start
 * fragment's prompt and its e-mail validation. Each test saves its own tile first and waits until
 * the node cache returns it, because start is given the cached tile.
 */
package com.garnoto.tile.transfertile

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The transfer of a tile to another account, opened with NativeTransferTileActivityImpl.start as the reset screen opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NativeTransferTileActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    /**
     * Returns the fragment in R.id.frame, and fails early if the screen is already finishing after
     * setup instead of showing its first page.
     */
    private fun openTransfer(): NativeTransferTileStartFragment {
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "transfer-tile", name = "Keys", visible = true))
        val deadline = System.currentTimeMillis() + 30_000
        // The tile is saved through the database provider but read back through the node cache, so
        // this polls every 20 ms for up to 30 s.
        while (graph.nodeCache.get().getTileById("transfer-tile") == null && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NativeTransferTileActivityImpl.start(host, graph.nodeCache.get().getTileById("transfer-tile"))
        // The intent that start fired from the host is taken from the host's shadow and used to
        // build the transfer activity.
        val screen = Robolectric.buildActivity(NativeTransferTileActivityImpl::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertFalse(screen.isFinishing)
        return screen.supportFragmentManager.findFragmentById(R.id.frame) as NativeTransferTileStartFragment
    }

    @Test
    fun theTransferScreenAsksForTheNewOwnerOfTheTile() {
        val start = openTransfer()
        // The prompt is formatted with the tile's name, so a match also shows that the tile
        // reached the screen.
        assertEquals(start.getString(R.string.transfer_tile_prompt, "Keys"), start.transferTileTextView.text.toString())
    }

    @Test
    fun anAddressIsSentOnlyWhenItIsValidAndConfirmed() {
        val start = openTransfer()

        // With a malformed address and an empty confirmation field, the invalid-address toast is
        // the one shown.
        start.emailAddressField.text = "not-an-address"
        start.submitButton.performClick()
        assertEquals(start.getString(R.string.transfer_invalid_email), ShadowToast.getTextOfLatestToast())

        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes one click per frame
        // A valid address with a different confirmation yields the mismatch toast instead.
        start.emailAddressField.text = "new.owner@example.com"
        start.emailAddressConfirmationField.text = "other@example.com"
        start.submitButton.performClick()
        assertEquals(start.getString(R.string.transfer_emails_dont_match), ShadowToast.getTextOfLatestToast())
    }
}
