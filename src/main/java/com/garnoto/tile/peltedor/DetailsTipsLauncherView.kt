/*
 * The tip launcher's view contract. Both methods have default bodies, so implementers override
 * only what they use.
 */
package com.garnoto.tile.peltedor

import androidx.annotation.StringRes
import com.garnoto.tile.presenters.BaseMvpView

interface DetailsTipsLauncherView : BaseMvpView {
    fun getFormattedString(@StringRes id: Int, vararg params: Any?): String = ""
    fun showTip(tipInfo: TipInfo) {}
}
