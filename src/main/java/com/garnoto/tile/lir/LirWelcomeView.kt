package com.garnoto.tile.lir

import android.content.Context

interface LirWelcomeView : LirErrorView {

    /**
     * items defaults to null, so callers may leave it out.
     */
    fun showSetUpSteps(mode: SetUpMode, context: Context, items: List<String>? = null)

    fun showTitle(stringId: Int)

    fun showContent()

    fun showNotice(text: String?, finished: Boolean)

    fun showFailure(reason: ErrorReason)
}
