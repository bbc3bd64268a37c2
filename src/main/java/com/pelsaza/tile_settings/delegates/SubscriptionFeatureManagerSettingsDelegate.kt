/*
 * Feature-flag query telling settings whether changing email is enabled.
 */
package com.pelsaza.tile_settings.delegates

interface SubscriptionFeatureManagerSettingsDelegate {
    fun isChangeEmailEnabled(): Boolean
}
