/*
 * Declares what a welcome screen must display on top of LirErrorView: the set-up mode and its
 * steps, a title from a string resource, the content, a notice and failures.
 */
package com.garnoto.tile.lir

import android.content.Context
import com.garnoto.tile.lir.data.SetUpTileSelectionData

interface LirWelcomeView : LirErrorView {

    /**
     * Here items and tileName may be left out, while showSetUpSteps requires both to be non-null.
     */
    fun showSetUpMode(mode: SetUpMode, context: Context, items: List<SetUpTileSelectionData>? = null, tileName: String? = null, isPremiumTier: Boolean)

    fun showSetUpSteps(setUpType: SetUpMode, context: Context, items: List<SetUpTileSelectionData>, tileName: String, isPremiumTier: Boolean)

    fun showTitle(stringId: Int)

    fun showContent()

    fun showNotice(text: String?, isPremiumTier: Boolean)

    fun showFailure(reason: ErrorReason)
}
