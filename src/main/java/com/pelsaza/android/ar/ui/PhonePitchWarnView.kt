/*
 * Shows a prompt to hold the phone upright, with a phone illustration at the top, a radar drawn
 * from RangingAttrs in the middle and two centred instruction lines near the bottom. The
 * ConstraintLayout builds this from the bottom up. The text column is anchored above a reserved
 * button area, the radar sits on top of the column, and the image takes whatever height is left
 * above the radar. RadarCanvas does the drawing inside the Canvas draw scope.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garnoto.tile.R
import com.pelsaza.core.ui.fontSizeResource

@Composable
fun PhonePitchWarnView(attrs: RangingAttrs) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // All three references are created up front because the image constrains against the
        // radar's reference before the radar is declared.
        val (pitchResourceRef, tvResourceRef, layoutResourceRef) = createRefs()

        val mImageViewStartMargin = dimensionResource(
            id = R.dimen.tile_2d_find_phone_pitch_image_margin
        )
        Image(
            painter = painterResource(id = R.drawable.phoneupright_small),
            contentDescription = null,
            modifier = Modifier.constrainAs(pitchResourceRef) {
                top.linkTo(parent.top)
                bottom.linkTo(tvResourceRef.top, mImageViewStartMargin)
                // Both ends of the image are linked, so fillToConstraints sets its height to the
                // space above the radar minus the margin, and the image shrinks on short screens.
                height = Dimension.fillToConstraints
                centerHorizontallyTo(parent)
            }
        )
        val mInstructionStartTopMargin = dimensionResource(
            R.dimen.proximity_screen_text_top_margin
        )
        // Only the radar's bottom is constrained and its height is fixed at attrs.height, so it
        // hangs directly above the text column.
        RadarCanvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(attrs.height)
                .constrainAs(tvResourceRef) {
                    // The radar ends above the text column by the top margin
                    bottom.linkTo(layoutResourceRef.top, mInstructionStartTopMargin)
                },
            attrs = attrs
        )
        // Layout
        val mButtonContainerBottomMargin = dimensionResource(
            R.dimen.tile_2d_find_sound_button_margin_bottom
        )
        val mSoundButtonSize = dimensionResource(
            R.dimen.tile_2d_find_sound_button_size
        )
        // This reserves room for the sound button plus a margin above and below it. With a 16dp
        // margin and a 48dp button, the column ends 80dp above the screen bottom.
        val bottomDistance = mButtonContainerBottomMargin * 2 + mSoundButtonSize
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(layoutResourceRef) {
                    bottom.linkTo(parent.bottom, bottomDistance)
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tile_2d_find_walk_around),
                color = Tile2dFindingColors.Light.mMainTextColor,
                fontSize = fontSizeResource(R.dimen.proximity_screen_text_font_size),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.proximity_screen_text_margin))
            )
            // Weight 500 is one step heavier than the 400 of the first line, so this line stands
            // out.
            Text(
                text = stringResource(R.string.tile_2d_find_phone_upright),
                color = Tile2dFindingColors.Light.mMainTextColor,
                fontSize = fontSizeResource(R.dimen.proximity_screen_strength_font_size),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun RadarCanvas(modifier: Modifier, attrs: RangingAttrs) {
    val circleRadius = attrs.radiusRatio
    Canvas(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // circle turns the radius ratio and border size into the bounds passed to drawCircle,
        // which also takes the border size and the gradient colours.
        val spaceApart = attrs.borderSize
        val rect = circle(circleRadius, spaceApart)
        drawCircle(rect = rect, spaceApart = spaceApart, gradientColor = attrs.gradientColors)
    }
}
