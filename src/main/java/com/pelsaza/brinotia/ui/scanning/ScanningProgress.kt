/*
 * Draws a circular scan-progress dial from three inputs: completed, total and showCurrent.
 * ScanningProgress takes the available width and places a ScanningProgressBar ring, 75% of that
 * width, at the centre of a ConstraintLayout. It lays a ProgressText counter over the ring. Around
 * the ring it puts one ProgressCircle dot and one ProgressIndex label per scan, using circular
 * constraints. The ring animates two arcs, completed and completed-plus-current, each coloured by
 * createSweepGradient. Nothing is stored here beyond the animation state that animateFloatAsState
 * keeps.
 */
package com.pelsaza.brinotia.ui.scanning

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.garnoto.tile.R
import com.pelsaza.core.ui.resourceId
import com.pelsaza.core.ui.theme.darkNavy
import com.pelsaza.core.ui.theme.lightBlueGray
import com.pelsaza.core.ui.theme.mediumGray

/**
 * Shows the number in large bold type with the formatted "of total" line under it; both are
 * centred in one column.
 */
@Composable
fun ProgressText(
    completed: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = completed.toString(),
            modifier = Modifier.testTag("NUMBER_SCANS_COMPLETED_TAG"),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            style = TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The negative 28dp offset pulls this line up under the tall number; resourceId attaches a
        // view id so tests can find it.
        Text(
            text = stringResource(id = R.string.of_n_scans, total),
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier
                .offset(y = (-28).dp)
                .resourceId(R.id.txt_of_x_scans),
            style = TextStyle(
                fontSize = 5.sp,
            ),
        )
    }
}

/**
 * Only the dots, labels and counter consume showCurrent through states and text; the bar gets it
 * directly to draw its lighter highlighted arc.
 */
@Composable
fun ScanningProgress(
    completed: Int,
    total: Int,
    showCurrent: Boolean,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        ConstraintLayout {
            // Create references for the composables we want to position
            val progressBar = createRef()
            // The counter shows the scan under way, not the last finished one. For example,
            // completed 3, total 10 with showCurrent gives 4. At completed 10, total 10 it stays
            // 10, so it never passes total.
            val currentScannedCount = if (!showCurrent || completed == total) completed else completed + 1

            // Sized from BoxWithConstraints' maxWidth; the radii below are also fractions of that
            // width, so the dots stay just outside the drawn ring.
            ScanningProgressBar(
                completed,
                total,
                modifier = Modifier
                    .constrainAs(progressBar) {
                        centerVerticallyTo(parent)
                        centerHorizontallyTo(parent)
                    }
                    .size(this@BoxWithConstraints.maxWidth * 0.75f),
                showCurrent = showCurrent,
            )

            val progressText = createRef()
            // Passes the adjusted count, so the large number matches the IN_PROGRESS dot rather
            // than the last complete one.
            ProgressText(
                currentScannedCount,
                total,
                modifier = Modifier
                    .constrainAs(
                        progressText,
                        remember<ConstrainScope.() -> Unit>(progressBar) {
                            {
                                centerHorizontallyTo(progressBar)
                                // A bias of 0.45 between the bar's top and bottom sets the counter
                                // slightly above the true centre.
                                linkTo(progressBar.top, progressBar.bottom, bias = 0.45f)
                            }
                        }
                    )
                    .padding(horizontal = 48.dp)
            )

            // With maxWidth 300dp, the ring is 225dp wide, so its edge is about 112.5dp from the
            // centre. Here radius is 127.5dp for the dots and textRadius is 142.5dp for the
            // labels, which places them in two rings outside the bar.
            val radius = (this@BoxWithConstraints.maxWidth / 2) * 0.85f
            val textRadius = (this@BoxWithConstraints.maxWidth / 2) * 0.95f
            // One dot and one label per scan. When total is 0 the range is empty and neither is
            // created.
            for (index in 1..total) {
                // Create references for the composables to constrain
                val (progressIndex, progressCircle) = createRefs()
                // Circular constraints count degrees clockwise from the top. With total 8, index 2
                // lands at 90° (right) and index 8 at 360° (top). The last index therefore sits
                // where the arcs begin.
                val angle = index * 360f / total
                // With completed 3 and showCurrent true, indices 1–3 are COMPLETE, 4 is
                // IN_PROGRESS and the rest EMPTY. When completed equals total, no index matches
                // completed + 1.
                val itemState = when {
                    index <= completed -> ProgressCircleState.COMPLETE
                    showCurrent && index == completed + 1 -> ProgressCircleState.IN_PROGRESS
                    else -> ProgressCircleState.EMPTY
                }
                // The constraint lambda is remembered and keyed on the reference, angle and
                // radius. The same lambda is reused across recompositions until one of those
                // values changes.
                ProgressCircle(
                    state = itemState,
                    modifier = Modifier.constrainAs(
                        progressCircle,
                        remember<ConstrainScope.() -> Unit>(progressBar, angle, radius) {
                            {
                                circular(progressBar, angle, radius)
                            }
                        }
                    ))

                ProgressIndex(
                    index = index,
                    modifier = Modifier
                        .constrainAs(
                            progressIndex,
                            remember<ConstrainScope.() -> Unit>(progressBar, angle, textRadius) {
                                {
                                    circular(progressBar, angle, textRadius)
                                }
                            }
                        )
                        .testTag("index_$index"),
                    showCurrent = showCurrent,
                    total = total,
                    completed = completed
                )
            }
        }
    }
}

