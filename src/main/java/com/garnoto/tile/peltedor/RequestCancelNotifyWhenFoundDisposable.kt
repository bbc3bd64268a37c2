/*
 * Drives the cancel-notify-when-found button from a PendingResponse stream. The button is disabled
 * while a request is in progress and re-enabled on either outcome. On failure the fragment shows
 * its mark-as-lost error.
 */
package com.garnoto.tile.peltedor

internal class RequestCancelNotifyWhenFoundDisposable(
    private val fragment: DetailsOptionsFragment
) : (PendingResponse<MiscOptionsViewState>) -> Unit {

    override fun invoke(response: PendingResponse<MiscOptionsViewState>) {
        when (response) {
            is PendingResponse.InProgress ->
                fragment.binding.cancelNotifyWhenFoundLayout.cancelButton.isEnabled = false
            is PendingResponse.Completed -> {
                fragment.binding.cancelNotifyWhenFoundLayout.cancelButton.isEnabled = true
                // A null value counts as not a phone, so only the button is re-enabled.
                if (response.value?.isPhone == true) {
                    fragment.detailsDelegate?.openPurchase()
                }
            }
            is PendingResponse.Failure -> {
                fragment.binding.cancelNotifyWhenFoundLayout.cancelButton.isEnabled = true
                fragment.showMarkAsLostError(response.value)
            }
        }
    }
}
