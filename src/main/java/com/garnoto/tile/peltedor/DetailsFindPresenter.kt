package com.garnoto.tile.peltedor

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable

/**
 * Contract of the find screen's presenters. attachView hands over the view and the lifecycle it
 * lives in; compositeDisposable holds the streams started in onResume and is cleared in onPause.
 * isRinging tracks a ring started from this screen, isEndTileRingProcessed whether its end has
 * been handled.
 */
abstract class DetailsFindPresenter {
    var view: DetailsFindView? = null
    var lifecycle: Lifecycle? = null
    val compositeDisposable = CompositeDisposable()
    var isRinging = false
    var isEndTileRingProcessed = false

    open fun attachView(view: DetailsFindView, lifecycle: Lifecycle) {
        this.view = view
        this.lifecycle = lifecycle
    }

    open fun detachView() {
        view = null
        lifecycle = null
    }

    open fun onResume() {}

    open fun onPause() {
        compositeDisposable.clear()
    }

    open fun onBackPressed() {}

    open fun onClosePressed() {}

    open fun stopRinging() {}

    open fun onVolumeChanged(volume: String) {}

    open fun getVolumeLevel(): String = "LOUD"
}
