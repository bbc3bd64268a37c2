/*
 * Shows a full-screen waiting view while results update: a localized heading above a spinner, both
 * in the surrounding content color. The view ignores back presses, so the user cannot leave until
 * the caller replaces this screen.
 */
package com.pelsaza.brinotia.ui.results

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.resourceId

@Composable
fun ScanAndSecureUpdatingResultsScreen() {
    // back presses are swallowed while the results are updating
    BackHandler {
    }
    // Fills the screen with the theme's surface color, so nothing behind it shows through.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.surface
    ) {
        // Moves the centred group 90dp above the place the layout would otherwise give it.
        Column(
            modifier = Modifier
                .offset(y = -90.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Read once, so that the text and the spinner share the content color that the Surface
            // provides for its background.
            val contentColor = LocalContentColor.current
            Text(
                text = stringResource(id = R.string.updating_results),
                modifier = Modifier.resourceId(R.id.txt_results).padding(12.dp),
                color = contentColor,
                style = TextStyle(fontSize = 24.sp)
            )
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = contentColor
            )
        }
    }
}
