/*
 * Renders the screen for a successful anti-theft activation scan as a titled IntroScreenContent
 * with an empty body and one Done button.
 */
package com.pelsaza.antitheft.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R
import com.pelsaza.antitheft.viewmodels.AntiTheftActivationVerificationViewModel
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.withSemanticsId

@Composable
fun AntiTheftActivationResultSuccessContent(viewModel: AntiTheftActivationVerificationViewModel){
    // Done pops the back stack inclusively through activationIntro1, the same exit that Cancel
    // uses on the failure screen.
    val navController =
        rememberNavController()
    // The Done button reuses the btn_primary semantics id that the retry button on the failure
    // screen also carries.
    IntroScreenContent(
        title = stringResource(R.string.anti_theft_activation_scan_success),
        content = {},
        buttons = {
            primaryCtaButton(
                text = stringResource(R.string.done),
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsId(id = R.id.btn_primary)
                    .padding(vertical = 4.dp),
                onClick = { navController.popBackStack(R.id.activationIntro1, true) }
            )
        }
    )
}
