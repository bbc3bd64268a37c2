package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 * Semantics block for the nested layout in OptionItemRowConstraintLayout: when semantics are
 * built, it hands the receiver and that layout's Measurer to ToolingUtilsKt.a.
 */
internal class OptionItemRowLambda11SemanticsLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }
}
