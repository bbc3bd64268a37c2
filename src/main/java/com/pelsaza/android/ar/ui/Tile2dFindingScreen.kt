/*
 * Builds the Compose screen for a 2D tile-finding flow: a full-screen colored backdrop, sometimes
 * under a camera preview, with a top bar, a proximity transition area and a sound button placed in
 * a ConstraintLayout. Titles, errors and debug overlay state come from the view model, while a
 * remembered Tile2dFindingUiHelper decides whether the camera shows, which colors apply, and is
 * passed with the view model to UpdateEffect. Activity resume and pause are forwarded to the view
 * model. Any error the view model exposes shows a dialog whose only exit is the activity's back
 * action.
 */
package com.pelsaza.android.ar.ui

import android.app.Activity
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garnoto.tile.R
import com.pelsaza.android.ar.ui.dbgoverlay.debugOverlay
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.LifecycleEffect
import com.pelsaza.core.ui.toPx

@Composable
fun Tile2dFindingScreen(viewModel: ITile2dFindVM) {

    val isMuted = remember { mutableStateOf(false) }
    // Fails fast when the composition's context is not an Activity, because resume handling, back
    // navigation and the error dialog all need the Activity itself.
    val activity = LocalContext.current as? Activity ?: throw IllegalStateException("${LocalContext.current} is not Activity")

    LifecycleEffect(
        onResume = { viewModel.onResume(activity) },
        onPause = { viewModel.onPause() }
    )

    // Rebuilt on each recomposition because resource lookups are composable calls and cannot run
    // inside remember; borderSize and focusedRadarSize both come from the same radar-size
    // dimension converted to pixels.
    val attrs = ProximityViewAttrs(
        thickness = dimensionResource(R.dimen.proximity_thickness),
        borderSize = dimensionResource(R.dimen.proximity_radar_size).toPx(),
        textLayoutTopMargin = dimensionResource(R.dimen.proximity_screen_text_top_margin),
        connectingGradientColors = listOf(
            colorResource(R.color.radar_horizontal_gradient_side),
            colorResource(R.color.radar_horizontal_gradient_center),
            colorResource(R.color.radar_horizontal_gradient_side)
        ),
        connectedGradientColors = listOf(
            colorResource(R.color.focused_radar_horizontal_gradient_side),
            colorResource(R.color.focused_radar_horizontal_gradient_center),
            colorResource(R.color.focused_radar_horizontal_gradient_side)
        ),
        proximityGradientColor = listOf(
            colorResource(R.color.proximity_filled_gradient_start),
            colorResource(R.color.proximity_filled_gradient_end),
        ),
        focusedRadarSize = dimensionResource(R.dimen.proximity_radar_size).toPx(),
        radarDelayMilli = 1_000L,
        radarDurationMilli = 150L,
        strengthSize = stringArrayResource(R.array.near_by_state_strength).toList(),
        radiusRatio = 1.7f,
        radiusRateIncrease = 0.03f,
        radarCount = 3,
    )

    // remember keeps one helper instance across recompositions, so its flows and the effects
    // reading it are not recreated.
    val uiHelper = remember { mutableStateOf(Tile2dFindingUiHelper()) }
    val colors = collectColors(uiHelper.value)

    UpdateEffect(uiHelper = uiHelper.value, vm = viewModel)

    ShowErrorDialog(vm = viewModel, activity = activity)

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // With the camera shown, the backdrop is drawn at 30% opacity over the preview so the
        // camera stays visible; otherwise the backdrop is opaque.
        if (uiHelper.value.showCameraPreview.collectAsState().value) {
            CameraPreview(modifier = Modifier.fillMaxSize())
            TransitionView(colorResource(colors.textColorRes), Modifier.alpha(0.3f))
        } else {
            TransitionView(colorResource(colors.textColorRes))
        }

        val (title, transition, sound) = createRefs()
        val state = viewModel.state.collectAsState()
        // The navigate action only flips the local isMuted flag, which this screen reads solely
        // for the debug overlay; back is delegated to the activity.
        ModalTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    top.linkTo(parent.top)
                },
            title = state.value,
            color = colors.topBarColor(),
            onNavigate = {
                isMuted.value = !isMuted.value
            },
            onBack = {
                activity.onBackPressed()
            }
        )
        // Spans from the bottom of the top bar to the bottom of the parent, and fillToConstraints
        // makes its height exactly that gap.
        Transition(
            vm = viewModel,
            uiHelper = uiHelper.value,
            proximityViewAttrs = attrs,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(transition) {
                    top.linkTo(title.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )
        val soundMarginEnd = dimensionResource(R.dimen.tile_2d_find_sound_button_margin_end)
        val soundMarginBottom = dimensionResource(R.dimen.tile_2d_find_sound_button_margin_bottom)
        // Declared after Transition, so it draws above it, pinned to the bottom-end corner by the
        // two dimension margins.
        SoundButtonView(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(sound) {
                    end.linkTo(parent.end, soundMarginEnd)
                    bottom.linkTo(parent.bottom, soundMarginBottom)
                },
            viewModel = viewModel,
            uiHelper = uiHelper.value
        )
    }

    // Called after the layout, so the overlay is composed on top of the whole screen.
    with(viewModel) {
        debugOverlayState.debugOverlay(isMuted.value, uiHelper.value)
    }

}

@Composable
fun ShowErrorDialog(
    vm: ITile2dFindVM,
    activity: Activity
) {
    val error = vm.error.collectAsState()
    // The dialog exists only while the error is non-null; dismissing it and pressing OK both call
    // onBackPressed, so closing it leaves the screen rather than clearing the error.
    error.value?.let {
        // The body shows the exception's simple class name and message, falling back to fixed text
        // when the message is null, e.g. "IllegalStateException: Exception encountered".
        AlertDialog(
            onDismissRequest = {
                activity.onBackPressed()
            },
            confirmButton = {
                Button(
                    onClick = {
                        activity.onBackPressed()
                    }
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = {
                Text(text = "Error")
            },
            text = {
                Text(text = "${it.javaClass.simpleName}: ${it.message ?: "Exception encountered"}")
            }
        )
    }
}

@Composable
fun TransitionView(color: Color, modifier: Modifier = Modifier) {
    // When the color changes, the backdrop animates from the old color to the new one instead of
    // switching at once.
    val animatedColor by animateColorAsState(color)
    Box(modifier = modifier
        .fillMaxSize()
        .background(animatedColor))
}
