/*
 * Builds the ranging screen in a ConstraintLayout from four pieces: a radar arc canvas, a distance
 * readout that fills the space above it, a beacon image that straddles the radar's top edge, and a
 * navigation arrow. One animated alpha fades the radar and the distance readout out once the
 * helper's current view is HereView, and the animation's finish listener then calls the caller's
 * task. The helper's foundAhead flow swaps the arc gradient and also shows the beacon image.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garnoto.tile.R
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM

@Composable
fun RangingView(
    viewModel: ITile2dFindVM,
    uiHelper: Tile2dFindingUiHelper,
    attrs: RangingAttrs,
    taskAfterExitTransition: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (
            radarCanvasRef,
            distanceViewRef,
            navArrowViewRef,
            tileAreaImageRef
        ) = createRefs()

        // Targets 0 once HereView is current and 1 otherwise. The listener fires each time an
        // animation settles, so taskAfterExitTransition also runs after a fade back in.
        val exitAnimationValue by animateFloatAsState(
            targetValue = if (!uiHelper.isCurrentView(Tile2dFindingView.HereView)) 1f else 0f,
            animationSpec = tween(),
            finishedListener = { taskAfterExitTransition() }
        )

        RadarCanvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(attrs.height)
                .alpha(exitAnimationValue)
                .constrainAs(radarCanvasRef) {
                    // Because both edges are linked, the canvas is centred in the span from
                    // height/2 below the parent top down to the bottom. With the default 100dp
                    // height, that span starts 50dp down.
                    top.linkTo(parent.top, margin = attrs.height / 2)
                    bottom.linkTo(parent.bottom)
                },
            helper = uiHelper,
            attrs = attrs
        )

        // The image URL comes from the view model's tile name, which is collected here, so a new
        // name rebuilds these attributes.
        val foundAheadAttrs = BeaconAnimationImageAttrs(
            imageUrl = viewModel.tileName.collectAsState().value,
            imageSize = dimensionResource(id = R.dimen.tile_2d_find_image_size),
            borderSize = dimensionResource(id = R.dimen.tile_2d_find_image_border_size),
            beaconDistance = dimensionResource(id = R.dimen.tile_2d_find_image_beacon_size),
            beaconBorderSize = dimensionResource(id = R.dimen.tile_2d_find_image_beacon_border_size),
            beaconDuration = 1000,
            fadeoutDuration = 300,
            beaconDelay = 500
        )

        BeaconAnimationImage(
            modifier = Modifier
                .constrainAs(tileAreaImageRef) {
                    // The negative margin lifts the image's top above the radar's top by half of
                    // image size plus beacon distance. For example, 80dp and 40dp give 60dp.
                    top.linkTo(
                        radarCanvasRef.top,
                        margin = -((foundAheadAttrs.imageSize + foundAheadAttrs.beaconDistance) / 2)
                    )

                    centerHorizontallyTo(parent)
                },
            attrs = foundAheadAttrs,
            uiHelper.foundAhead.collectAsState().value &&
                !uiHelper.isCurrentView(Tile2dFindingView.HereView)
        )

        Box(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(distanceViewRef) {
                top.linkTo(parent.top)
                bottom.linkTo(radarCanvasRef.top)
                // Stretches the box over exactly the space between the parent top and the radar's
                // top.
                height = Dimension.fillToConstraints
            }, contentAlignment = Alignment.Center) {
            // Fills the lower 70% of that box and uses the same exit alpha as the radar.
            DistanceView(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
                    .align(Alignment.BottomCenter)
                    .padding(top = 20.dp),
                viewModel = viewModel,
                uiHelper = uiHelper,
                alpha = exitAnimationValue
            )
        }

        NavArrowView(
            modifier = Modifier
                .constrainAs(navArrowViewRef) {
                    // The arrow's span starts one canvas height above the radar's top and ends at
                    // the parent bottom. Unlike the radar, the arrow gets no exit alpha.
                    top.linkTo(radarCanvasRef.top, margin = -attrs.height)
                    bottom.linkTo(parent.bottom)

                    centerHorizontallyTo(parent)
                }
                .padding(50.dp),
            viewModel = viewModel,
            uiHelper = uiHelper
        )
    }
}

@Composable
fun RadarCanvas(
    modifier: Modifier,
    helper: Tile2dFindingUiHelper,
    attrs: RangingAttrs
) {
    // Collected as state so that the canvas redraws with the other gradient whenever foundAhead
    // flips.
    val foundAhead = helper.foundAhead.collectAsState()

    Canvas(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // The same borderSize is passed both to the rect helper and to the arc drawing.
        val rect = circleRectWithDefaults(radiusRatio = attrs.radiusRatio, borderSize = attrs.borderSize)

        drawGradientArc(
            rect,
            borderSize = attrs.borderSize,
            colors = if (foundAhead.value) attrs.foundAheadGradientColors else attrs.gradientColors
        )
    }
}
