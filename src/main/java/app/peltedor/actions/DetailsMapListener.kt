/*
 * One listener class serves three callbacks for a fragment. Map clicks and map-loaded events need
 * a DetailsMainFragment, while window-inset changes need a DetailsOptionsFragment. Each callback
 * casts the stored fragment, so an instance works only for the callbacks that match its fragment
 * class; any other call throws ClassCastException.
 */
package app.peltedor.actions

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.peltedor.DetailsMainFragment
import com.garnoto.tile.peltedor.DetailsOptionsFragment
import com.pelsaza.utils.android.fadeIn
import com.pelsaza.utils.android.fadeOut

class DetailsMapListener(private val fragment: BaseFragment) : GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMapClickListener, OnApplyWindowInsetsListener {

    override fun onMapClick(latLng: LatLng) {
        val fragment = this.fragment as DetailsMainFragment
        val presenter = fragment.presenter
        if (presenter != null) {
            presenter.onMapTapped()
        }
    }

    override fun onMapLoaded() {
        val fragment = this.fragment as DetailsMainFragment
        // The isAdded check skips the swap when the map finishes loading after the fragment has
        // left its activity, because the binding is force-unwrapped below.
        if (fragment.isAdded) {
            // Swap the faux map placeholder for the real map view.
            val fauxMapRoot = fragment.binding!!.pelteDorFauxMap.root
            fauxMapRoot.fadeOut(300L, View.GONE)
            val mapView = fragment.binding!!.mapView
            mapView.fadeIn(300L)
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val optionsFragment: DetailsOptionsFragment = fragment as DetailsOptionsFragment
        // Only the bottom value of the insets for type mask 16 is stored. The insets object is
        // returned unchanged, which leaves it unconsumed.
        optionsFragment.heightOffset = windowInsets.getInsets(16).bottom
        return windowInsets
    }
}
