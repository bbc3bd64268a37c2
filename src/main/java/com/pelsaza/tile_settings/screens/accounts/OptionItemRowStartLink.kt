/*
 * Constrains an element to the parent's start, inset by horizontalPadding, and centers it
 * vertically; OptionItemRowConstraintLayout applies it to the row title.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OptionItemRowStartLink : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start, margin = horizontalPadding.dp)
        scope.centerVerticallyTo(parent)
    }
}
