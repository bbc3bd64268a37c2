/*
 * Drives the notify-when-found button from a PendingResponse stream. The button is disabled while
 * in progress. On either outcome it is re-enabled and the progress view is hidden. A completed
 * response sends phones to the purchase screen and everything else into the contact-owner flow,
 * with NWF_ON from the details flow. A failure shows the mark-as-lost error.
 */
package com.garnoto.tile.peltedor

import android.view.View
import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.CtoSource

internal class RequestNotifyWhenFoundDisposable(
    private val fragment: DetailsOptionsFragment
) : (PendingResponse<MiscOptionsViewState>) -> Unit {

    override fun invoke(response: PendingResponse<MiscOptionsViewState>) {
        when (response) {
            is PendingResponse.InProgress ->
                fragment.binding.notifyWhenFoundLayout.notifyButton.isEnabled = false
            is PendingResponse.Completed -> {
                fragment.binding.notifyWhenFoundLayout.notifyButton.isEnabled = true
                // INVISIBLE hides the spinner but keeps its layout space, so the surrounding views
                // do not shift.
                fragment.binding.notifyWhenFoundLayout.progressView.visibility = View.INVISIBLE
                // A null value is treated as not a phone and falls through to the contact-owner
                // branch.
                if (response.value?.isPhone == true) {
                    fragment.detailsDelegate?.openPurchase()
                } else {
                    fragment.detailsDelegate?.contactOwner(ContactOwnerFlow.NWF_ON, CtoSource.DETAILS_FLOW)
                }
            }
            is PendingResponse.Failure -> {
                fragment.binding.notifyWhenFoundLayout.notifyButton.isEnabled = true
                fragment.binding.notifyWhenFoundLayout.progressView.visibility = View.INVISIBLE
                fragment.showMarkAsLostError(response.value)
            }
        }
    }
}
