/*
 * Lists what the single-compatible-device presenter can ask its screen to show, including an
 * upgrade dialog that reports back through a listener.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.presenters.BaseMvpView
import com.garnoto.tile.utils.imageloader.ImageRequester

interface TurnKeySingleCompatibleView : BaseMvpView {

    fun showTitle(title: String)

    fun showProductImage(imageRequester: ImageRequester)

    fun showProductDetails(title: String, subtitle: String)

    /**
     * The listener gets onUpgrade or onCancel.
     */
    fun showUpgradeDialog(listener: BaseActivity.UpgradeDialogListener)
}
