/*
 * Draws a proximity radar made of stacked arcs, with a signal-strength caption beneath them, and
 * animates the arcs according to the transition effect the view model reports. ProximityView reads
 * two flows from the view model: debounced progress, which becomes the signal strength, and the
 * transition effect. It builds ConstraintLayout constraints whose ids match the "radar_i" and
 * "radarTextLayout" layout ids used by the child composables. A LaunchedEffect repeatedly calls
 * getAnimationValues, and each call writes animation state that restarts the effect, so the
 * animation steps forward one value at a time.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.pelsaza.android.ar.TransitionEffect
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.dimaToSp
import com.garnoto.tile.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce

/**
 * Combines debounced progress, the transition effect and local animation state to choose which
 * radar sections are visible, which are filled with the proximity gradient, and which caption to
 * show.
 */
@Composable
fun ProximityView(
    viewModel: ITile2dFindVM,
    uiHelper: Tile2dFindingUiHelper,
    attrs: ProximityViewAttrs,
    taskAfterExitTransition: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        val strengthSize = attrs.strengthSize
        // One more constraint reference than there are strength sections, so the always-drawn arc
        // laid out as "radar_$strengthSize" gets its own slot in the chain.
        val radarSize = strengthSize + 1
        val constraintSet: ConstraintSet =
            createRadarConstraints(radarSize, attrs.thickness, attrs.textLayoutTopMargin)
        ConstraintLayout(
            constraintSet,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Survives recomposition and is read inside the debounce lambda, so only the first
            // positive progress value skips the one-second debounce.
            val hasSignal = remember { mutableStateOf(false) }
            // Keyed on viewModel, so the debounced flow is rebuilt only when the view model
            // changes. For example, the progress values 0, 3, 2 and 4 behave as follows: 0 passes
            // at once, the first 3 passes at once and sets hasSignal, and later positive values
            // pass only after a quiet second.
            val signalStrengthState by remember(viewModel) {
                viewModel.getProgress()
                .debounce { value ->
                    if (value > 0) {
                        if (!hasSignal.value) {
                            // If there is signal, we should get the first progress without delaying
                            hasSignal.value = true
                            0
                        } else {
                            1_000
                        }
                    } else
                        0
                }
            }.collectAsState(initial = -1)
            // If we stay in Connecting transition state, then start all of the signal strength texts as invisible.
            val signalStrength =
                if (uiHelper.transitionEffect == TransitionEffect.ToConnecting)
                    -1
                else
                    signalStrengthState
            // The effect below relaunches whenever the transition, the animation value or the
            // animation type changes. getAnimationValues writes one of those after a delay, which
            // creates a self-driving loop that ends on any step that leaves all three keys
            // unchanged.
            val state = viewModel.getTransitionEffect().collectAsState()
            val animationValue = remember { mutableStateOf(-1) }
            val animationTypeValue = remember { mutableStateOf<AnimationType>(AnimationType.None) }

            LaunchedEffect(animationValue.value, state.value, animationTypeValue.value) {
                getAnimationValues(
                    attrs,
                    taskAfterExitTransition,
                    state,
                    animationTypeValue,
                    animationValue
                )
            }
            // True only in the window after ToSetupRanging arrives but before getAnimationValues
            // has switched the type away from None.
            val isTransitionState =
                state.value == TransitionEffect.ToSetupRanging &&
                        animationTypeValue.value == AnimationType.None

            val animationSignal = if (isTransitionState) {
                // Setup ranging before any animation has started: no radar section is shown.
                -1
            } else
                animationValue.value
            for (i in 0 until strengthSize) {
                val reverseIndex = strengthSize - 1
                // Sections light up from the highest index down as animationSignal grows. For
                // example, with strengthSize 4, animationSignal 0 shows only index 3, and
                // animationSignal 3 shows indices 0 through 3.
                val isAnimation =
                    if (animationSignal >= 0) {
                        (i >= reverseIndex - animationSignal)
                    } else {
                        false
                    }
                if (state.value == TransitionEffect.ToConnecting) {
                    AnimationRadarSection(
                        isAnimation,
                        isTransition = true,
                        i,
                        attrs,
                        false
                    )
                } else {
                    // Fills the outermost sections first. For example, with strengthSize 4 and
                    // signalStrength 2, indices 2 and 3 satisfy 2 >= 4 - i and get the gradient
                    // fill, while a strength of -1 or 0 fills none.
                    AnimationRadarSection(
                        isAnimation,
                        isTransition = false,
                        i,
                        attrs,
                        radius = (signalStrength >= (strengthSize - i))
                    )
                }
            }
            // Drawn on every recomposition regardless of animation or signal, using connected
            // colors, with i = radarSize for its ratio.
            RadarCanvas(
                modifier = Modifier
                    .layoutId("radar_$strengthSize")
                    .height((attrs.thickness * 2).dp),
                attrs,
                false,
                false,
                radarSize,
                true
            )
            TextIndicatorLayout(signalStrength, attrs)
        }
    }
}

