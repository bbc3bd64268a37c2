package com.garnoto.tile.leftbehind.common

/**
 * Turns smart alerts for one trusted place on or off for a tile (ConfigureTrustedPlaceFragment's
 * alert / do-not-alert choice). The repository stores the place as ENABLED or DISABLED, tracks the
 * change and tells its listeners; `notify` is passed by the caller and changes nothing here.
 */
class TrustedPlaceAlertManager(val smartAlertRepository: SmartAlertRepository) {

    fun setAlert(tileId: String, placeId: String, enabled: Boolean, notify: Boolean) {
        if (enabled) {
            smartAlertRepository.updateAlertPlaceName(tileId, placeId)
        } else {
            smartAlertRepository.assignPlaceToTile(tileId, placeId)
        }
    }
}
