/*
 * Stores one composable lambda for the failed-activation result. It draws a failure illustration
 * and a body paragraph, then a weighted spacer, then a centered block with a tips heading and tips
 * text. The spacer takes up the spare height of the parent Column, which pushes the tips block to
 * the bottom while the illustration and body stay at the top. The parent must be a Column, because
 * both the ColumnScope receiver and the weight modifier need one.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.semantics

object ComposableSingletonsAntiTheftActivationResultFailureContentKt {

    val failureContent: @Composable() (ColumnScope.() -> Unit) = @Composable {
        // With 0dp top padding, the image sits flush with the top of the content, unlike the intro
        // page's 20dp. The 20dp bottom padding separates it from the body text.
        Image(
            painter = painterResource(id = R.drawable.id_verrified_fail),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(top = 0.dp, bottom = 20.dp)
        )

        Text(
            text = stringResource(id = R.string.anti_theft_activation_failure_body),
            modifier = Modifier.semantics(R.id.txt_content),
            style = MaterialTheme.typography.body1,
            lineHeight = 24.sp,
        )

        // weight(1f, true) with fill = true makes the spacer take all the vertical space left
        // after the other children are measured. For example, with 600dp available and 450dp used,
        // the spacer gets 150dp.
        Spacer(
            modifier = Modifier
                .weight(1f, true)
        )

        // The Box spans the full width, so Center places the tips column in the middle of the
        // screen. The 30dp vertical padding keeps the tips away from the body above and from the
        // bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            // The column wraps its content, so CenterHorizontally centers the narrower text under
            // the wider one.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The heading gets 8dp of vertical padding and SemiBold weight, which set it apart
                // from the tips body below it.
                Text(
                    text = stringResource(id = R.string.anti_theft_activation_failure_tips),
                    modifier = Modifier
                        .semantics(R.id.antitheft_tips_title)
                        .padding(vertical = 8.dp),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 24.sp,
                )

                Text(
                    text = stringResource(id = R.string.anti_theft_activation_failure_tips_body),
                    modifier = Modifier.semantics(R.id.antitheft_tips_body),
                    style = MaterialTheme.typography.body1,
                    lineHeight = 24.sp,
                )
            }
        }
    }
}
