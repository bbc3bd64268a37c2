/*
 * Declares no methods; it only scopes the three EditCoverageAction choices.
 */
package com.garnoto.tile.listeners

interface LirBottomSheetListener {

    enum class EditCoverageAction {
        EDIT_DETAILS,
        RETAKE_PHOTO,
        CANCEL
    }
}
