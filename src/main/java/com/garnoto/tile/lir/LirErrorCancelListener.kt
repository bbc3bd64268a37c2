package com.garnoto.tile.lir

import android.content.DialogInterface

/** Mode 0 serves the error view mixin; any other mode serves the welcome screen. */
class LirErrorCancelListener(private val view: LirErrorView, private val mode: Int) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                (view as LirErrorViewMixin).navigator.finishWithResult()
            }
            else -> {
                // Any non-zero mode requires a LirWelcomeFragment. A back action is logged before
                // finishing.
                (view as LirWelcomeFragment).onActionBack()
            }
        }
    }
}
