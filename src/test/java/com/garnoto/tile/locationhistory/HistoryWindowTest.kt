package com.garnoto.tile.locationhistory

import android.location.Location
import com.garnoto.tile.DaggerTileApplication_HiltComponents_SingletonC
import com.garnoto.tile.StartApplication
import com.garnoto.tile.TileApplication
import com.garnoto.tile.locationhistory.v2.cluster.GeoClusterProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The history window the history map's places rest on (LocationHistoryFeatureManager.isExcluded
 * with the graph's DateProvider): a fix older than max_history_days (30) is left out, a recent one
 * stays.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HistoryWindowTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun aFixOlderThanTheHistoryWindowIsLeftOut() {
        val db = graph.objectBoxTileLocationDbProvider.get()
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        fun store(latitude: Double, time: Long) =
            db.addLocalTileLocations(listOf("tile-1"), Location("fused").apply {
                this.latitude = latitude
                longitude = -122.4194
                accuracy = 20f
                this.time = time
            }, "client-1")
        store(37.7000, now - 40 * day)
        store(37.8049, now - day)

        val clusters = GeoClusterProvider(db, graph.locationHistoryFeatureManager.get())
            .observeClusters("tile-1", null, null).blockingFirst()

        assertEquals(1, clusters.size)
        assertEquals(37.8049, clusters[0].latitude, 1e-4)
    }
}
