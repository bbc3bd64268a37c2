package com.pelsaza.android.ar

/**
 * Presenter config for the diagnostics flow, which is set apart only by its site id.
 */
private val DIAGNOSTICS_FIND_CONFIG = Tile2DFindPresenterConfig(
        siteId = "diagnostic-find"
)
