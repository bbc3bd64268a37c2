/*
 * Stores two composable lambdas for the verification step. The first draws a TileAppBar with the
 * anti-theft title. The second has a BoxWithConstraintsScope receiver and passes a validating
 * title and a circular progress indicator to IntroScreenContent as its image. Both must be invoked
 * by a host that supplies the matching slot or scope.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileCircularProgress

object ComposableSingletonsAntiTheftActivationVerificationScreenKt {

    val appBarTitle: @Composable () -> Unit = {
        TileAppBar(stringResource(id = R.string.anti_theft_mode))
    }

    val boxContent: @Composable() (BoxWithConstraintsScope.() -> Unit) = @Composable {
        // maxWidth comes from the BoxWithConstraints scope, so the offset scales with the screen:
        // a 360dp width gives 36dp of top padding above the progress indicator.
        val imageHeight = maxWidth * 0.1f
        IntroScreenContent(
            title = stringResource(id = R.string.anti_theft_activation_validating_scan),
            image = {
                TileCircularProgress(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(top = imageHeight)
                )
            }
        )
    }
}
