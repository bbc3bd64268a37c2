/*
 * Looks up trusted places by id, type or location from the repository's current list, and runs
 * save and delete through the repository's Rx streams. For writes, the result is reported to an
 * UpdateTrustedPlaceListener on the main thread. Every lookup calls trustedPlaces() again rather
 * than caching the list. The disposable field keeps only the subscription from the most recent
 * save or delete.
 */
package com.garnoto.tile.trustedplace

import android.location.Location
import com.garnoto.tile.trustedplace.listeners.UpdateTrustedPlaceListener
import com.garnoto.tile.utils.LocationUtils
import com.pelsaza.android.data.table.TrustedPlace
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class TrustedPlaceManager(
    private val trustedPlaceRepository: TrustedPlaceRepository,
    private val tileSchedulers: TileSchedulers
) {

    /**
     * Reassigned by each deleteTrustedPlace and saveTrustedPlace call, so it refers only to the
     * latest write.
     */
    private var disposable: Disposable? = null

    fun getTrustedPlaces(): List<TrustedPlace> {

        return trustedPlaceRepository.trustedPlaces()
    }

    fun getTrustedPlace(placeUuid: String?): TrustedPlace? {
        return getTrustedPlaceHelper(placeUuid, getTrustedPlaces())
    }

    fun getTrustedPlace(location: Location): TrustedPlace? {
        return getTrustedPlaceFromLocationHelper(location, getTrustedPlaces())
    }

    fun getTrustedPlaceWithType(type: String): TrustedPlace? {

        // A blank type matches nothing. Otherwise the first place in repository order whose type
        // matches case-insensitively is returned.
        if (type.isBlank()) {
            return null
        }

        return getTrustedPlaces().firstOrNull { type.equals(it.type, true) }
    }

    fun deleteTrustedPlace(placeUuid: String, listener: UpdateTrustedPlaceListener) {

        // Completion calls onSuccess and any error calls onError, both delivered on the main
        // thread.
        disposable = trustedPlaceRepository.deleteTrustedPlace(placeUuid)
            .observeOn(tileSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    listener.onSuccess()
                },
                onError = {
                    listener.onError()
                }
            )
    }

    fun saveTrustedPlace(
        placeUuid: String?,
        type: String,
        address: String,
        label: String?,
        latitude: Double,
        longitude: Double,
        radius: Float,
        listener: UpdateTrustedPlaceListener
    ) {

        // On success the listener first receives the id of the place returned by the repository,
        // then onSuccess.
        disposable = trustedPlaceRepository.updateTrustedPlace(
            placeUuid,
            type,
            address,
            label,
            latitude,
            longitude,
            radius
        )
            .observeOn(tileSchedulers.mainThread())
            .subscribeBy(onSuccess = { trustedPlace ->
                listener.onTrustedPlaceUpdated(trustedPlace.id)
                listener.onSuccess()
            }, onError = {
                listener.onError()
            })
    }

    private fun getTrustedPlaceHelper(
        trustedPlaceUuid: String?,
        trustedPlaces: List<TrustedPlace>
    ): TrustedPlace? {

        // A null or empty uuid matches no place, even one whose id is empty.
        return trustedPlaces.firstOrNull { trustedPlace ->
            !trustedPlaceUuid.isNullOrEmpty() && trustedPlace.id == trustedPlaceUuid
        }
    }

    // Picks the nearest trusted place whose radius contains the location.
    private fun getTrustedPlaceFromLocationHelper(
        location: Location?,
        trustedPlaces: List<TrustedPlace>?
    ): TrustedPlace? {
        // Holds the list index of the best match, where -1 means no place contains the location.
        var id = -1
        if (!trustedPlaces.isNullOrEmpty() && location != null) {

            var closestDistance = Double.MAX_VALUE

            for (i in trustedPlaces.indices) {
                val trustedPlace = trustedPlaces[i]
                // Containment is decided with distanceBetween, while ranking uses getDistance on
                // the raw coordinates.
                val contains = LocationUtils.distanceBetween(
                    trustedPlace.latitude, trustedPlace.longitude, location
                ) <= trustedPlace.radius
                val distance = LocationUtils.getDistance(
                    trustedPlace.latitude, trustedPlace.longitude,
                    location.latitude, location.longitude
                )

                // Suppose A has radius 100 and lies 80 m away, and B has radius 50 and lies 30 m
                // away: both contain the location and B wins. A place 20 m away with radius 10 is
                // skipped. Because the comparison is strict, a tie keeps the earlier place.
                if (contains && closestDistance > distance) {
                    closestDistance = distance
                    id = i
                }
            }
        }
        val doesLocationExist = id >= 0
        // id is set to 0 or above only inside the loop over a non-null, non-empty list, so get(id)
        // is reached only with a valid index.
        return if (doesLocationExist) trustedPlaces?.get(id) else null
    }
}
