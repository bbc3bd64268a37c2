/*
 * Shows the first anti-theft activation intro page inside a themed Scaffold with a back-arrow app
 * bar. Below it sit a title, fixed intro content and two buttons. The primary button moves on to
 * the second intro page by nav action, and the text link opens the help page through the view
 * model's web launcher.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections

import com.pelsaza.antitheft.viewmodels.AntiTheftActivationIntro1ViewModel
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.testId
import com.pelsaza.core.ui.textLinkCtaButton
import com.pelsaza.core.ui.theme.tileAndroidTheme

import com.garnoto.tile.R

/**
 * The view model is read only when the FAQ link is clicked, to reach its web launcher.
 */
@Composable
fun AntiTheftActivationIntro1Screen(
    viewModel: AntiTheftActivationIntro1ViewModel,
) {
    tileAndroidTheme {
        // The back arrow and the begin-setup button share this one controller.
        val navController = rememberNavController()
        // The Scaffold's padding values go to the content modifier so the intro content is laid
        // out below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(onBackClick = { navController.navigateUp() })
            },
        ) { paddingValues ->
            IntroScreenContent(
                title = stringResource(id = R.string.anti_theft_activation_intro_1_title),
                content = ComposableSingletonsAntiTheftActivationIntro1ScreenKt.introContent,
                buttons = {
                    primaryCtaButton(
                        text = stringResource(id = R.string.anti_theft_activation_intro_1_cta),
                        modifier = Modifier
                            .fillMaxWidth()
                            .testId(R.id.btn_begin_setup)
                            .padding(horizontal = 0.dp, vertical = 4.dp)
                    ) {
                        // The action carries no arguments, so the target page is chosen by the nav
                        // graph's action id alone.
                        navController.navigate(ActionOnlyNavDirections(R.id.actionToIntro2))
                    }
                    textLinkCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testId(R.id.btn_faqs)
                            .padding(top = 4.dp),
                        text = stringResource(R.string.faqs),
                        onClick = {
                            viewModel.webLauncher.openHelpPage()
                        }
                    )
                },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
