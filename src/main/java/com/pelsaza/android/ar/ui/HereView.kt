/*
 * Draws the centred "here" marker: a circular tile picture loaded from the view model's tile name,
 * resized by an animated scale tied to whether the here view is current, with a bold label beneath
 * it. A full-screen constraint layout positions one column, and the image request's state decides
 * whether a plain white circle or the loaded picture is shown.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.textUnitResource
import com.garnoto.tile.R

/**
 * Here View with Tile Picture and Here Text
 */
@Composable
internal fun HereView(viewModel: ITile2dFindVM, uiHelper: Tile2dFindingUiHelper) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only one reference is needed because the column is the sole constrained child.
        val (hereViewRef) = createRefs()
        Column(
            modifier = Modifier.constrainAs(hereViewRef) {
                // The negative top margin moves the top anchor above the parent, so the column,
                // centred between its two anchors, sits higher than the screen's middle.
                top.linkTo(parent.top, margin = (-100).dp)
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            },
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Collecting the flow as state recomposes this column whenever the tile name changes,
            // and that value goes straight into the image request as its data.
            val tileName = viewModel.tileName.collectAsState().value
            val imageSize = dimensionResource(id = R.dimen.tile_2d_find_here_image_size)
            val imageBorderSize =
                dimensionResource(id = R.dimen.tile_2d_find_here_image_border_size)
            val imageBorderColor = colorResource(id = R.color.white)
            val imageBackgroundColor = colorResource(id = R.color.white)
            // The resulting value scales only the image; the label below keeps its size.
            val scale = animateAsFloat(uiHelper.isCurrentView(Tile2dFindingView.HereView))

            // The painter is remembered across recompositions, uses the image loader from the
            // composition local, and crops the loaded bitmap to a circle.
            val painter = rememberImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(tileName)
                    .transformations(CircleCropTransformation())
                    .build(),
                imageLoader = LocalImageLoader.current
            )

            // Both branches below share this size, scale and circular clip, so the error
            // placeholder takes the same space as the picture.
            val imageModifier = Modifier
                .size(imageSize)
                .scale(scale)
                .clip(CircleShape)

            // Only the error state takes this branch; loading, empty and success states all fall
            // through to the Image.
            if (painter.state is AsyncImagePainter.State.Error) {
                Box(
                    modifier = imageModifier
                        .background(imageBackgroundColor)
                        .border(imageBorderSize, Color.Unspecified, CircleShape)
                )
            } else {
                Image(
                    painter = painter,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    modifier = imageModifier
                        .background(imageBackgroundColor)
                        .border(imageBorderSize, imageBorderColor, CircleShape)
                )
            }

            // The colour comes from the found-ahead finding colour, and the font size is read from
            // a dimension resource.
            Text(
                text = stringResource(id = R.string.here),
                color = Tile2dFindingColors.FoundAhead.resolveColor(),
                fontSize = textUnitResource(R.dimen.tile_2d_find_here_font_size),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
