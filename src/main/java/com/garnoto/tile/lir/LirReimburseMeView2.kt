/*
 * Lists what a reimburse-me screen must be able to show: progress and retry states, node title,
 * coverage details and counts, claim status, images and button state. It also inherits
 * LirErrorView's members.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.utils.imageloader.ImageRequester

interface LirReimburseMeView2: LirErrorView {
    fun showRetry()
    fun showProgress()
    fun hideProgress()
    fun showNodeTitle(title: String)
    fun showCoverageInfo(info: LirCoverageInfo)
    fun loadImage(imageRequester: ImageRequester, imageUrl: String?)
    fun showClaimStatus(status: String, isSubmitted: Boolean)
    fun setTitle(titleRes: Int)
    fun showTitleRes(titleRes: Int)
    fun setButtonEnabled(isEnable: Boolean)
    fun showCoverageCounts(coveredDeviceCount: Int, linkedTileCount: Int)
    fun showEmptyState()
    fun editCoverage()
    fun showECommerceDialog()
}
