package com.pelsaza.tile_settings.screens.accounts

/**
 * Being a data class, instances with equal messages compare equal.
 */
private data class CreatePasswordErrors(val message: String = "")
