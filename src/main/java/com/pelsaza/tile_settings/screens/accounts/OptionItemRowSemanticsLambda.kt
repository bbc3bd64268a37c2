/*
 * Wraps a Measurer as a semantics block that, when run, passes its receiver together with the held
 * measurer on to ToolingUtilsKt.a.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

internal class OptionItemRowSemanticsLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }
}
