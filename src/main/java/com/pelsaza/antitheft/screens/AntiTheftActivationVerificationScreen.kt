/*
 * Drives the anti-theft activation verification screen by reading the view model's verification
 * state and error flows and rendering them as Compose content. The main screen ties lifecycle
 * events to navigation: it sends the user back when notification permission is missing, and it
 * re-runs the anti-theft mode check on resume. A crossfade swaps content for each verification
 * state. The error handler sits in the same box and can open a blocking dialog whose actions
 * either reset the view model's error or restart Bratavia.
 */
package com.pelsaza.antitheft.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import android.Manifest

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.garnoto.tile.R
import com.pelsaza.antitheft.viewmodels.AntiTheftActivationVerificationViewModel
import com.pelsaza.antitheft.viewmodels.Error
import com.pelsaza.antitheft.viewmodels.VerificationState
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.IntroScreenContent
import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.TileCircularProgress
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.theme.tileAndroidTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AntiTheftActivationVerificationScreen(viewModel: AntiTheftActivationVerificationViewModel) {
    val notificationPermission = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    val navController = rememberNavController()

    LifecycleDisposableEffect(
        onCreate = {
            if (notificationPermission.status != PermissionStatus.Granted) {
                // Inclusive false keeps activationUserAgreement on the back stack, so the user
                // lands on that destination rather than on the one before it.
                navController.popBackStack(R.id.activationUserAgreement, false)
            }
        },
        onResume = {
            if (viewModel.isCheckingAntiTheftMode) {
                viewModel.checkAntiTheftMode()
            }
        }
    )

    tileAndroidTheme {
        // An empty handler consumes every back press, so the user cannot leave mid-verification
        // this way. The only exits are the dialog's cancel or the lifecycle navigation.
        BackHandler {
            /* do nothing */
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {}
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // collectAsState turns the state flow into Compose state, and each new value
                // crossfades to the matching content. Any state not listed below renders nothing.
                Crossfade(
                    targetState = viewModel.verificationState.collectAsState().value
                ) {
                    when (it) {
                        VerificationState.FetchingToken -> FetchingTokenScreen(
                            viewModel = viewModel
                        )

                        VerificationState.InProgress -> ProgressView(viewModel = viewModel)
                        VerificationState.Success -> AntiTheftActivationResultSuccessContent(
                            viewModel = viewModel
                        )

                        VerificationState.Failed -> AntiTheftActivationResultFailureContent(
                            viewModel = viewModel
                        )

                        else -> {

                        }
                    }

                }

                // It runs alongside the crossfade on every recomposition, so an error can raise
                // the dialog whichever state content is showing.
                ErrorHandler(viewModel)
            }

        }

    }

}

/**
 * Neither a back press nor a tap outside can dismiss the dialog, so the user must pick try again
 * or cancel.
 */
@Composable
fun ShowErrorDialog(onCancel: () -> Unit, onTryAgain: () -> Unit) {
    val title = stringResource(id = R.string.anti_theft_error_dialog_title)
    val body = stringResource(id = R.string.anti_theft_error_dialog_body)

    TileDialog(
        state = rememberTileDialogState(),
        title = title,
        message = body,
        button = DialogButton(
            text = stringResource(id = R.string.try_again),
            onButtonClick = onTryAgain
        ),
        button1 = DialogButton(
            text = stringResource(id = R.string.cancel),
            onButtonClick = onCancel
        ),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

@Composable
fun ErrorHandler(viewModel: AntiTheftActivationVerificationViewModel) {
    // The dialog stays composed as long as the collected error remains one of the two matching
    // kinds.
    val error = viewModel.error.collectAsState().value

    // Only a token fetch error or any Bratavia error opens the dialog. Other errors show nothing
    // here.
    if (
        error == Error.FetchTokenError ||
        error is Error.BrataviaError
    ) {
        val navController = rememberNavController()
        // The current fragment is captured during composition so that try again can hand it to
        // startBratavia.
        val fragment = LocalFragment.current

        // Cancel clears the error and pops up to and including activationIntro1. Try again
        // restarts Bratavia with the current fragment and leaves the error unchanged.
        ShowErrorDialog(
            onCancel = {
                viewModel.mutableError.value = Error.None
                navController.popBackStack(R.id.activationIntro1, true)
            },
            onTryAgain = {
                viewModel.startBratavia(fragment as Fragment)
            }
        )
    }
}

/**
 * Shows a progress indicator under a blank title while the token is fetched. The top padding is a
 * tenth of the available width, for example 36 dp in a 360 dp wide box.
 */
@Composable
fun FetchingTokenScreen(viewModel: AntiTheftActivationVerificationViewModel) {
    BoxWithConstraints {
        val topPadding = maxWidth.times(0.1f)

        // restart gets the negation of isLoading, so it is true whenever the view model is not
        // loading.
        val isFetching = viewModel.isLoading.collectAsState()

        IntroScreenContent(
            title = "",
            content = {
                TileCircularProgress(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(top = topPadding),
                    restart = !isFetching.value,
                )
            }
        )
    }
}

@Composable
fun ProgressView(viewModel: AntiTheftActivationVerificationViewModel) {
    BoxWithConstraints {

    }
}
