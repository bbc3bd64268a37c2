/*
 * Builds constraints that stretch an element from the parent's start to the start of a given
 * reference, with no margins, and center it vertically.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OptionItemRowTopLink(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start, margin = 0.dp)
        scope.end.linkTo(reference.start, margin = 0.dp)
        // fillToConstraints sizes the width to the gap between the two anchors; for example, a
        // reference starting at 200dp gives a width of 200dp.
        scope.width = Dimension.fillToConstraints
        scope.centerVerticallyTo(parent)
    }
}
