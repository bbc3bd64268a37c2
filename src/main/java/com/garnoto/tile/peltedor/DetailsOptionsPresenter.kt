package com.garnoto.tile.peltedor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Contract of the options sheet's presenters. compositeDisposable holds the streams started in
 * onResume and is cleared in onPause; viewDisposables holds the streams tied to the attached view.
 * lastView keeps a view that was detached so that it can be attached again.
 */
abstract class DetailsOptionsPresenter {
    var view: DetailsOptionsView? = null
    val compositeDisposable = CompositeDisposable()
    val viewDisposables = CompositeDisposable()

    open fun onPause() {
        compositeDisposable.clear()
    }

    abstract fun markAsLost(): Observable<PendingResponse<MiscOptionsViewState?>>

    abstract fun unmarkAsLost(): Observable<PendingResponse<MiscOptionsViewState?>>

    /**
     * The find and AR debug entries of the sheet. Only the tile presenter acts on them.
     */
    open fun onFind2DClicked() {}

    open fun onFind2DV2Clicked() {}

    open fun onArFindDiagnosticsClicked() {}

    open fun onArDiagnosticsConfigClicked() {}

    open fun onArDiagnosticsClicked() {}

    open fun onShareUwbLogClicked() {}
}

/** The detached view waits in the base's detailsOptionsView, the one that enableView attaches again. */
var DetailsOptionsPresenterBase.lastView: DetailsOptionsView?
    get() = detailsOptionsView
    set(value) { detailsOptionsView = value }
