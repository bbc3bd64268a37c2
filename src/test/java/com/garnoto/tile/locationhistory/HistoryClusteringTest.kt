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
 * The rules the history map's places rest on, with the cluster provider built as the history
 * screen's graph builds it (the app's location database and history feature): fixes within the
 * cluster radius make one place, a distant fix starts another, newest first; a fix coarser than the
 * accuracy threshold is left out.
 */
@RunWith(RobolectricTestRunner::class)
// AppStartTest's sandbox: the app's ObjectBox native library loads into one class loader per JVM.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class HistoryClusteringTest {

    private val graph get() = TileApplication.appComponent() as DaggerTileApplication_HiltComponents_SingletonC

    @Test
    fun nearbyFixesMakeOnePlaceAndACoarseFixIsLeftOut() {
        val db = graph.objectBoxTileLocationDbProvider.get()
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        fun store(latitude: Double, accuracy: Float, time: Long) =
            db.addLocalTileLocations(listOf("tile-1"), Location("fused").apply {
                this.latitude = latitude
                longitude = -122.4194
                this.accuracy = accuracy
                this.time = time
            }, "client-1")
        store(37.7749, 20f, now - 3 * hour)
        store(37.7751, 20f, now - 2 * hour) // about 22 m north: same place
        store(37.8049, 20f, now - hour) // about 3 km north: a new place
        store(37.9000, 500f, now - hour / 2) // coarser than the accuracy threshold

        val clusters = GeoClusterProvider(db, graph.locationHistoryFeatureManager.get())
            .observeClusters("tile-1", null, null).blockingFirst()

        assertEquals(2, clusters.size)
        assertEquals(37.8049, clusters[0].latitude, 1e-4)
        assertEquals(1, clusters[0].timeframes[0].locations.size)
        assertEquals(37.7750, clusters[1].latitude, 1e-4)
        assertEquals(now - 3 * hour, clusters[1].getStartTime())
        assertEquals(now - 2 * hour, clusters[1].getEndTime())
    }

    @Test
    fun aPlaceOfTwoFixesHasTheMeanOfTheirPrecisions() {
        val db = graph.objectBoxTileLocationDbProvider.get()
        val features = graph.locationHistoryFeatureManager.get()
        val now = System.currentTimeMillis()
        for ((accuracy, time) in listOf(10f to now - 7_200_000L, 30f to now - 3_600_000L)) {
            db.addLocalTileLocations(listOf("tile-2"), Location("fused").apply {
                latitude = 37.7749
                longitude = -122.4194
                this.accuracy = accuracy
                this.time = time
            }, "client-1")
        }

        val clusters = GeoClusterProvider(db, features).observeClusters("tile-2", null, null).blockingFirst()

        assertEquals(1, clusters.size)
        // Each fix adds its accuracy and half the radius; half the radius comes off once.
        assertEquals((10f + 30f + features.getClusterRadius() / 2f) / 2f, clusters[0].precision, 0.01f)
    }
}
