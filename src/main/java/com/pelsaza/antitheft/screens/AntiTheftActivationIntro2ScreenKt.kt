/*
 * Builds the second intro screen of the anti-theft activation flow in Jetpack Compose. The screen
 * wraps a Scaffold in the app theme, with a top bar titled by a string resource. Its body is an
 * intro layout with a title, a shared content lambda and a Continue button. One navigation
 * controller serves both the back action, which pops the back stack, and the Continue action,
 * which navigates to the user agreement destination. ItemView is a reusable row that pairs an icon
 * with HTML-formatted text.
 */
package com.pelsaza.antitheft.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.ActionOnlyNavDirections
import com.garnoto.tile.R
import com.pelsaza.antitheft.viewmodels.AntiTheftActivationIntro2ViewModel
import com.pelsaza.core.ui.HtmlText
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.theme.accentBlue
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.core.ui.withId

/**
 * Read as dp at the use site, so 48f gives a 48.dp square icon.
 */
private val ImageSize = 48f
/**
 * Internal so other code in the module can reuse it; read as sp, so 24f gives 24.sp text.
 */
internal val TextSize = 24f

@Composable
fun AntiTheftActivationIntro2Screen(viewModel: AntiTheftActivationIntro2ViewModel) {
    tileAndroidTheme {
        // Both the top bar's back click and the Continue click capture this single controller, so
        // they act on the same back stack.
        val navController = rememberNavController()
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(
                    stringResource(R.string.anti_theft_activation_intro_title),
                    onBackClick = { navController.popBackStack() },
                )
            },
        ) {
            // Passing the Scaffold's inner padding keeps the intro content from sitting under the
            // top bar.
            IntroScreenContent(
                modifier = Modifier.padding(it),
                title = stringResource(R.string.anti_theft_activation_intro_2_title),
                content = ComposableSingletonsAntiTheftActivationIntro2ScreenKt.intro2Content,
                buttons = {
                    primaryCtaButton(
                        Modifier
                            .fillMaxWidth()
                            .withId(R.id.btn_continue)
                            .padding(vertical = 4.dp),
                        stringResource(R.string.continue_string)
                    ) {
                        // ActionOnlyNavDirections carries just the destination id and no
                        // arguments.
                        navController.navigate(ActionOnlyNavDirections(R.id.activationUserAgreement))
                    }
                }
            )
        }
    }
}

/**
 * The icon and text sit in a full-width row, 20dp apart and centred vertically. The icon has a
 * null content description, so accessibility services treat it as decorative.
 */
@Composable
internal fun ItemView(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    title: String,
    subtitle: String? = null,
    onLinkClick: ((String?) -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 5.dp)
                .size(ImageSize.dp),
        )
        // The title, subtitle and onLinkClick are passed through unchanged, along with accentBlue
        // as the span style. A null onLinkClick is passed as is.
        HtmlText(
            modifier = Modifier,
            text = title,
            style = MaterialTheme.typography.body1,
            fontSize = TextSize.sp,
            spanStyle = SpanStyle(
                color = accentBlue
            ),
            onLinkClick = onLinkClick,
            subtitle = subtitle,
        )
    }
}
