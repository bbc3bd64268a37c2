/*
 * Draws the trailing part of an option row inside a ConstraintLayout scope supplied by the caller.
 * It shows an optional single-line status text, followed by a row holding an optional status icon
 * and a chevron. The class is itself a composable lambda, so the caller invokes it within that
 * layout scope. The icon row is pinned to the parent's end, and the text is chained to its left.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelsaza.core.ui.testId
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems

class ManageAccountScreenKtOptionItemRowInlinedConstraintLayout2(
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val items: AccountItems.OptionItems
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // Clears what the scope built during an earlier composition before new references are
            // created.
            reset()
            // Both refs are created even when status is null; in that case statusRef is simply
            // left unconstrained and unused.
            val (statusRef, iconsRef) = createRefs()
            val status = items.status
            if (status != null) {
                // Single-line status text, end-aligned against the icon row.
                Text(
                    text = status.value,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = subtleTextColor,
                    modifier = Modifier
                        .testId(status.idRes)
                        .constrainAs(statusRef) {
                            // Linking to the icon row's start keeps the text just left of the
                            // icons, and the top and bottom links centre it vertically.
                            end.linkTo(iconsRef.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.constrainAs(iconsRef) {
                    // The icon row is the anchor, so it is placed at the parent's end whether or
                    // not any status text exists.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                val statusIcon = items.statusIcon
                if (statusIcon != null) {
                    // Unspecified tint keeps the drawable's own colours, and the 8dp start padding
                    // spaces it from whatever sits to its left.
                    Icon(
                        painter = painterResource(id = statusIcon.value),
                        contentDescription = null,
                        modifier = Modifier
                            .testId(statusIcon.idRes)
                            .padding(start = 8.dp),
                        tint = Color.Unspecified
                    )
                }
                // The chevron is drawn in every case, independent of both status fields.
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    tint = subtleTextColor
                )
            }
        }
    }
}
