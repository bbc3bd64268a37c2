/*
 * Callbacks for editing custom songs: list refresh, selection and renaming by position, playback,
 * save, cancel, delete, upload start and finish, and visibility. None has a default body, so
 * implementers must override every one.
 */
package com.garnoto.tile.listeners

import com.garnoto.tile.fragments.UpdatingCustomSongFragment

interface CustomSongChangedListener {

    fun onSongListRefreshed()

    fun onSongSelectionChanged(position: Int, isSelected: Boolean)

    fun onSongPlayStarted()

    fun onUpdatingFragmentAttached(fragment: UpdatingCustomSongFragment)

    fun onSongSaved()

    fun onSongNameChanged(position: Int, name: String)

    fun onSongCancelled()

    fun onSongDeleted()

    fun onSongUploadStarted()

    fun onSongUploadFinished()

    fun onSongVisibilityChanged(isVisible: Boolean)
}
