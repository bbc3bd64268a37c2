/*
 * Saves the owner contact for the tile held in tileSubject through the manager on the io2
 * scheduler, with results observed on the main thread, and turns the outcome into view calls.
 * Every other method forwards to the bound view only when one is present, so it does nothing
 * without a view.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.OwnerContact
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.TileServicesError
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class ContactTheOwnerContactPresenter(
    val contactTheOwnerManager: ContactTheOwnerManager,
    val tileSubject: BehaviorSubject<Tile>,
    val tileSchedulers: TileSchedulers
) :
    BaseLifecyclePresenter<ContactTheOwnerContactView>() {
    val compositeDisposable = CompositeDisposable()

    /**
     * Read once at construction from the subject's current value, so it is null if the subject had
     * no tile then, and later emissions do not change it.
     */
    val tileId = tileSubject.value?.id

    /**
     * Written by the fragment on save and read when logging a skip.
     */
    var message: String = ""

    /**
     * Returns false when the subject holds no tile.
     */
    fun isTagType() = tileSubject.value?.isTagType() ?: false

    fun saveOwnerContactInfo(tileId: String, phoneNumber: String, message: String) {
        val ownerContact = OwnerContact(phoneNumber, message)
        val singleSave =
            contactTheOwnerManager.saveOwnerContactInfo(tileId = tileId, ownerContact = ownerContact)
        // The subscription is kept in compositeDisposable. hideLoading runs on both success and
        // error, before either handler below.
        compositeDisposable.add(
            singleSave
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .doOnEvent { _, _ -> view?.hideLoading() }
                .subscribeBy(onError = { error ->
                    if (error is TileServicesError) {
                        // A 400 is treated as bad phone input and marks the field. A 404 is
                        // ignored silently. Any other service code, such as 500, or any other
                        // error type shows a toast.
                        if (error.code == 400) {
                            showInputError(true)
                        } else if (error.code != 404) {
                            showError(error)
                        }
                    } else {
                        showError(error)
                    }
                }, onSuccess = { _ ->
                    tileId.let {
                        // Logs the message argument that was saved, not the message property, then
                        // clears the input error and closes the screen.
                        logTileEvent(it, "DID_TAKE_ACTION_ADD_CONTACT_INFO_SCREEN") {
                            putString("action", "add_contact_info")
                            putBoolean("has_message", message.isNotBlank())
                        }
                    }
                    showInputError(false)
                    closeScreen()
                }
                )
        )
    }

    fun closeScreen() {
        view?.closeScreen()
    }

    fun showBodyForTag() {
        view?.showBodyForTag()
    }

    fun showLoading() {
        view?.showLoading()
    }

    fun showError(error: Throwable) {
        view?.showError(error)
    }

    fun showInputError(showError: Boolean) {
        view?.showInputError(showError)
    }

    fun launchPrivacyPolicy() {
        view?.launchPrivacyPolicy()
    }
}
