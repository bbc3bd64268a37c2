/*
 * Stores one composable lambda for the successful-activation result: a pass illustration and one
 * body paragraph. Unlike the failure variant, it has no weighted spacer and no tips block.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.semantics

object ComposableSingletonsAntiTheftActivationResultSuccessContentKt {

    val successContent: @Composable() (ColumnScope.() -> Unit) = @Composable {
        // The width fraction, crop and 0dp/20dp padding match the failure image, so both result
        // screens place the illustration the same way.
        Image(
            painter = painterResource(id = R.drawable.id_verrified_pass),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(top = 0.dp, bottom = 20.dp)
        )

        // This text uses the same txt_content semantics id as the body text on the other
        // activation screens.
        Text(
            text = stringResource(id = R.string.anti_theft_activation_success_body),
            modifier = Modifier.semantics(R.id.txt_content),
            style = MaterialTheme.typography.body1,
            lineHeight = 24.sp,
        )
    }
}
