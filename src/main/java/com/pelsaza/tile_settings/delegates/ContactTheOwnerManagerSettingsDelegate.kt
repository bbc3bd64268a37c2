/*
 * Lets settings turn owner contact on or off for one domain.
 */
package com.pelsaza.tile_settings.delegates

interface ContactTheOwnerManagerSettingsDelegate {
    fun setContactEnabled(domain: String, enabled: Boolean)
}
