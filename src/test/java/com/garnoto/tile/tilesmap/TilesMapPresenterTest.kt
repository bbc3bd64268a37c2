package com.garnoto.tile.tilesmap

import android.location.Location
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.community.info.TilesCommunityInfo
import com.garnoto.tile.community.info.api.CommunityInfoApi
import com.garnoto.tile.fragments.MainFragmentStates
import com.google.android.gms.maps.model.CameraPosition
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The rules of the map tab's tile layer, with the presenter built as the graph builds it for
 * TilesMapFragment: which stored tiles become map entries, and when the camera moves.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class TilesMapPresenterTest {

    /**
     * Cast to the generated Hilt component so the test can reach its providers directly; it is a
     * getter, so each use reads the component the application holds at that moment.
     */
    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    private class RecordingView : TilesMapView {
        /**
         * Copy-on-write because showTiles is called while the test thread is reading the list in
         * waitFor; each entry keeps only the tile ids and the camera operation.
         */
        val shown = CopyOnWriteArrayList<Pair<List<String>, MapOperation>>()
        override fun showNoTiles() {}
        override fun showTileDetails(tileId: String) {}
        override fun moveCamera(cameraPosition: CameraPosition) {}
        override fun showLoading(fragId: Int) {}
        override fun showCommunityInfo(info: TilesCommunityInfo) {}
        override fun showTiles(tiles: List<TileMapData>, operation: MapOperation) {
            shown.add(tiles.map { it.tileLocation.tileId } to operation)
        }
        override fun showCommunityArea(latitude: Double, longitude: Double, radius: Double) {}
    }

    @Test
    fun tagsAreLeftOffTheMapAndOnlyTheFirstLiveUpdateMovesTheCamera() {
        // Both nodes are activated and saved through the node cache; only their node type differs,
        // and that is what decides whether a node is mapped.
        val nodeCache = graph.nodeCache.get()
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "tile-1", name = "Keys", nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
        nodeCache.saveUserTileToDb(ObjectBoxTile(id = "tag-1", name = "Tag", nodeType = Node.NodeType.TAG, status = Node.Status.ACTIVATED))
        val locations = graph.objectBoxTileLocationDbProvider.get()
        val now = System.currentTimeMillis()
        // One fix at the current time is stored for both ids, so each has a location the presenter
        // could show.
        locations.addLocalTileLocations(listOf("tile-1", "tag-1"), fix(now), "client-1")
        // The presenter is built only once the cache returns both nodes, so it does not start on
        // an empty cache.
        waitFor { nodeCache.getTileById("tile-1") != null && nodeCache.getTileById("tag-1") != null }

        // Assembled by hand from graph providers in the constructor's argument order, with a fresh
        // MainFragmentStates and CommunityInfoManager.
        val presenter = TilesMapPresenter(
            graph.nodeRepository.get(), locations, nodeCache, MainFragmentStates(),
            graph.tileEventAnalyticsManager.get(),
            CommunityInfoManager(
                CommunityInfoApi(graph.authenticationManager.get(), graph.networkManager.get(), graph.tileClockManagerProvider.get()),
                graph.locationListeners.get()
            ),
            graph.tileLocationRepositoryImplProvider.get(), graph.appPoliciesManager.get(), graph.tagManager.get()
        )
        val view = RecordingView()
        presenter.view = view

        // Starts the presenter's stream of tile locations; the first entry to reach the view is
        // expected to carry MOVE.
        presenter.showTileLocations(0)
        waitFor { view.shown.any { it.second == MapOperation.MOVE } }
        // A fix one minute later, for the tile alone, triggers another update; that update must
        // not move the camera again, so it is expected with NONE.
        locations.addLocalTileLocations(listOf("tile-1"), fix(now + 60_000), "client-1")
        waitFor { view.shown.any { it.second == MapOperation.NONE } }

        // ANIMATE entries are dropped before comparing, so the check is MOVE followed by NONE,
        // each listing only tile-1 and not tag-1.
        val live = view.shown.filter { it.second != MapOperation.ANIMATE }
        assertEquals(listOf(listOf("tile-1") to MapOperation.MOVE, listOf("tile-1") to MapOperation.NONE), live)
    }

    private fun fix(time: Long) = Location("fused").apply {
        latitude = 37.7749
        longitude = -122.4194
        accuracy = 20f
        this.time = time
    }

    /**
     * Polls every 20 ms for up to 30 s and returns silently on timeout, so a missed condition
     * shows up as the assertion that follows rather than here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            TimeUnit.MILLISECONDS.sleep(20)
        }
    }
}
