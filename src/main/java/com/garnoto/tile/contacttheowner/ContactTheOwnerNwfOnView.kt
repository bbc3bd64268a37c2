/*
 * Declares the calls the notify-when-found-on presenter makes on its screen: navigation, closing,
 * icon display and mode.
 */
package com.garnoto.tile.contacttheowner

import com.garnoto.tile.utils.imageloader.ImageRequester

interface ContactTheOwnerNwfOnView {

    fun showNotifyWhenFound(tileId: String)

    fun close()

    fun showNodeIcon(imageRequester: ImageRequester, nodeName: String)

    fun showCtoMode(mode: CTOMode, isTag: Boolean)

}
