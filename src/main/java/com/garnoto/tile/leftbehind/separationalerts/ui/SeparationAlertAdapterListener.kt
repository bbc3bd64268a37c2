package com.garnoto.tile.leftbehind.separationalerts.ui

/**
 * What the separation alert list rows report to their screen.
 */
interface SeparationAlertAdapterListener {

    fun onSmartAlertsToggled(isChecked: Boolean)

    fun onConfigureSeparationAlertsChecked(isChecked: Boolean)

    fun onConfigurePlaceChecked(placeId: String, placeName: String, isChecked: Boolean)

    fun onAddAPlaceClicked()

    fun onEditClicked()
}
