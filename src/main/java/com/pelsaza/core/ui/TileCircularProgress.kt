/*
 * Draws a square ring whose filled arc follows a progress value between 0 and 1, driven either by
 * an endless 0-to-1 transition or by a one-off animation that finishes the current turn.
 * CircularProgress keeps progress and an isFinished flag in remembered state. A LaunchedEffect
 * keyed on restart sets that flag, and the flag decides whether composition overwrites progress
 * with the infinite transition's value. The Canvas reads progress both to sweep the arc and to
 * report progress semantics, while TileCircularProgress only supplies defaults and delegates.
 */
package com.pelsaza.core.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.pelsaza.core.ui.theme.darkGreen
import com.pelsaza.core.ui.theme.deepGreen
import com.pelsaza.core.ui.theme.slateGray

/**A composable that displays a circular progress indicator where the user can configure the animation progression.
 * The progress will start and finished only when the [restart] is changed from true to false.
 * The internal progress of the progress indicator is a float value between 0 and 1 and it is updated during
 * the progression using [initialProgress] to calculate the starting value.
 *
 * @param restart a boolean value used to start and stop the animation.
 * @param initialProgress a float value between 0 and 1 that is used to configure the initial progress of the progress indicator.
 * @param options a param of type [TileProgressOptions].
 * */
@Composable
fun CircularProgress(
    restart: Boolean,
    initialProgress: Float,
    modifier: Modifier,
    options: TileProgressOptions
) {
    // Constraints give maxWidth, which sizes the canvas as a square so the ring stays circular
    // whatever the height.
    BoxWithConstraints(modifier, Alignment.Center) {

        val sizeModifier = Modifier.size(maxWidth)
        // Explicit strokes from options win; otherwise dp values are converted with the current
        // density, so the default arc is 16dp wide with round caps and the track 10dp with the
        // default butt cap.
        val stroke = options.stroke ?: with(LocalDensity.current) {
            Stroke(width = 16.dp.toPx(), cap = StrokeCap.Round)
        }
        val trackStroke = options.trackStroke ?: with(LocalDensity.current) {
            Stroke(width = 10.dp.toPx())
        }

        // Only the Infinite branch draws anything, so options of any other type leave the box
        // empty.
        when (options) {
            is TileProgressOptions.Infinite -> {
                val infiniteTransition = rememberInfiniteTransition()

                // Remembered across recompositions, so initialProgress only seeds the first value
                // and later changes to it are ignored.
                val progress = remember { mutableStateOf(initialProgress) }

                // While true, composition stops writing the infinite transition's value into
                // progress, which freezes the ring at its last value.
                val isFinished = remember { mutableStateOf(restart) }

                // Runs on first composition and again each time restart changes; a new value
                // cancels the previous run's coroutine, including an unfinished animate.
                LaunchedEffect(restart) {
                    if (restart) {
                        isFinished.value = true
                    } else {
                        // The remaining fraction scales the time: with durationMillis 1000 and
                        // progress 0.4, the last 0.6 fills in 600 ms. At exactly 0 there is
                        // nothing to finish, so control goes straight back to the infinite
                        // transition.
                        if (progress.value > 0f) {
                            val startProgression = progress.value
                            // Finish the remaining part of the current step in the remaining time
                            val speed =
                                options.durationMillis.toFloat() * (1 - progress.value)
                            animate(
                                initialValue = startProgression,
                                targetValue = 1f,
                                animationSpec = tween(
                                    durationMillis = speed.toInt()
                                )
                            ) { value, _ ->
                                progress.value = value
                                // Set on every frame, which hands progress back to the infinite
                                // transition from the first frame of this animation on.
                                isFinished.value = false
                            }
                        } else isFinished.value = false
                    }
                }

                // animateFloat is only called while not finished, and its current value is copied
                // into progress during composition, so each frame's recomposition refreshes the
                // ring.
                if (!isFinished.value)
                    progress.value = infiniteTransition.animateFloat(
                        initialValue = 0f,
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(options.durationMillis),
                            repeatMode = RepeatMode.Restart
                        )
                    ).value


                // The arc is inset by half the stroke width so the stroke is not clipped: a 200px
                // canvas with a 40px stroke gives a 20px inset and a 160px arc. Rotating 270
                // degrees about the center moves angle 0 from three o'clock to twelve, and save
                // and restore limit that rotation to this draw.
                Canvas(
                    modifier = sizeModifier
                        .progressSemantics(progress.value)
                        .focusable(),
                    onDraw = {
                        val startAngle = 0f
                        val diameterOffset = stroke.width / 2
                        val arcDimen = size.width - 2 * diameterOffset
                        val center = center
                        val canvasSize = drawContext.size
                        drawContext.canvas.save()
                        drawContext.transform.rotate(degrees = 270f, center)
                        if (options.trackColor != Color.Unspecified)
                            repeat(360) {
                                // Drawn only when a track color is set; each of the 360 passes
                                // draws the full ring, because the start angle shifts by whole
                                // turns.
                                drawArc(
                                    color = options.trackColor,
                                    startAngle = startAngle + (360 * it),
                                    sweepAngle = 360f,
                                    useCenter = false,
                                    topLeft = Offset(diameterOffset, diameterOffset),
                                    size = Size(arcDimen, arcDimen),
                                    style = trackStroke
                                )
                            }
                        options.brush?.let {
                            // A brush takes precedence, and options.color is used only when the
                            // brush is null; the sweep is progress times 360, so 0.25 draws a 90
                            // degree arc clockwise from the top.
                            drawArc(
                                brush = it,
                                startAngle = startAngle,
                                sweepAngle = 360 * progress.value,
                                useCenter = false,
                                topLeft = Offset(diameterOffset, diameterOffset),
                                size = Size(arcDimen, arcDimen),
                                style = stroke
                            )
                        } ?: drawArc(
                            color = options.color,
                            startAngle = startAngle,
                            sweepAngle = 360 * progress.value,
                            useCenter = false,
                            topLeft = Offset(diameterOffset, diameterOffset),
                            size = Size(arcDimen, arcDimen),
                            style = stroke
                        )
                        drawContext.canvas.restore()
                        drawContext.size = canvasSize
                    }
                )
            }
        }
    }

}


/**
 * Starts from zero progress and, unless options are given, fills the ring with a linear gradient
 * through three theme colors.
 */
@Composable
fun TileCircularProgress(
    modifier: Modifier = Modifier,
    restart: Boolean = false,
    options: TileProgressOptions.Infinite = TileProgressOptions.Infinite(
        brush = Brush.linearGradient(
            listOf(slateGray, deepGreen, darkGreen)
        )
    )
) {
    CircularProgress(
        restart = restart,
        initialProgress = 0f,
        modifier = modifier,
        options = options
    )
}
