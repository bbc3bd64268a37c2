/*
 * Runnable that redraws the fragment's map around one circle: it clears the map, draws the circle
 * at the given center and radius in meters, and animates the camera to fit it. Every map call goes
 * through the nullable googleMap, so with no map nothing is drawn or moved. The camera is fitted
 * to points on the circle's edge, padded by a share of the view size. If no bounds update can be
 * built, it falls back to the last known location at zoom 14.
 */
package app.tilesmap

import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.garnoto.tile.R
import com.garnoto.tile.tilesmap.TilesMapFragment
import timber.log.Timber
import kotlin.math.min

class MapCircleUpdater(
    private val fragment: TilesMapFragment,
    private val latitude: Double,
    private val longitude: Double,
    private val radius: Double
) : Runnable {

    override fun run() {
        fragment.googleMap?.setOnInfoWindowClickListener(null)
        try {
            // Needs location permission; without it the SecurityException is logged and the redraw
            // still goes on.
            fragment.googleMap?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Timber.w("Cannot enable user location. Location permission not granted.")
        }
        // Clearing drops earlier circles and markers, so repeated runs leave only the new circle.
        fragment.googleMap?.clear()

        val centerPoint = LatLng(latitude, longitude)
        // Points on the circle every 30 degrees, used to fit the camera around it
        val polyPoints = mutableListOf<LatLng>()
        // Headings 0, 30, …, 330 give twelve points, each radius meters from the center.
        for (i in 0 until 360 step 30) {
            polyPoints.add(SphericalUtil.computeOffset(centerPoint, radius, i.toDouble()))
        }
        // context!! throws if the fragment is not attached.
        val circleOptions = CircleOptions()
            .center(LatLng(latitude, longitude))
            .radius(radius)
            .fillColor(ContextCompat.getColor(fragment.context!!, R.color.map_radius_circle_fill))
            .strokeColor(ContextCompat.getColor(fragment.context!!, R.color.map_radius_stroke))
            .strokeWidth(fragment.resources.getDimensionPixelSize(R.dimen.community_map_circle_stroke_width).toFloat()
            )
        fragment.googleMap?.addCircle(circleOptions)

        // Padding is 15% of the smaller side of the view
        val padding = (min(fragment.view?.height ?: 1, fragment.view?.width ?: 1) * 0.15).toInt()
        val currentLocation = fragment.locationProvider.getLastLocation()?.let { LatLng(it.latitude, it.longitude) }
        val cameraUpdate = if (polyPoints.isEmpty()) {
            currentLocation?.let {
                CameraUpdateFactory.newLatLngZoom(it, 14f)
            }
        } else {
            val latLngBoundsBuilder = LatLngBounds.Builder()
            for (point in polyPoints) {
                latLngBoundsBuilder.include(point)
            }
            val latLngBounds = latLngBoundsBuilder.build()
            try {
                // With a 1080 by 1920 view the padding is 1080 * 0.15 = 162 pixels; a view not
                // laid out yet uses 1 and pads 0.
                CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
            } catch (e: NullPointerException) {
                Timber.e("Unable to get camera update for latLngBounds: $latLngBounds")
                currentLocation?.let {
                    CameraUpdateFactory.newLatLngZoom(it, 14f)
                }
            }
        }
        // With no last location the update is null and the camera stays where it is.
        cameraUpdate?.let { fragment.googleMap?.animateCamera(cameraUpdate) }
    }
}
