package com.garnoto.tile.peltedor

import android.content.Intent
import android.os.Looper
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.objectbox.table.ObjectBoxTile
import com.pelsaza.android.data.table.Node
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The details screen as its tests open it: a tile in the node cache, then PelteDorActivity opened
// as PelteDorActivity.start does (explicit intent with the node id).

internal fun cacheTile(id: String, name: String) {
    val nodeCache = (TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC).nodeCache.get()
    nodeCache.saveUserTileToDb(ObjectBoxTile(id = id, name = name, nodeType = Node.NodeType.TILE, status = Node.Status.ACTIVATED))
    val deadline = System.currentTimeMillis() + 30_000
    while (nodeCache.findNodeById(id) == null && System.currentTimeMillis() < deadline) {
        TimeUnit.MILLISECONDS.sleep(20)
    }
}

internal fun openDetails(nodeId: String): PelteDorActivity = openDetailsController(nodeId).get()

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The node's state comes from the database's and the app's worker threads, posted to the main looper. */
internal fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        TimeUnit.MILLISECONDS.sleep(20)
    }
}

/** The details screen's controller, which takes the screen away and back as another screen over it does. */
internal fun openDetailsController(nodeId: String): ActivityController<PelteDorActivity> {
    val intent = Intent(TileApplication.instance, PelteDorActivity::class.java).putExtra("node_id", nodeId)
    return Robolectric.buildActivity(PelteDorActivity::class.java, intent).setup().also { idle() }
}
