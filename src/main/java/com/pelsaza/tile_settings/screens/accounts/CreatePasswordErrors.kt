/*
 * Holds one password-creation error message, defaulting to an empty string.
 */
package com.pelsaza.tile_settings.screens.accounts

internal data class CreatePasswordErrors(val message: String = "")
