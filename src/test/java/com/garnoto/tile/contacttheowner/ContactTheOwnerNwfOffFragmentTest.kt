package com.garnoto.tile.contacttheowner

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Turning notify when found off, from the details screen's "notify when found is on" link
 * (PelteDorActivity.openContactTheOwner with ContactOwnerFlow.NWF_OFF); the confirmation stays
 * when the screen is recreated.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class ContactTheOwnerNwfOffFragmentTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun turningNotifyWhenFoundOffSavesItAndShowsTheConfirmation() {
        val screen = openTheScreen().get()
        val page = currentPage(screen)
        // The owner's contact is on, so it goes off too: that part shows beside the off button.
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)
        assertEquals(View.VISIBLE, page.binding.notOffButton.visibility)

        page.binding.notOffButton.performClick()
        waitFor { page.binding.notOffButton.visibility == View.GONE }
        assertEquals(listOf("false"), requests)
        // The contact goes off in the database just before the confirmation shows; the node cache
        // takes the change from the database's stream on a worker thread.
        waitFor { graph.nodeCache.get().getTileById("lost-tile")?.isOwnerContactProvided == false }
        val tile = graph.nodeCache.get().getTileById("lost-tile")!!
        assertFalse(tile.isLost)
        assertFalse(tile.isOwnerContactProvided)
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)

        page.binding.doneButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theConfirmationStaysOverARecreation() {
        val controller = openTheScreen()
        val before = currentPage(controller.get())
        before.binding.notOffButton.performClick()
        waitFor { before.binding.notOffButton.visibility == View.GONE }

        val page = currentPage(controller.recreate().get())
        idle()
        assertEquals(View.GONE, page.binding.notOffButton.visibility)
        assertEquals(View.VISIBLE, page.binding.happensContainer.contact.visibility)
    }

    /** The flow's screen for the lost tile, whose owner's contact is on. */
    private fun openTheScreen(): ActivityController<ContactTheOwnerActivity> {
        requests.clear()
        graph.persistenceManagerProvider.get().clientUuid = "client-1"
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "lost-tile", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
        waitFor { nodeCache.getTileById("lost-tile") != null }
        // Lost, with the owner's contact on.
        graph.lostTileManagerProvider.get().setTileIsLost("lost-tile", true)
        graph.contactTheOwnerManager.get().setContactEnabled("lost-tile", true)
        waitFor { nodeCache.getTileById("lost-tile")?.isOwnerContactProvided == true }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactTheOwnerActivity.start(host, ContactOwnerFlow.NWF_OFF, CtoSource.DETAILS_FLOW, "lost-tile")
        val screen = Robolectric.buildActivity(ContactTheOwnerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        return screen
    }

    private fun currentPage(screen: ContactTheOwnerActivity): ContactTheOwnerNwfOffFragment {
        val flow = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.contactTheOwnerNwfOffFragment, flow.navController.currentDestination!!.id)
        return flow.childFragmentManager.primaryNavigationFragment as ContactTheOwnerNwfOffFragment
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        /** The "is_lost" part of each lost-state update the server got. */
        private val requests = CopyOnWriteArrayList<String>()
        private lateinit var server: HttpServer

        /** Serves the tile's lost-state update (PUT tiles/{id}); it runs before the application starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/api/v1/tiles/lost-tile") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests += Regex("name=\"is_lost\"[\\s\\S]*?\\r\\n\\r\\n(\\w+)").find(body)?.groupValues?.get(1) ?: "?"
                val bytes = ("""{"result_code":0,"result":{"tile_uuid":"lost-tile","name":"Keys","owner_user_uuid":"me",""" +
                    """"tile_type":"TILE","archetype":"KEYS","product":"","metadata":{},"visible":true,"status":"ACTIVATED",""" +
                    """"is_lost":false,"parents":[""]}}""").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            System.setProperty("tile.apiBase", "http://127.0.0.1:${server.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("tile.apiBase")
            server.stop(0)
        }
    }
}
