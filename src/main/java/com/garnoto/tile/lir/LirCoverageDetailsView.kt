/*
 * Lists the operations the coverage-details screen offers its presenter: progress and finish
 * control, the email and title texts, the coverage fields, the set-up type, the photo state, and
 * retry or error states.
 */
package com.garnoto.tile.lir

import androidx.annotation.StringRes
import com.garnoto.tile.utils.imageloader.ImageRequester

interface LirCoverageDetailsView {
    fun showProgress()
    fun hideProgress()
    fun finishScreen()
    fun setProgressVisible(visible: Boolean)
    fun showMessage(message: String)
    fun showTitle(title: String)
    /**
     * The presenter passes category, brand and price in these three positions, in that order.
     */
    fun showCoverageDetails(latestPrice: String, currency: String, category: String, setUpType: SetUpType)
    fun showSetUpType(setUpType: SetUpType)
    fun hideDetails()
    fun setPhotoEnabled(enable: Boolean)
    fun showArchetype(archetype: Archetype?)
    fun loadImage(imageRequester: ImageRequester?, url: String)
    fun showPhotoPicker()
    fun showRetry()
    fun showUnavailable()
    fun showNoCoverage()
    fun showErrorRegistration(@StringRes error: Int, verionError: ErrorRegistrationVew)
}