/**
 * Crossfade fades between the old and new look when the state changes. The clip to CircleShape is
 * what turns the square backgrounds below into round dots.
 */
@Composable
fun ProgressCircle(
    state: ProgressCircleState,
    modifier: Modifier = Modifier,
) {
    Crossfade(
        targetState = state,
        modifier = modifier
            .clip(CircleShape),
    ) { circleState ->
        val primaryColor = MaterialTheme.colors.primary
        when (circleState) {
            ProgressCircleState.COMPLETE -> {
                Box(
                    Modifier
                        .background(primaryColor, RectangleShape)
                        .testTag(circleState.name)
                        .size(8.dp)
                )
            }

            // Same fill as COMPLETE at half alpha, so the current scan reads as a fainter dot.
            ProgressCircleState.IN_PROGRESS -> {
                val currentProgressColor =
                    primaryColor.copy(alpha = 0.5f)
                Box(
                    Modifier
                        .background(currentProgressColor, RectangleShape)
                        .testTag(circleState.name)
                        .size(8.dp)
                )
            }

            // Only a 1dp outline, so scans not yet reached appear as hollow rings.
            ProgressCircleState.EMPTY -> {
                Box(
                    modifier = Modifier
                        .border(BorderStroke(1.dp, SolidColor(lightBlueGray)), CircleShape)
                        .testTag(circleState.name)
                        .size(8.dp)
                )
            }
        }
    }
}

/**
 * Sits at the same angle as its dot, one ring further out.
 */
@Composable
fun ProgressIndex(
    index: Int,
    total: Int,
    completed: Int,
    showCurrent: Boolean,
    modifier: Modifier,
) {
    val text = when (index) {
        // The last index sits at the top, where the ring starts. It shows the start text only
        // before anything is completed and while no current scan is shown. Otherwise that label is
        // blank.
        total -> if (completed == 0 && !showCurrent) stringResource(R.string.start) else ""

        else -> {
            index.toString()
        }
    }

    Text(
        text = text,
        modifier = modifier,
    )
}

