/*
 * Takes one cached tile through lost mode's three steps: phone number, message and send. The test
 * saves the tile, polls until the cache returns it, and opens LostModeActivity with the tile's id
 * as an extra. It types a number on the keypad and taps the action bar's right-hand text to move
 * on. After each tap it checks which fragment fills the frame, what the lost-mode message delegate
 * has stored for the tile, and finally that the same bar text reads Done.
 */
package com.garnoto.tile.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.fragments.EditLostPhoneMessageFragment
import com.garnoto.tile.fragments.EnterPhoneNumberFragment
import com.garnoto.tile.fragments.SendLostPhoneMessageFragment
import com.garnoto.tile.auth.fingerTap
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Lost mode for one cached tile, opened as the details screen opens it (explicit intent with EXTRA_TILE_UUID); its steps go on by the bar's Next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class LostModeActivityTest {

    /**
     * A getter, so each use asks for the current application's component rather than keeping one
     * from an earlier application.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun aTileNotLostStartsAtThePhoneNumberWhoseNextKeepsItAndOpensTheMessage() {
        // The saved tile is not marked lost, the case this test covers.
        graph.nodeCache.get().saveUserTileToDb(
            ObjectBoxTile(id = "lost-tile", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s; if the tile is still missing then, the loop ends
        // without failing and the checks below fail instead.
        while (graph.nodeCache.get().getTileById("lost-tile") == null && System.currentTimeMillis() < deadline) {
            TimeUnit.MILLISECONDS.sleep(20)
        }
        enableButterKnifeClicks()
        val intent = Intent(TileApplication.instance, LostModeActivity::class.java).putExtra("EXTRA_TILE_UUID", "lost-tile")
        val screen = Robolectric.buildActivity(LostModeActivity::class.java, intent).setup().get()
        // Runs queued main-looper work so that the first step's fragment is in the frame before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        val phone = screen.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(phone is EnterPhoneNumberFragment)

        // The pad's keys type the number: every digit and the back key.
        for (key in listOf(R.id.btn_five, R.id.btn_five, R.id.btn_five, R.id.btn_nine, R.id.btn_eight, R.id.btn_seven,
                R.id.btn_six, R.id.btn_back, R.id.btn_back, R.id.btn_back, R.id.btn_zero, R.id.btn_one, R.id.btn_two,
                R.id.btn_three, R.id.btn_four)) {
            // Traced: 5,5,5,9,8,7,6 gives 5559876; three backs remove 6, 7 and 8, leaving 5559;
            // then 0,1,2,3,4 make 555901234.
            fingerTap(phone!!.requireView().findViewById<View>(key)!!)
        }
        assertEquals("555901234", phone!!.requireView().findViewById<EditText>(R.id.edit_text_phone_number)!!.text.toString())
        // The same bar view serves every step, so this one reference is tapped for each Next and
        // checked for Done at the end.
        val next = screen.smartActionBar.findViewById<TextView>(R.id.action_right_text)!!
        assertEquals(screen.getString(R.string.next), next.text.toString())
        fingerTap(next)

        val message = screen.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(message is EditLostPhoneMessageFragment)
        // The typed number is stored under the tile's id once Next is tapped.
        assertEquals("555901234", screen.lostModeMessageDelegate.getPhoneNumber("lost-tile"))
        message!!.requireView().findViewById<EditText>(R.id.edit_text_message)!!.setText("Call me, please")
        fingerTap(next)

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame) is SendLostPhoneMessageFragment)
        // The second Next stores the edited message under the tile's id and moves to the send
        // step.
        assertEquals("Call me, please", screen.lostModeMessageDelegate.getLostModeMessage("lost-tile"))
        assertEquals(screen.getString(R.string.done), next.text.toString())
        assertTrue(next.isShown)
    }
}
