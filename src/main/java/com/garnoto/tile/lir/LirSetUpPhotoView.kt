/*
 * Lists what the set-up-photo screen must be able to do: show progress, pick, show or retake a
 * photo, show messages, show the set-up type and its current step, and enable Next.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.utils.imageloader.ImageRequester

interface LirSetUpPhotoView: LirErrorView {
    fun showRetake()
    fun showProgress()
    fun hideProgress()
    fun showPhotoPicker()
    fun showPhoto(imageRequester: ImageRequester)
    fun showMessage(message: Int)
    fun showSetUpType(setUpType: SetUpType)
    fun showSetUpStep(setUpType: SetUpType, stepName: String, isLastStep: Boolean)
    fun setNextEnabled(isEnabled: Boolean)
}
