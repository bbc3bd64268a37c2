/*
 * Opens NodeSubscribersActivity for tiles written straight into the ObjectBox tables and checks
 * its list rows. The first test stores a friend, a GRANTER relation on "shared-tile" from the
 * current user to that friend, and the tile naming that relation. It waits until the cache reports
 * a user for the node, lets ShareLaunchHelper start the screen, and expects the last row to open
 * ShareNodeActivity for that node. The second test removes its tile from the cache and expects a
 * pause and resume to rebuild the list without subscriber rows. Both wait on the cache because
 * database writes reach it asynchronously.
 */
package com.garnoto.tile.share

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.R
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.objectbox.table.ObjectBoxUser
import com.pelsaza.android.data.objectbox.table.ObjectBoxUserNodeRelation
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.UserNodeRelation
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sharing a tile the user already shares: ShareLaunchHelper opens the list of whom it is shared with. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class NodeSubscribersActivityTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun aSharedTileListsWhoItIsSharedWithAndTheShareRowSharesAgain() {
        // The user record supplies the e-mail that the list shows for the relation's otherUserId.
        graph.objectBoxUserDbProvider.get().synchronizeUsers(setOf(ObjectBoxUser(id = "friend", email = "friend@example.com")))
        graph.objectBoxUserNodeRelationDbProvider.get().saveRelations(setOf(
            ObjectBoxUserNodeRelation(id = "rel-1", nodeId = "shared-tile", userId = "me", otherUserId = "friend", mode = UserNodeRelation.Mode.GRANTER)))
        // The tile names the relation by id; the cache resolves it into the users that the wait
        // below polls for.
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "shared-tile", name = "Keys", nodeType = Node.NodeType.TILE, visible = true, userNodeRelationIds = setOf("rel-1")))
        val cache = graph.nodeCache.get()
        val deadline = System.currentTimeMillis() + 30_000
        while ((cache.getUsersForNode("shared-tile").isEmpty()) && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        // Built from the graph's managers; for a tile that already has users, launchShare starts
        // the subscribers list that is built from the recorded intent below.
        val helper = ShareLaunchHelper(graph.tileEventAnalyticsManager.get(), graph.authenticationManager.get(), graph.tilesManager.get(),
            cache, graph.subscriptionManager.get(), graph.nodeShareHelperImpl.get())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        helper.launchShare(host, cache.findNodeById("shared-tile"))
        val screen = Robolectric.buildActivity(NodeSubscribersActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<ListView>(R.id.lv_tile_subscribers)!!
        // The "already shared" header, one row per subscriber, then the share row.
        assertEquals(3, list.adapter.count)
        // Position 1 is the first subscriber, right after the header at 0.
        assertEquals("friend@example.com", list.adapter.getItem(1))

        // Row 2 is the share row; performItemClick needs a view, so one is made from the adapter
        // for that position.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        val share = shadowOf(screen).nextStartedActivity!!
        assertEquals(ShareNodeActivity::class.java.name, share.component!!.className)
        assertEquals("shared-tile", share.getStringExtra("EXTRA_NODE_ID"))
    }

    @Test
    fun aTileRemovedWhileTheListIsAwayLeavesOnlyTheShareRowOnReturn() {
        graph.objectBoxTileDbProvider.get().saveTile(ObjectBoxTile(id = "gone-tile", name = "Bag", nodeType = Node.NodeType.TILE, visible = true))
        val cache = graph.nodeCache.get()
        // One deadline serves both waits in this test, so the second gets only what the first left
        // of the 30 seconds.
        val deadline = System.currentTimeMillis() + 30_000
        while (cache.findNodeById("gone-tile") == null && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NodeSubscribersActivity.start(host, "gone-tile", "list_screen")
        // The controller is kept, not the activity, so the test can drive pause and resume.
        val screen = Robolectric.buildActivity(NodeSubscribersActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        // The tile is removed while the screen is resumed. The pause and resume below make it
        // reload from a cache that no longer has the node.
        cache.removeTiles(listOf("gone-tile"))
        while (cache.findNodeById("gone-tile") != null && System.currentTimeMillis() < deadline) TimeUnit.MILLISECONDS.sleep(20)
        screen.pause().resume()
        // The header and the share row.
        assertEquals(2, screen.get().findViewById<ListView>(R.id.lv_tile_subscribers)!!.adapter.count)
    }
}
