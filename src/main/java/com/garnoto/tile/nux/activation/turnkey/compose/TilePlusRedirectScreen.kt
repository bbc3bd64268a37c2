/*
 * Lays out a full-screen redirect page with two columns stacked in one Box. The column anchored to
 * the top holds a top bar with a back action, a centred title and a product image loaded from the
 * state's image URL. The column anchored to the bottom holds a primary download button and a text
 * link. Both columns fill the whole Box, so only their top and bottom arrangements keep the
 * content apart. Every click simply forwards to a caller-supplied callback, and the screen keeps
 * no state of its own.
 */
package com.garnoto.tile.nux.activation.turnkey.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.TopAppBar
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberImagePainter
import com.pelsaza.core.ui.textLinkCtaButton

/**
 * Every parameter has a default, so the screen can be called with no arguments; by default the
 * image URL is null and all three clicks do nothing.
 */
@Composable
fun TilePlusRedirectScreen(
    state: TurnKeyTilePlusRedirectViewState = TurnKeyTilePlusRedirectViewState(),
    onDownloadClick: () -> Unit = {},
    onHaveQuestionsClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) =
    Box(Modifier.fillMaxSize()) {
        // This column and the bottom one both fill the same Box and overlap; the bottom column,
        // declared later, is drawn over this one.
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopAppBar(
                iconBackgroundId = R.drawable.tileplus,
                iconBackId = 0,
                useSmallIcon = true,
                showDivider = false,
                onBackClick = onBackClick,
            )
            Text(
                modifier = Modifier.padding(32.dp),
                text = stringResource(id = R.string.tileplus_redirect_title),
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontWeight = FontWeight.h,
                color = Color.b,
            )

            // The image source comes only from state.tileplusGroupImageUrl, which may be null.
            val painter = rememberImagePainter(model = state.tileplusGroupImageUrl) {
                b()
            }

            Image(
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                painter = painter,
                contentDescription = stringResource(id = R.string.product_image_description)
            )
        }
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onDownloadClick is wrapped in a new lambda, while onHaveQuestionsClick below is
            // passed directly; both only forward the click.
            primaryCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 4.dp),
                text = stringResource(id = R.string.tileplus_download_button),
                onClick = { onDownloadClick() }
            )
            // Arguments here are positional: the label, then the click handler, then the modifier;
            // the 32.dp bottom padding keeps the link away from the screen edge.
            textLinkCtaButton(
                stringResource(id = R.string.tileplus_have_questions),
                onHaveQuestionsClick,
                Modifier.padding(top = 4.dp, bottom = 32.dp)
            )
        }
    }
