/*
 * Builds constraints that place an element after a given reference and stretch it to the parent's
 * end, with horizontalPadding on both sides, centered vertically.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class OptionItemRowReferenceLink(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end, margin = horizontalPadding.dp)
        val parent = scope.parent
        scope.end.linkTo(parent.end, margin = horizontalPadding.dp)
        // The width becomes the space between the reference's end and the parent's end, less both
        // paddings.
        scope.width = Dimension.fillToConstraints
        scope.centerVerticallyTo(parent)
    }
}
