/*
 * Declares the screen operations a presenter drives through the shipping address opt-in flow. They
 * cover progress states (loading, verifying, submitting), outcomes (saved, not verified, skipped,
 * cancelled, errors) and form setup, such as state and postal code labels and administrative area
 * lists.
 */
package com.garnoto.tile.batteryoptin

import androidx.annotation.StringRes
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.core.shipping.address.AdministrativeArea

interface ShippingAddressOptInView: BaseMvpView {

    fun showLoading()
    fun showAddress(address: ShippingAddressInfo)
    /**
     * Takes a string resource id, not the text itself.
     */
    fun showErrorMessage(@StringRes id: Int)
    fun clearErrors()
    fun showTitle(@StringRes title: Int)
    fun showVerifying()
    fun showNotVerified()
    fun showSaveSuccess()
    fun showError(throwable: Throwable)
    fun showEntryDetails(entryScreen: EntryScreen)
    fun showFieldError(invalidField: ErrorField)
    fun showAddressLabels(stateLabel: StateLabel, administrativeAreas: ArrayList<AdministrativeArea>, postalCodeLabel: PostalCodeLabel)
    fun showPostalCodeHint()
    fun launchPrivacyPolicy()
    fun hideProgress()
    fun showSubmitting()
    fun showAdministrativeAreas(administrativeAreas: ArrayList<AdministrativeArea>)
    fun showEntryScreen(entry: EntryScreen, nodeId: String?, addressAdded: Boolean)
    fun showSkipped()
    fun showCancelled()
}
