package com.garnoto.tile.hiddentile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.activities.SettingsActivity
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The hidden Tiles list of the settings screen: unhiding a tile, refused and then accepted by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HiddenNodesFragmentTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun unhidingATileShowsTheRefusalThenListsItNoLongerOnceTheServerSavesIt() {
        // ButterKnife takes one click per frame (see activities/ButterKnifeClicks.kt).
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        graph.persistenceManagerProvider.get().clientUuid = "client-1"
        val root = graph.trueWirelessPersistorProvider.get().getRootGroupId()
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "hidden-tile", name = "Keys", nodeType = Node.NodeType.TILE,
            visible = false, status = Node.Status.ACTIVATED, parentIds = setOf(root)))
        waitWithoutUi { graph.nodeCache.get().getHiddenNodes().isNotEmpty() }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).setup().get()
        idle()
        settings.findViewById<View>(R.id.txt_see_hidden_tiles)!!.performClick()
        idle()
        val list = settings.findViewById<ListView>(R.id.list)!!
        val progress = settings.findViewById<View>(R.id.relative_progress)!!
        waitFor { list.adapter.count == 1 }
        val row = list.adapter.getView(0, null, list)

        refuse = true
        row.findViewById<View>(R.id.btnUnhide)!!.performClick()
        waitFor { progress.visibility == View.GONE }
        assertEquals(settings.getString(R.string.failed_to_unhide_tile), ShadowToast.getTextOfLatestToast())
        assertEquals(1, list.adapter.count)

        refuse = false
        row.findViewById<View>(R.id.btnUnhide)!!.performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        // The paused main looper holds the answer until the cache has dropped the saved tile, which the reload reads.
        waitWithoutUi { graph.nodeCache.get().getHiddenNodes().isEmpty() }
        waitFor { progress.visibility == View.GONE && list.adapter.count == 0 }
        assertEquals("true", requests.last())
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

    private fun waitWithoutUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        @Volatile private var refuse = false
        /** The "visible" part of each tile edit the server got. */
        private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
        private lateinit var server: HttpServer

        /** Serves the tile edit (PUT tiles/{id}); it runs before the application starts (see auth/LogInFlowTest). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/api/v1/tiles/hidden-tile") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests += Regex("name=\"visible\"[\\s\\S]*?\\r\\n\\r\\n(\\w+)").find(body)?.groupValues?.get(1) ?: "?"
                val (code, answer) = if (refuse) 403 to """{"result_code":403}""" else 200 to """{"result_code":0,"result":""" +
                    """{"tile_uuid":"hidden-tile","name":"Keys","owner_user_uuid":"me","tile_type":"TILE","archetype":"KEYS","product":"",""" +
                    """"metadata":{},"visible":true,"status":"ACTIVATED","parents":[""]}}"""
                val bytes = answer.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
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