@Composable
fun ScanningProgressBar(
    completed: Int,
    total: Int,
    showCurrent: Boolean,
    modifier: Modifier = Modifier,
) {
    // Converting dp to pixels needs the current density, so both strokes are built outside the
    // Canvas lambda.
    val density = LocalDensity.current
    // The progress arcs use this wider round-capped stroke; the 10dp butt-capped stroke below
    // draws the grey segments under them.
    val backgroundStroke = with(density) {
        Stroke(width = 16.dp.toPx(), cap = StrokeCap.Round)
    }
    val strokeWidth = with(density) {
        Stroke(width = 10.dp.toPx(), cap = StrokeCap.Butt)
    }
    // Fraction of scans finished, for example 3 of 10 gives 0.3.
    val positionProgress = completed / total.toFloat()
    val animatedProgress by animateFloatAsState(
        targetValue = positionProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    // With showCurrent, the target is one scan further, so 3 of 10 gives 0.4. Without it, both
    // animated values target the same fraction and the lighter arc covers the same span as the
    // dark one.
    val animatedHighlightedProgress by animateFloatAsState(
        targetValue = if (showCurrent) (completed + 1) / total.toFloat() else completed / total.toFloat(),
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    // Accessibility reads the animated completed fraction; the highlighted arc is not reported.
    Canvas(
        modifier
            .progressSemantics(animatedProgress)
            .focusable(),
    ) {
        // The arc is inset by half the widest stroke so it is not clipped. At 2x density a 16dp
        // stroke is 32px, giving a 16px inset, so a 400px canvas gets a 368px arc box.
        val diameterOffset = backgroundStroke.width / 2
        val arcDimen = size.width - 2 * diameterOffset
        // Drawing angles start at three o'clock, so a 270° turn starts every arc at the top,
        // matching the dot angles.
        rotate(270f, pivot = center) {
            val sweepAngle = 360f / total
            val secondaryAngle = animatedHighlightedProgress * 360f
            val tertiaryAngle = animatedProgress * 360f
            // Draw background for progress etc
            for (i in 0 until total) {
                drawArc(
                    style = strokeWidth,
                    color = lightBlueGray,
                    startAngle = sweepAngle * i + 0.3f,
                    sweepAngle = sweepAngle - 0.3f,
                    useCenter = false,
                    topLeft = Offset(diameterOffset, diameterOffset),
                    size = Size(
                        arcDimen,
                        arcDimen,
                    ),
                )
            }
            // Drawn after the grey segments so it covers them, from the top through the animated
            // completed fraction.
            drawArc(
                brush = createSweepGradient(animatedProgress, darkNavy, mediumGray),
                startAngle = 0f,
                sweepAngle = tertiaryAngle,
                useCenter = false,
                topLeft = Offset(diameterOffset, diameterOffset),
                size = Size(
                    arcDimen,
                    arcDimen,
                ),
                style = backgroundStroke,
            )
            // Drawn last at 40% alpha. It spans from the top through completed plus the current
            // scan, so over the completed part it tints the dark arc.
            drawArc(
                brush = createSweepGradient(
                    animatedHighlightedProgress,
                    darkNavy.copy(alpha = 0.4f),
                    mediumGray.copy(alpha = 0.4f)
                ),
                startAngle = 0f,
                sweepAngle = secondaryAngle,
                useCenter = false,
                topLeft = Offset(diameterOffset, diameterOffset),
                size = Size(
                    arcDimen,
                    arcDimen,
                ),
                style = backgroundStroke,
            )
        }
    }
}

/**
 * At or below 0.5, for example progress 0.3, the colour goes from primary at the start to
 * secondary at 30% of the turn and back to primary at the end. Above 0.5 the three colours are
 * spaced evenly, with secondary halfway round.
 */
fun createSweepGradient(progress: Float, primaryColor: Color, secondaryColor: Color): Brush {
    return if (progress <= 0.5f) {
        Brush.sweepGradient(
            0f to primaryColor,
            progress to secondaryColor,
            1f to primaryColor,
            center = Offset.Unspecified,
        )
    } else {
        Brush.sweepGradient(
            listOf(primaryColor, secondaryColor, primaryColor),
            center = Offset.Unspecified,
        )
    }
}
