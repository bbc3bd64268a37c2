/*
 * Feature-flag queries for the NuxNav tutorial and the change-email option.
 */
package com.pelsaza.tile_settings.delegates

interface NuxNavFeatureManagerSettingsDelegate {
    fun isNuxNavTutorialEnabled(): Boolean
    fun isChangeEmailEnabled(): Boolean
}
