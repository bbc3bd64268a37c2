/*
 * Feature-flag query telling settings whether the Japan UX is enabled.
 */
package com.pelsaza.tile_settings.delegates

interface JapanUxFeatureManagerSettingsDelegate {
    fun isJapanUxEnabled(): Boolean
}
