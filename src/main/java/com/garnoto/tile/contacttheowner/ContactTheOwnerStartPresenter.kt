/*
 * Adds no behaviour to its base; the start fragment sets its view.
 */
package com.garnoto.tile.contacttheowner

import com.pelsaza.mvx.BaseBagPresenter
import javax.inject.Inject

class ContactTheOwnerStartPresenter @Inject constructor() :
    BaseBagPresenter<ContactOwnerView>() {
}
