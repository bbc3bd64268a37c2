package com.garnoto.tile.managers

import com.pelsaza.utils.kotlin.getClassSimpleName

/**
 * Events related to the app update
 */
sealed class UpdateEvent {

    /**
     * Fired when app update downloaded completely.
     */
    object DownloadCompleted : UpdateEvent()

    /**
     * Fired when app update was not found.
     */
    object ShowNoUpdatesAvailable : UpdateEvent()

    object CloseApp : UpdateEvent()

    /**
     * Every event prints its simple class name; final, so no subclass can override it.
     */
    final override fun toString() = getClassSimpleName()

}
