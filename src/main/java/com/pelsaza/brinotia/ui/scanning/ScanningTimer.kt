/*
 * Shows a centered column with a localized label above the remaining time, formatted as
 * zero-padded minutes and seconds from the total second count the caller passes in.
 */
package com.pelsaza.brinotia.ui.scanning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsaza.core.ui.withId
import com.garnoto.tile.R
import java.util.concurrent.TimeUnit

@Composable
fun ScanningTimer(
    seconds: Long,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        // Seconds within the current minute. toMinutes truncates, so 125 gives minutes 2 and
        // timeLeft 5, shown as "02:05". Minutes are never wrapped, so 6000 gives "100:00".
        val timeLeft = seconds % 60
        Text(
            text = stringResource(R.string.time),
            modifier = Modifier.withId(R.id.txt_timer),
        )

        Text(
            text = "%02d:%02d".format(minutes, timeLeft),
            style = MaterialTheme.typography.h4,
        )
    }
}
