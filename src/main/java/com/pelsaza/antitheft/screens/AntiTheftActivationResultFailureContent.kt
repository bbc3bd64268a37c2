/*
 * Renders the screen for a failed anti-theft activation scan as an IntroScreenContent with a
 * title, an empty body and two full-width buttons. The retry button hands the Fragment from
 * LocalFragment to the view model's startBratavia. The cancel button pops the back stack through
 * activationIntro1. The cast to Fragment requires this content to be composed under a Fragment
 * that provides LocalFragment.
 */
package com.pelsaza.antitheft.screens

import androidx.fragment.app.Fragment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R
import com.pelsaza.antitheft.viewmodels.AntiTheftActivationVerificationViewModel
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.core.ui.plainTextButton
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.withSemanticsId

/**
 * Shown when the activation scan fails. Try again restarts Bratavia on the same view model, and
 * Cancel leaves the activation flow.
 */
@Composable
fun AntiTheftActivationResultFailureContent(viewModel: AntiTheftActivationVerificationViewModel){
    // Taken once per composition, so the Cancel lambda closes over this controller; the inclusive
    // popBackStack also removes activationIntro1 itself.
    val navController = rememberNavController()
    // Cancel's text uses the button typography recolored to the current content color at the
    // ambient content alpha, and the two buttons carry the semantics ids btn_primary and
    // btn_plain.
    IntroScreenContent(
        title = stringResource(R.string.anti_theft_activation_scan_failure),
        content = {},
        buttons = {
            val fragment = LocalFragment.current as Fragment
            primaryCtaButton(
                text = stringResource(R.string.try_again),
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsId(id = R.id.btn_primary)
                    .padding(vertical = 4.dp),
                onClick = { viewModel.startBratavia(fragment) }
            )
            plainTextButton(
                text = stringResource(R.string.cancel),
                style = MaterialTheme.typography.button.copy(color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)),
                modifier = Modifier
                    .fillMaxWidth()
                    .withSemanticsId(id = R.id.btn_plain)
                    .padding(top = 4.dp),
                onClick = { navController.popBackStack(R.id.activationIntro1, true) }
            )
        }
    )
}
