/*
 * Draws a single-line modal header: a bold title centred across the whole bar and a close icon
 * button at the trailing edge, both in the given colour. Tapping the icon calls onClick, and the
 * title responds to taps only when onTitleClick is supplied.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout

import com.pelsaza.core.ui.fontSizeResource
import com.garnoto.tile.R

@Composable
fun ModalTopBar(
    modifier: Modifier,
    title: String,
    color: Color,
    onTitleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // The title is centred against the parent rather than against the space left beside the
        // button, so it stays centred in the bar.
        val (titleRef, closeRef) = createRefs()
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                }
                .padding(
                    horizontal = dimensionResource(id = R.dimen.proximity_screen_title_horizontal_padding)
                )
                .clickable(enabled = onTitleClick != null) {
                    onTitleClick?.invoke()
                },
            color = color,
            fontSize = fontSizeResource(R.dimen.proximity_screen_title_font_size),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // The clip comes before the padding, so the circular clip covers the padded bounds and
        // keeps the button's ripple round.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .padding(dimensionResource(R.dimen.proximity_screen_close_button_padding))
                .constrainAs(closeRef) {
                    // Only the end and vertical centre are linked, so the button sits at the
                    // trailing edge, level with the title.
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
        ) {
            // The icon is tinted with the same colour as the title.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.proximity_screen_close_button_size)),
                tint = color
            )
        }
    }
}
