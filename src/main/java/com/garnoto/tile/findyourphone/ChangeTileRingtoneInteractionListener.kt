package com.garnoto.tile.findyourphone

/**
 * The host of the change-ringtone screens: it opens the song editor when asked.
 */
interface ChangeTileRingtoneInteractionListener {
    fun onEditSongRequested()
}
