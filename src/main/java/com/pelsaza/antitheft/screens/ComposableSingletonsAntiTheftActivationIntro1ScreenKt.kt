/*
 * Stores one composable lambda that draws the first activation intro page. It draws a cropped
 * illustration and, below it, a centered column with two paragraphs of body text, the first in
 * semibold. It is a value with a ColumnScope receiver, not a function, so it can only be invoked
 * from inside a Column that supplies that scope.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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

object ComposableSingletonsAntiTheftActivationIntro1ScreenKt {

    val introContent: @Composable ColumnScope.() -> Unit = @Composable {
        // fillMaxWidth(0.8f) takes 80% of the width the parent offers, so a 360dp column gives
        // 288dp. Crop scales the drawable to cover that box and cuts off whatever overflows. The
        // uneven padding, 20dp above and 50dp below, puts most of the gap between the picture and
        // the text.
        Image(
            painter = painterResource(id = R.drawable.at_activation),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(top = 20.dp, bottom = 50.dp)
        )

        // The column fills the full width, so CenterHorizontally centers each paragraph across the
        // whole screen width rather than within the widest child. spacedBy adds 5dp only between
        // the two texts.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally // Center Horizontaly
        ) {
            // SemiBold overrides body1's weight for this lead paragraph only. lineHeight is set to
            // 24.sp on both texts, so their spacing does not depend on the theme's body1 line
            // height.
            Text(
                text = stringResource(id = R.string.anti_theft_activation_intro_1_text),
                modifier = Modifier.semantics(R.id.txt_content),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
            )
            // This paragraph uses a separate semantics id from the first, so each paragraph can be
            // addressed on its own.
            Text(
                text = stringResource(id = R.string.anti_theft_activation_intro_1_text_1),
                modifier = Modifier.semantics(R.id.txt_content_1),
                style = MaterialTheme.typography.body1,
                lineHeight = 24.sp,
            )
        }
    }
}
