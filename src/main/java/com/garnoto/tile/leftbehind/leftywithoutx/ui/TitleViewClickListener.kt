package com.garnoto.tile.leftbehind.leftywithoutx.ui

/**
 * Hears a tap on the add-a-place row of LeftYWithoutXConfigureTileToTrustedPlaceAdapter.
 */
interface TitleViewClickListener {
    fun onTitleViewClicked()
}