/**
 * Wraps one RadarCanvas in a Crossfade so that each section fades in or out over
 * radarDurationMilli when isAnimation flips.
 */
@Composable
fun AnimationRadarSection(
    isAnimation: Boolean,
    isTransition: Boolean,
    i: Int,
    attrs: ProximityViewAttrs,
    radius: Boolean
) {
    Crossfade(
        targetState = isAnimation,
        modifier = Modifier
            .layoutId("radar_$i")
            .fillMaxWidth()
            .height((attrs.thickness * 2).dp),
        animationSpec = tween(
            durationMillis = attrs.radarDurationMilli.toInt()
        )
    ) {
        // When the target is false, nothing is drawn, so the section fades out to empty.
        if (it) {
            RadarCanvas(
                attrs = attrs,
                transition = isTransition,
                radius = radius,
                i = i,
                connectionText = i == attrs.strengthSize
            )
        }
    }
}

// Draws one radar arc of index i.
// connectionText draws the arc with the connected colors only,
// radius additionally fills the area below the arc with a vertical gradient,
// otherwise transition picks the connecting colors instead of the connected ones.
@Composable
fun RadarCanvas(
    modifier: Modifier = Modifier,
    attrs: ProximityViewAttrs,
    transition: Boolean = false,
    radius: Boolean = false,
    i: Int,
    connectionText: Boolean
) {
    // The arc grows linearly with the index. For example, with radiusRatio 0.5 and
    // radiusRateIncrease 0.1, index 3 gives a ratio of 0.8.
    val ratio = attrs.radiusRatio + i * attrs.radiusRateIncrease
    val border = attrs.borderSize
    val thickness = attrs.thickness
    Canvas(
        modifier = modifier.fillMaxSize(),
    ) {
        val arcRect = circleRect(
            ratio = ratio,
            borderWidth = border,
            radarRadius = attrs.focusedRadarSize
        )
        // The same circle as arcRect, but with the thickness converted to pixels passed as radius.
        // It serves only as the mask subtracted from the fill area in the radius case.
        val radarRect = circleRect(
            ratio = ratio,
            borderWidth = border,
            radarRadius = attrs.focusedRadarSize,
            radius = thickness.dp.toPx()
        )
        when {
            connectionText -> {
                drawGradientArc(
                    rect = arcRect,
                    border,
                    attrs.connectedGradientColors
                )
            }
            radius -> {
                drawGradientArc(
                    rect = arcRect,
                    border,
                    attrs.connectedGradientColors
                )
                // This helps fading the gradient from bottom
                val bottomCurveRect = Rect(
                    left = arcRect.left,
                    top = arcRect.top + (border / 2),
                    right = arcRect.right,
                    bottom = arcRect.bottom + (border / 2),
                )
                val proximityGradient = attrs.proximityGradientColor
                val arcPath = Path().apply {
                    addRect(bottomCurveRect)
                }
                val maskPath = Path().apply {
                    addRect(radarRect)
                }
                // The Difference result is written back into arcPath, so the drawn shape is the
                // border-shifted rectangle minus radarRect.
                arcPath.op(arcPath, maskPath, PathOperation.Difference)
                drawPath(
                    path = arcPath,
                    brush = Brush.verticalGradient(
                        proximityGradient
                    ),
                    style = Fill
                )
            }
            else -> {
                drawGradientArc(
                    rect = arcRect,
                    border,
                    if (transition)
                        attrs.connectingGradientColors
                    else
                        attrs.connectedGradientColors,
                )
            }
        }
    }
}

/**
 * Shows either a connecting message or a label plus a strength string. The colors always come from
 * the Light palette, whatever the system theme.
 */
