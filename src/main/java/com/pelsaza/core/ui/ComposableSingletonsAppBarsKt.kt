/*
 * Holds composable lambdas as properties of one object, so each lambda is created once and every
 * read returns the same instance.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

@Suppress("TestFunctionName")
object ComposableSingletonsAppBarsKt {
    /**
     * Extension on RowScope, so it can only be invoked inside a Row-like scope; it passes no close
     * handler to RightIcons.
     */
    val rowSlotLambda: @Composable RowScope.() -> Unit = {
        RightIcons(onCloseClick = null)
    }
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_backarrow_black),
            contentDescription = stringResource(id = R.string.back)
        )
    }
    val closeIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(id = R.string.close))
    }
}
