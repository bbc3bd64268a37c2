/*
 * Stores the ready map on the fragment and calls the presenter's onDetailsClosed when a presenter
 * exists. It then routes map clicks to a DetailsMapListener bound to the same fragment.
 */
package app.peltedor.actions

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.garnoto.tile.peltedor.DetailsMainFragment

class DetailsMapReadyCallback(private val fragment: DetailsMainFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        val presenter = fragment.presenter
        if (presenter != null) {
            presenter.onDetailsClosed()
        }
        map.setOnMapClickListener(DetailsMapListener(fragment))
    }
}
