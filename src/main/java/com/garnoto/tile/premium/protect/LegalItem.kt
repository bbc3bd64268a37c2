package com.garnoto.tile.premium.protect

/**
 * One row of the legal list shown by ProtectLegalAdapter; type picks the row's layout.
 */
abstract class LegalItem {
    abstract val type: Int

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_TEXT = 1
        const val TYPE_DIVIDER = 2
    }
}
