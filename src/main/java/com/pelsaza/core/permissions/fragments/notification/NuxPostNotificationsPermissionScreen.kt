/*
 * Shows a notification-permission onboarding screen: a scrollable block with a title, an
 * illustration, a subtitle and body text sits above a divider and a two-button bar. The screen
 * keeps no state of its own. Its only output is an Allow or Skip event passed to onEvent, so the
 * caller handles the permission request and any navigation.
 */
package com.pelsaza.core.permissions.fragments.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionScreenEvent.Allow
import com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionScreenEvent.Skip
import com.pelsaza.core.ui.resourceId
import com.pelsaza.core.ui.BottomBar2Button
import com.pelsaza.core.ui.plainTextButton
import com.pelsaza.core.ui.primaryCtaButton

/**
 * With the default no-op handler, taps on either button do nothing.
 */
@Composable
internal fun NuxPostNotificationsPermissionScreen(
  onEvent: (NuxPostNotificationsPermissionScreenEvent) -> Unit = {},
) {

    // The outer column fills the screen below a 72 dp top inset and stacks the content area, the
    // divider and the button bar from top to bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column only the height left after the divider and button bar are
        // measured, and verticalScroll lets long text scroll within that space. Together they keep
        // the buttons pinned at the bottom instead of being pushed off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.post_notifications_permission_title),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(vertical = 16.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.ic_img_pushnotif),
                contentDescription = stringResource(id = R.string.how_to_scan),
                modifier = Modifier
                    .padding(32.dp)
            )

            // The parent column centres this block horizontally, but the subtitle and body inside
            // it stay start-aligned, 16 dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.post_notifications_permission_subtitle),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier

                )

                Text(
                    text = stringResource(id = R.string.post_notifications_permission_body),
                    fontSize = 16.sp,
                    modifier = Modifier
                )
            }
        }
        // The bottom padding leaves 16 dp between the divider and the button bar.
        Divider(modifier = Modifier.padding(bottom = 16.dp))
        // The Allow call-to-action goes in the secondaryButton slot and Skip in the primaryButton
        // slot. getDimension returns pixels, and dividing by density converts them to dp for
        // widthIn. For example, 240 px at density 2.0 gives a minimum width of 120 dp.
        BottomBar2Button(
            secondaryButton = {
                val context = LocalContext.current
                val size = (context.resources.getDimension(R.dimen.nux_cta_button_min_width))
                val density = LocalDensity.current.density
                primaryCtaButton(
                    modifier = Modifier
                        .padding(end = 40.dp)
                        .resourceId(R.id.btn_allow)
                        .widthIn(min = (size / density).dp),
                    text = stringResource(R.string.button_allow),
                    onClick = { onEvent(Allow) }
                )
            },
            primaryButton = {
                plainTextButton(
                    text = stringResource(R.string.skip),
                    onClick = { onEvent(Skip) },
                    modifier = Modifier.padding(start = 32.dp).resourceId(R.id.btn_skip)
                )
            },
            modifier = Modifier.padding(bottom = 32.dp)
        )
    }
}
