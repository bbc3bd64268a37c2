/*
 * Renders a screen where the user of the view model sets a password: it shows their email, a
 * password field and a save button inside a themed scaffold. The view model's status flow drives
 * the screen. It is collected as state and turned into a loading flag that blocks back navigation,
 * typing and saving, and into an error message for the field. Typing stores the text in saveable
 * state and calls cleanupViewModel. Saving passes the current text, the hosting fragment and a
 * success callback to the view model, and that callback pops the nav stack or finishes the
 * activity.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R
import com.pelsaza.changeemail.presentation.screens.EmailContent
import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.TileAppBar
import androidx.fragment.app.Fragment
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.components.NoInternetDialog
import com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordErrorDisplayType
import com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordStatus
import com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordViewModel
import com.pelsaza.utils.common.ValidationUtils

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CreatePasswordScreen(viewModel: CreatePasswordViewModel) {

    // Both the back button and the save success callback use this controller; when popBackStack
    // returns false, the activity is finished instead.
    val newNavController = rememberNavController()
    tileAndroidTheme() {
        val focusManager = LocalFocusManager.current
        val statusState = viewModel.status.collectAsState()
        // This flag is recomputed from the latest status on every recomposition, and it gates the
        // back button, text input and the save button.
        val isLoading = statusState.value is CreatePasswordStatus.Loading

        val context = LocalContext.current
        // LocalFragment must hold a Fragment that is attached to an activity here, otherwise the
        // cast or requireActivity throws.
        val fragmentActivity = (LocalFragment.current as Fragment).requireActivity()

        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(
                    title = stringResource(R.string.create_password),
                    elevation = 5.dp,
                    onBackClick = {
                        if (!isLoading) {
                            // Focus is cleared without forcing before the screen is left.
                            focusManager.clearFocus(false)
                            if (!newNavController.popBackStack()) {
                                fragmentActivity.finish()
                            }
                        }
                    }
                )
            }
        ) {
            val currentFragment = LocalFragment.current
            val keyboardController = LocalSoftwareKeyboardController.current
            val lazyListState = rememberLazyListState()
            // rememberSaveable keeps the typed password across configuration changes, and it
            // starts empty.
            val password = rememberSaveable { mutableStateOf("") }

            // Each status maps to a CreatePasswordErrors. Only InvalidPassword with a non-VALID
            // password status, or Error of type PASSWORD_FIELD, produces a message; every other
            // case uses the default.
            val errors =
                when (val status = statusState.value) {
                    is CreatePasswordStatus.None -> CreatePasswordErrors()
                    is CreatePasswordStatus.InvalidPassword -> CreatePasswordErrors(
                        message = if (status.passwordStatus == ValidationUtils.PasswordStatus.VALID) "" else {
                            stringResource(
                                R.string.nux_password_format_rules,
                                ValidationUtils.MIN_PASSWORD_LENGTH
                            )
                        })

                    is CreatePasswordStatus.Error -> {
                        // Errors meant for somewhere other than the password field leave the field
                        // without a message.
                        if (status.type == CreatePasswordErrorDisplayType.PASSWORD_FIELD) {
                            CreatePasswordErrors(
                                message = stringResource(
                                    id = status.resId
                                )
                            )
                        } else {
                            CreatePasswordErrors()
                        }
                    }

                    is CreatePasswordStatus.NoInternetError -> {
                        // No Internet Dialog
                        NoInternetDialog(onConfirm = {
                            viewModel.cleanupViewModel()
                        }, onDismiss = {
                            viewModel.cleanupViewModel()
                        })
                        // The dialog is composed as a side effect of this branch, so it stays on
                        // screen while the status remains NoInternetError. Its confirm and dismiss
                        // buttons both call cleanupViewModel.
                        CreatePasswordErrors()
                    }

                    else -> {
                        CreatePasswordErrors()
                    }
                }

            // The password is read when the button is clicked, not when the screen is composed, so
            // the latest typed text is always sent.
            val onSaveClick: () -> Unit = {
                val newPassword = password.value
                val onSuccess: () -> Unit = {
                    if (!newNavController.popBackStack()) {
                        fragmentActivity.finish()
                    }
                }
                viewModel.onSaveClick(
                    fragment = currentFragment,
                    password = newPassword,
                    onSuccess = onSuccess
                )
            }

            LazyColumn(
                modifier = Modifier
                    .background(MaterialTheme.colors.background, RectangleShape)
                    .fillMaxSize()
                    .padding(it),
                state = lazyListState,
                contentPadding = PaddingValues(16.dp, 30.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                // The email is read from viewModel.user on every composition of this item.
                item {
                    EmailContent(
                        emailAddress = viewModel.user.email,
                    )
                }
                item {
                    PasswordContent(
                        titleRes = R.id.createPassword_label_text,
                        currentTextRes = R.id.createPassword_text,
                        errorRes = R.id.createPassword_error_text,
                        title = stringResource(R.string.password),
                        currentText = password.value,
                        isLoading = isLoading,
                        onInputChanged = { newPasswordValue ->
                            if (!isLoading) {
                                // Edits are dropped while loading. Each accepted edit also calls
                                // cleanupViewModel, the same call the no-internet dialog uses.
                                password.value = newPasswordValue
                                viewModel.cleanupViewModel()
                            }
                        },
                        requester = FocusRequester(),
                        errorMessage = errors.message
                    )
                }
                item {
                    // This condition matches isLoading, so the button is disabled for exactly the
                    // same statuses that block input and back navigation.
                    SaveButton(enabled = !(statusState.value is CreatePasswordStatus.Loading), onClick = { onSaveClick() })
                }

            }

            // Hide the soft keyboard when the screen stops
            val hideKeyboard = remember<() -> Unit>(keyboardController) { { keyboardController?.hide() } }
            // The hide lambda is remembered per keyboardController, so the same instance is passed
            // to the lifecycle effect until the controller changes.
            LifecycleDisposableEffect(onStop = hideKeyboard)
        }
    }
}
