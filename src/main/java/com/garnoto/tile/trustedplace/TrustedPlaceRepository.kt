/*
 * Keeps the local trusted-place database in step with the server and notifies listeners about
 * database changes. Lifecycle callbacks drive it: app start subscribes to the database stream,
 * foreground and log-in fetch the server list into the database, background cancels fetches still
 * running, and log-out empties the database. Create, update and delete go to the server first and
 * touch the database only after the request succeeds.
 */
package com.garnoto.tile.trustedplace

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.trustedplace.endpoints.UpdateTrustedPlaceResourceResponse2
import com.pelsaza.android.data.db.TrustedPlaceDb
import com.pelsaza.android.data.table.TrustedPlace
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TrustedPlaceRepository(
    val trustedPlaceDb: TrustedPlaceDb,
    private val trustedPlaceApi: TrustedPlaceApi,
    private val tileSchedulers: TileSchedulers,
    private val trustedPlaceListeners: TrustedPlaceListeners
) : AppLifecycleObject {

    /**
     * Holds only the sync subscriptions, so clearing it on background cancels a fetch still in
     * flight and leaves the notifier running.
     */
    val bag = CompositeDisposable()
    /**
     * Kept outside bag, so going to background does not stop listener notifications.
     */
    private var trustedPlaceNotifier: Disposable? = null

    override fun onAppInitialize() {
    }

    override fun onAppStart() {
        // Each emission of the database stream becomes one listener notification on the io2
        // scheduler, whatever the emitted contents are.
        trustedPlaceNotifier = trustedPlaceDb
            .getTrustedPlaces()
            .observeOn(tileSchedulers.io2())
            .subscribeBy(
                onNext = {
                    trustedPlaceListeners.notifyListenersOnUpdate()
                }
            )
    }

    override fun onAppBackground() {
        bag.clear()
    }

    override fun onAppForeground() {
        // Errors are only logged, and the sync is not retried until the next foreground or log-in.
        bag += syncTrustedPlaces().subscribeBy(onError = { Timber.e(it.toString()) })
    }

    override fun onDeviceRestart() {
    }

    override fun onLogIn(userId: String) {
        bag += syncTrustedPlaces().subscribeBy(onError = { Timber.e(it.toString()) })
    }

    override fun onAppUpgrade(oldAppVersion: Int, newAppVersion: Int) {
    }

    override fun onLogOut() {
        trustedPlaceDb.clear()
    }

    /**
     * The server list reaches the database only after the request succeeds, so a failed request
     * leaves the stored places as they were.
     */
    private fun syncTrustedPlaces(): Completable =
        trustedPlaceApi.getTrustedPlaces()
            .subscribeOn(tileSchedulers.io2())
            .doOnSuccess { trustedPlaceDb.syncTrustedPlaces(it.result) }
            .ignoreElement()

    fun updateTrustedPlace(
        id: String?,
        type: String,
        address: String,
        label: String?,
        latitude: Double,
        longitude: Double,
        radius: Float
    ): Single<TrustedPlace> {
        // If the database returns a stored place for id, a PUT updates it under that stored id; a
        // null lookup result creates a new place with POST instead. Either way, the response's
        // result is saved locally and then emitted.
        return (trustedPlaceDb.getTrustedPlace(id)
            ?.let {
                trustedPlaceApi.putTrustedPlaces(it.id, type, address, label, latitude, longitude, radius)
            }
            ?: trustedPlaceApi.postTrustedPlaces(type, address, label, latitude, longitude, radius))
            .subscribeOn(tileSchedulers.io2())
            .doOnSuccess { response: UpdateTrustedPlaceResourceResponse2 -> trustedPlaceDb.saveTrustedPlace(response.result) }
            .map { it.result }
    }

    fun trustedPlaces(): List<TrustedPlace> {
        return trustedPlaceDb.getTrustedPlacesList()
    }

    /**
     * The local row is removed only once the server deletion completes, so a failed request leaves
     * it in place.
     */
    fun deleteTrustedPlace(id: String): Completable =
        trustedPlaceApi.deleteTrustedPlaces(id)
            .subscribeOn(tileSchedulers.io2())
            .doOnComplete { trustedPlaceDb.removeTrustedPlace(id) }
}
