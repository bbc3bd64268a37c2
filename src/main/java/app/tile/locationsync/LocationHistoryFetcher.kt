/*
 * Fetches one page of a tile's location history synchronously and saves it to the local database.
 * If the server reports more data, it returns a deferred Completable that repeats the fetch with
 * the end timestamp lowered to the oldest location received. Because CompletableDefer calls its
 * Callable on subscription, pages keep chaining until no more data remains or a request fails.
 */
package app.tile.locationsync

import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.garnoto.tile.locationhistory.api.LocationHistoryEndpoint
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableDefer
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableError
import java.util.concurrent.Callable
import timber.log.Timber

class LocationHistoryFetcher(
    val locationManager: LocationHistoryManager,
    val tileId: String,
    val startTimestamp: Long,
    val endTimestamp: Long) : Callable<Completable> {



    override fun call(): Completable {
        // Starts at endTimestamp and only ever decreases.
        var localEndTimestamp = endTimestamp
        val result = locationManager.locationHistoryEndpoint.getLocationHistorySynchronous(tileId, startTimestamp, endTimestamp)
        // An unsuccessful HTTP response becomes an error Completable rather than a thrown
        // exception.
        if (!result.isSuccessful) {
            return CompletableError(Throwable("Network error"))
        }
        val responseBody = result.body()
        val historyResult: LocationHistoryEndpoint.LocationHistoryResult? = responseBody?.result
        // A missing body or result is reported with the same error.
        if (historyResult == null) {
            return CompletableError(Throwable("Network error"))
        }
        // Each page is stored before the more-data check, so earlier pages stay saved even if a
        // later request fails.
        locationManager.tileLocationDb.addTileLocations(historyResult.locationUpdates)
        return if (historyResult.serverHasMoreData()) {
            // Continue before the oldest location received so far
            for (locationUpdate in historyResult.locationUpdates) {
                // Example: with end 1000 and updates at 950 and 900, the next request ends at 900.
                // With no updates, the end stays at 1000.
                localEndTimestamp = Math.min(locationUpdate.timestamp, localEndTimestamp)
            }
            Timber.d("[tid=$tileId] Location History recursion v1: start=$startTimestamp end=$localEndTimestamp")
            // The next fetcher keeps the same start, and its network call waits until the deferred
            // Completable is subscribed.
            CompletableDefer(LocationHistoryFetcher(locationManager, tileId, startTimestamp, localEndTimestamp))
        } else {
            CompletableEmpty.INSTANCE
        }
    }
}
