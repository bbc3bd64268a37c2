/*
 * Callbacks ChangeRingtonePresenter uses to drive the ringtone-done screen.
 */
package com.garnoto.tile.findyourphone

import com.garnoto.tile.presenters.BaseMvpView

interface ChangeRingtoneView: BaseMvpView {

    fun navigateBack()

    fun close()

    fun showRingtoneReady(displayName: String)

    fun setDoneButtonText()
}
