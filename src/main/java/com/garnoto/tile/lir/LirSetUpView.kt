/*
 * Screen calls for the set-up flow, covering type choice, permission, progress and completion;
 * images arrive as Picasso requests and location failures as a reason value.
 */
package com.garnoto.tile.lir

import com.squareup.picasso.RequestCreator

interface LirSetUpView : LirErrorView {
    fun showSetUpType(setUpType: SetUpType)
    fun showSetUpTypeWithMessage(setUpType: SetUpType, message: String)
    fun showSetUpComplete()
    fun showSetUpStart()
    fun showPermissionRequest()
    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun showImage(requestCreator: RequestCreator)
    fun showLocationError(reason: LocationUpdateErrorReason)
}
