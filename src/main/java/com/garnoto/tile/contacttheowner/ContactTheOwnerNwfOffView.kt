/*
 * Screen operations the presenter calls: close the screen, show the node's icon and name, and
 * switch the shown contact-the-owner mode.
 */
package com.garnoto.tile.contacttheowner

import com.garnoto.tile.utils.imageloader.ImageRequester

/**
 * Driven by ContactTheOwnerNwfOffPresenter.
 */
interface ContactTheOwnerNwfOffView {

    fun close()

    fun showNodeIcon(imageRequester: ImageRequester, nodeName: String)

    fun showCtoMode(mode: CTOMode, isTag: Boolean)

}
