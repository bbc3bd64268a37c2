/*
 * Presenter for the ringtone-done screen. On binding, it pushes the current double-tap sound's
 * display name and the Done label to the view. It maps back to navigation and both continue and
 * close to closing.
 */
package com.garnoto.tile.findyourphone

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.sound.SoundProvider

class ChangeRingtonePresenter(private val soundProvider: SoundProvider): BaseMvpPresenter<ChangeRingtoneView>() {

    override fun bindView(view: ChangeRingtoneView) {
        super.attachView(view)
        val song = soundProvider.currentDoubleTapSound
        view.showRingtoneReady(song.displayName)
        view.setDoneButtonText()
    }

    fun onBackClicked() {
        // The safe call means clicks arriving while no view is attached are ignored.
        view?.navigateBack()
    }

    fun onContinueClicked() {
        view?.close()
    }

    fun onCloseClicked() {
        view?.close()
    }
}