@Composable
fun TextIndicatorLayout(
    signalStrength: Int,
    attrs: ProximityViewAttrs
) {
    val uiColors = Tile2dFindingColors.Light
    Column(
        modifier = Modifier
            .layoutId("radarTextLayout")
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A value of -1 means either that no progress has been received yet (the collectAsState
        // initial value) or that the view forced the connecting state.
        if (signalStrength == -1) {
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen
                            .proximity_screen_connecting_text_top_margin
                    )
                )
            )
            Text(
                text = stringResource(id = R.string.tile_2d_find_connecting),
                color = uiColors.resolveColor(),
                fontSize = dimaToSp(
                    R.dimen.proximity_screen_strength_font_size,
                ),
                fontWeight = FontWeight.Bold,
            )
        } else {
            Text(
                text = stringResource(id = R.string.proximity_signal),
                color = uiColors.resolveColor(),
                fontSize = dimaToSp(R.dimen.proximity_screen_text_font_size),
                fontWeight = FontWeight.Normal
            )
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen
                            .proximity_screen_text_margin
                    )
                )
            )
            // Strength 1 maps to the first string. A strength of 0, or any value past the end of
            // the list, has no entry and shows empty text instead of throwing.
            val strength = attrs.strengthStrings.getOrNull(signalStrength - 1) ?: ""
            Text(
                text = strength,
                color = uiColors.resolveColor(),
                fontSize = dimaToSp(
                    R.dimen.proximity_screen_strength_font_size
                ),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Chains radarSize references named "radar_0" upwards under the parent top, then places the text
 * layout relative to the last one. With radarSize 0 the loop adds nothing, and the text layout
 * gets no vertical constraint.
 */
private fun createRadarConstraints(
    radarSize: Int,
    radarTopMargin: Float,
    radarTextTopMargin: Float
): ConstraintSet {
    return ConstraintSet {
        var prev: ConstrainedLayoutReference? = null
        for (i in 0 until radarSize) {
            val ref = ConstrainedLayoutReference("radar_$i")

            constrain(ref) {
                if (prev == null) {
                    top.linkTo(parent.top)
                } else {
                    // Top is linked to the previous top rather than its bottom, so the arcs
                    // overlap and each one sits radarTopMargin dp lower than the one before.
                    top.linkTo(prev!!.top, margin = radarTopMargin.dp)
                }
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            prev = ref
        }

        val radarTextLayout = ConstrainedLayoutReference("radarTextLayout")

        constrain(radarTextLayout) {
            // prev is the last radar reference after the loop, so the caption is offset from the
            // lowest arc's top.
            prev.let {
                if (it != null) {
                    top.linkTo(
                        it.top,
                        margin = radarTextTopMargin.dp
                    )
                }
            }
        }
    }
}

// While connecting the radar animation loops; in the ranging states it plays once and then stops.
private suspend fun getAnimationValues(
    attrs: ProximityViewAttrs,
    taskAfterExitTransition: () -> Unit,
    state: State<TransitionEffect>,
    animationTypeValue: MutableState<AnimationType>,
    animationValue: MutableState<Int>
) {
    val radarDurationMilli = attrs.radarDurationMilli
    val radarDelay = attrs.radarDelayMilli
    val radarSize = attrs.strengthSize
    when (state.value) {
        // Loops forever while connecting. For example, with strengthSize 4 the value goes from -1
        // to 0, 1, 2 and 3, one step every radarDurationMilli, then after radarDelayMilli it
        // resets to -1 and starts again.
        TransitionEffect.ToConnecting -> {
            animationTypeValue.value = AnimationType.None
            if (animationValue.value >= radarSize - 1) {
                delay(radarDelay)
                animationValue.value = -1
            } else {
                delay(radarDurationMilli)
                animationValue.value++
            }
        }
        // The first pass only switches the type and resets the value to -1, which relaunches the
        // effect. Later passes count up to strengthSize - 1 and then write nothing, so the loop
        // stops with every section shown.
        TransitionEffect.ToSetupRanging, TransitionEffect.ToRangingLost -> {
            // Let's only do this once and stop the animation
            if (animationTypeValue.value == AnimationType.None) {
                animationTypeValue.value = AnimationType.ToSetupRanging
                animationValue.value = -1
            } else if (animationValue.value < radarSize - 1) {
                delay(radarDurationMilli)
                animationValue.value++
            }
        }
        // Entering ranging shows all sections at strengthSize - 1, then counts down to -1, hiding
        // them from index 0 upward. At -1 it waits once more, runs taskAfterExitTransition, and
        // stops because no key changes.
        TransitionEffect.ToRanging -> {
            if (animationTypeValue.value != AnimationType.ToRanging) {
                // if transitioning between same state in ranging, we should avoid doing so to prevent duplicate transition
                animationTypeValue.value = AnimationType.ToRanging
                animationValue.value = radarSize - 1
            } else if (animationValue.value >= 0) {
                delay(radarDurationMilli)
                animationValue.value--
            } else {
                delay(radarDurationMilli)
                taskAfterExitTransition()
            }
        }
        else -> {
            // If the type is already None, this write changes no key, so the effect is not
            // relaunched until the transition changes.
            animationTypeValue.value = AnimationType.None
        }
    }
}
