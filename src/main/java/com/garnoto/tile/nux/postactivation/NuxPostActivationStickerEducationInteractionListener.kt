package com.garnoto.tile.nux.postactivation

/**
 * The host of the sticker education screen; told when the user moves on.
 */
interface NuxPostActivationStickerEducationInteractionListener {
    fun onStickerEducationDone(tileUuid: String)
}
