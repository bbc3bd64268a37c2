/*
 * Constrains an element's top to the parent's top with no margin, then centers it vertically in
 * the parent; it sets no horizontal links.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object OptionItemRowEndAlign : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top, margin = 0.dp)
        scope.centerVerticallyTo(parent)
    }
}
