/*
 * Provides one shared composable lambda that draws the rounded search icon.
 */
package com.pelsaza.core.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

@Suppress("TestFunctionName")
object ComposableSingletonsTextsKt {
    /**
     * Resolves the content description through stringResource during composition, so it follows
     * the current locale.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Search,
            contentDescription = stringResource(id = R.string.change)
        )
    }
}
