/*
 * Receives the submit and dismiss actions of the universal contact form.
 */
package com.pelsaza.tile_settings.delegates

interface UniversalContactDelegate {
    fun onContactSubmit(name: String, message: String)
    fun onContactDismiss()
}
