/*
 * Finishes map setup once the Google map is ready, branching on mapType. With 0, it treats the
 * fragment as a HistoryMapFragment and gives it the map, a camera-move listener, and a cluster
 * manager with a distance-based algorithm and TileClusterRenderer. It then shows any pins queued
 * before the map existed. Any other value treats the fragment as a TilesMapFragment, stores the
 * map, marks its UI queue ready and turns off the map toolbar.
 */
package app.maps

import app.callbacks.MultiCallbackAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithm
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment
import com.garnoto.tile.locationhistory.view.map.MapPin
import com.garnoto.tile.locationhistory.view.map.TileClusterRenderer
import com.garnoto.tile.tilesmap.TilesMapFragment
import timber.log.Timber

class MapReadyHandler(
    val fragment: BaseFragment,
    val mapType: Int
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // The cast in each branch throws ClassCastException if mapType does not match the
        // fragment's actual class.
        when (mapType) {
            0 -> {
                val historyMapFragment = (fragment as HistoryMapFragment)
                Timber.d("Map ready")
                historyMapFragment.googleMap = googleMap
                googleMap.setOnCameraMoveListener(MultiCallbackAdapter(historyMapFragment, TWENTY))
                val manager = ClusterManager<MapPin>(historyMapFragment.context, historyMapFragment.googleMap)
                val algorithm =
                    NonHierarchicalDistanceBasedAlgorithm<MapPin>()
                // The manager needs a screen-based algorithm; wrap plain ones in an adapter
                if (algorithm is ScreenBasedAlgorithm<*>) {
                    @Suppress("UNCHECKED_CAST")
                    manager.setAlgorithm(algorithm as ScreenBasedAlgorithm<MapPin>)
                } else {
                    manager.setAlgorithm(ScreenBasedAlgorithmAdapter(algorithm))
                }
                historyMapFragment.clusterManager = manager
                // The renderer is built from the fragment's clusterManager property just assigned,
                // and setRenderer goes through ?. because that property is nullable.
                val renderer =
                    TileClusterRenderer(historyMapFragment.context, historyMapFragment.googleMap, historyMapFragment.clusterManager)
                historyMapFragment.clusterManager?.setRenderer(renderer)
                // Pins handed over before the map was ready are rendered now; if none are queued,
                // nothing happens.
                historyMapFragment.pendingMapPins?.let {
                    Timber.d("Render queued map objects: ${it.size} pins")
                    historyMapFragment.showMapPins(it)
                }
            }
            else -> {
                val tilesMapFragment = (fragment as TilesMapFragment)
                Timber.d("Map ready")
                tilesMapFragment.googleMap = googleMap
                tilesMapFragment.uiQueue.setReady(true)
                googleMap.uiSettings.setMapToolbarEnabled(false)
            }
        }
    }
}

const val TWENTY = 20
