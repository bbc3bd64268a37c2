package com.garnoto.tile.transfertile

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.enableButterKnifeClicks
import com.garnoto.tile.auth.ApiServerRule
import com.garnoto.tile.auth.idle
import com.garnoto.tile.auth.logIn
import com.garnoto.tile.auth.waitFor
import com.garnoto.tile.network.RetrofitOnMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The transfer of a Tile to another account, from the transfer screen to the API stand-in. */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The transfer's answer comes through a Retrofit callback, which a phone runs on the main thread.
@Config(application = StartApplication::class, shadows = [RetrofitOnMainThread::class], instrumentedPackages = ["retrofit2"])
class NativeTransferTileTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun theTransferredTileIsTakenByTheOtherAccount() {
        enableButterKnifeClicks()
        api.server.addUser("heir@example.com", PASSWORD)
        api.server.addTile("giver@example.com", "wallet-tile", "Wallet")
        logIn("giver@example.com", PASSWORD)
        val tile = waitFor { graph.nodeCache.get().getTileById("wallet-tile") }
        // The edit screen's transfer row opens the screen for the Tile.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NativeTransferTileActivityImpl.start(host, tile)
        val screen = Robolectric.buildActivity(NativeTransferTileActivityImpl::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()

        screen.findViewById<TextView>(R.id.emailAddressField)!!.text = "heir@example.com"
        screen.findViewById<TextView>(R.id.emailAddressConfirmationField)!!.text = "heir@example.com"
        screen.findViewById<TextView>(R.id.submitButton)!!.performClick()

        waitFor { true.takeIf { screen.isFinishing } }
        // The other account's node sync lists it now, the giver's no longer.
        assertEquals("Wallet", api.server.tileName("heir@example.com", "wallet-tile"))
        assertNull(api.server.tileName("giver@example.com", "wallet-tile"))
    }

    companion object {
        private const val PASSWORD = "Secret-Pass1"

        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }
}
