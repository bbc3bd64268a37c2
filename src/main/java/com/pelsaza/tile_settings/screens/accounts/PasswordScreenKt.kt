/*
 * Drives a change-password form from the view model's status flow: the screen keeps the three
 * typed passwords in saveable state and turns the current status into an error string for each
 * field. Typing in any field writes the new text and resets the status to None, so a shown error
 * clears on the next edit. Saving passes the three values to onSaveClick with a callback that
 * shows a toast and leaves the screen. PasswordContent draws each labelled field and SaveButton
 * draws the submit button. While the status is Loading, back navigation, edits and the button are
 * all blocked.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pelsaza.changeemail.presentation.components.PasswordTextFieldImpl
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.semanticsId
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.components.NoInternetDialog
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordErrorDisplayType
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordStatus
import com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel
import com.pelsaza.utils.common.ValidationUtils
import com.garnoto.tile.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordScreen(viewModel: PasswordViewModel) {
    // Navigation.findNavController looks the controller up from the hosting View, so this
    // composable must sit inside a view tree that has a NavController attached, or the lookup
    // throws.
    val navController: NavController =
        Navigation.findNavController(LocalView.current)

    tileAndroidTheme {
        val focusManager = LocalFocusManager.current
        val status by viewModel.status.collectAsState()
        val context = LocalContext.current
        // This is recomputed on every recomposition from the collected status, so a Loading status
        // immediately gates the back button, all three fields and the save button.
        val isLoading = status is PasswordStatus.Loading

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(
                    title = stringResource(R.string.change_password),
                    elevation = 5.dp,
                    onBackClick = {
                        if (!isLoading) {
                            // Focus is dropped from the password fields before the back stack is
                            // popped.
                            focusManager.clearFocus(false)
                            navController.popBackStack()
                        }
                    },
                )
            },
            content = { paddingValues ->
                val keyboardController = LocalSoftwareKeyboardController.current
                val listState = rememberLazyListState()

                val oldPasswordState = rememberSaveable { mutableStateOf("") }
                val newPasswordState = rememberSaveable { mutableStateOf("") }
                val confirmPasswordState = rememberSaveable { mutableStateOf("") }

                val errors: PasswordErrors = when (val viewStatus = status) {
                    // With no pending status, the errors hold only PasswordErrors defaults.
                    PasswordStatus.None -> PasswordErrors()

                    is PasswordStatus.Error -> {
                        val messageRes = viewStatus.error
                        // A server-style error is shown only when it carries a message resource
                        // and names one of the two field types; a null message or any other type
                        // shows no field error.
                        when {
                            messageRes != null && viewStatus.errorType == PasswordErrorDisplayType.CURRENT_PASSWORD_FIELD -> PasswordErrors(currentPassword = stringResource(messageRes))
                            // New-password errors are shown under the confirmation field
                            messageRes != null && viewStatus.errorType == PasswordErrorDisplayType.NEW_PASSWORD_FIELD -> PasswordErrors(confirmNewPassword = stringResource(messageRes))
                            else -> PasswordErrors()
                        }
                    }
                    is PasswordStatus.InvalidPassword -> {
                        // The validator holds a separate result for each field, and each result is
                        // mapped on its own, so one save can flag all three fields at once.
                        val passwordValidator = viewStatus.passwordValidator
                        PasswordErrors(
                            currentPassword = getPasswordStatusMessage(passwordValidator.oldPasswordStatus),
                            newPassword = getPasswordStatusMessage(passwordValidator.newPasswordStatus),
                            confirmNewPassword = getPasswordStatusMessage(passwordValidator.confirmPasswordStatus),
                        )
                    }
                    is PasswordStatus.NoInternetError -> {
                        // The dialog is composed from inside this branch, so it stays on screen
                        // only while the status is NoInternetError. Both buttons emit None, and
                        // the next recomposition takes the None branch and drops the dialog.
                        NoInternetDialog(
                            onDismiss = { viewModel.mutableStatus.tryEmit(PasswordStatus.None) },
                            onConfirm = { viewModel.mutableStatus.tryEmit(PasswordStatus.None) }
                        )

                        // While the dialog is up, the fields show no error text.
                        PasswordErrors()
                    }
                    else -> PasswordErrors()
                }

                val saveClick = {
                    val currentPassword = oldPasswordState.value
                    val newPassword = newPasswordState.value
                    val confirmPassword = confirmPasswordState.value

                    viewModel.onSaveClick(currentPassword, newPassword, confirmPassword) {
                        // This runs only when the view model invokes the success callback it was
                        // given, so the toast and the pop happen together after a completed
                        // change.
                        Toast.makeText(context, context.getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
                        navController.popBackStack()
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.background)
                        .fillMaxSize()
                        .padding(paddingValues),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 30.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Only this field gets a FocusRequester, so only the current-password field
                    // asks for focus each time the screen resumes.
                    item {
                        PasswordContent(
                            titleRes = R.id.currentPassword_label_text,
                            currentTextRes = R.id.currentPassword_text,
                            errorRes = R.id.currentPassword_error_text,
                            title = stringResource(R.string.current_password),
                            currentText = oldPasswordState.value,
                            isLoading = isLoading,
                            onInputChanged = {
                                if (!isLoading) {
                                    // The edit is ignored while loading. Otherwise the text is
                                    // stored and the status is reset, which clears any error from
                                    // the last save attempt as soon as the user types.
                                    oldPasswordState.value = it
                                    viewModel.mutableStatus.tryEmit(PasswordStatus.None)
                                }
                            },
                            requester = FocusRequester(),
                            errorMessage = errors.currentPassword,
                        )
                    }

                    // This field relies on the default ImeAction.Next, so the keyboard action
                    // moves focus down to the confirmation field.
                    item {
                        PasswordContent(
                            titleRes = R.id.newPassword_label_text,
                            currentTextRes = R.id.newPassword_text,
                            errorRes = R.id.newPassword_error_text,
                            title = stringResource(R.string.new_password),
                            currentText = newPasswordState.value,
                            isLoading = isLoading,
                            onInputChanged = {
                                if (!isLoading) {
                                    newPasswordState.value = it
                                    viewModel.mutableStatus.tryEmit(PasswordStatus.None)
                                }
                            },
                            errorMessage = errors.newPassword,
                        )
                    }

                    // ImeAction.Done on the last field calls the same saveClick as the button, so
                    // submitting from the keyboard reads the same three state values.
                    item {
                        PasswordContent(
                            titleRes = R.id.confirmPassword_label_text,
                            currentTextRes = R.id.confirmPassword_text,
                            errorRes = R.id.confirmPassword_error_text,
                            title = stringResource(R.string.confirm_new_password),
                            currentText = confirmPasswordState.value,
                            isLoading = isLoading,
                            onInputChanged = {
                                if (!isLoading) {
                                    confirmPasswordState.value = it
                                    viewModel.mutableStatus.tryEmit(PasswordStatus.None)
                                }
                            },
                            imeAction = ImeAction.Done,
                            onDone = { saveClick() },
                            errorMessage = errors.confirmNewPassword,
                        )
                    }

                    item {
                        // The button is disabled while a request is loading, which keeps a second
                        // save from starting before the first finishes.
                        SaveButton(
                            enabled = !isLoading,
                            onClick = { saveClick() }
                        )
                    }
                }

                LifecycleDisposableEffect(
                    onPause = { keyboardController?.hide() },
                )
            },
        )

    }
}

/**
 * Stacks a label, a password field and an error line in a full-width column, tagging each with the
 * given id through semanticsId. If a requester is supplied, the field asks for focus on every
 * lifecycle resume; otherwise a fresh FocusRequester is attached only so the modifier chain has
 * one. The Next keyboard action moves focus downward, and the Done action runs onDone.
 */
@Composable
internal fun PasswordContent(
    modifier: Modifier = Modifier,
    titleRes: Int,
    currentTextRes: Int,
    errorRes: Int,
    title: String,
    currentText: String,
    isLoading: Boolean,
    onInputChanged: (String) -> Unit,
    requester: FocusRequester? = null,
    imeAction: ImeAction = ImeAction.Next,
    onDone: KeyboardActionScope.() -> Unit = {},
    errorMessage: String,
) {
    // The focus manager is read here so that onNext can move focus to the following field in the
    // list.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.semanticsId(titleRes),
            text = title,
            fontWeight = FontWeight.Medium
        )

        // These arguments are passed by position, so their order must match
        // PasswordTextFieldImpl's parameter list. Swapping isLoading and imeAction, for example,
        // would not compile, and a reordered list of same-typed parameters could bind silently to
        // the wrong one.
        PasswordTextFieldImpl(
            currentText,
            Modifier
                .semanticsId(currentTextRes)
                .focusRequester(requester ?: FocusRequester()),
            isLoading,
            imeAction,
            KeyboardActions(
                onDone = onDone,
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            onInputChanged,
        )
        // The error line is always composed with the mapped message. For a field whose status is
        // VALID, that message is the empty string.
        Text(
            modifier = Modifier.semanticsId(errorRes),
            text = errorMessage,
            color = MaterialTheme.colors.error,
            fontSize = 13.sp,
            style = MaterialTheme.typography.caption
        )

        // The effect is registered only for fields given a requester, so in PasswordScreen just
        // the first field steals focus on resume.
        if (requester != null) {
            LifecycleDisposableEffect(
                onResume = { requester.requestFocus() },
            )
        }
    }
}

/**
 * A full-width primary button carrying the btn_save semantics id; enabled comes straight from the
 * caller, and each click forwards to onClick.
 */
@Composable
internal fun SaveButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    primaryCtaButton(
        modifier = Modifier
            .fillMaxWidth()
            .semanticsId(R.id.btn_save)
            .padding(vertical = 20.dp),
        text = stringResource(R.string.save),
        enabled = enabled,
        onClick = { onClick() }
    )
}

/**
 * Composable because stringResource needs a composition. It turns one ValidationUtils result into
 * the text shown under a field, with VALID and two specific mismatches handled by name and every
 * other status falling to the format-rules message.
 */
@Composable
private fun getPasswordStatusMessage(status: ValidationUtils.PasswordStatus) =
    when (status) {
        ValidationUtils.PasswordStatus.VALID -> ""
        ValidationUtils.PasswordStatus.ERROR_NOT_MATCHED -> stringResource(R.string.password_not_match)
        ValidationUtils.PasswordStatus.ERROR_SAME_AS_OLD_PW -> stringResource(R.string.old_pass_same_as_new)
        else -> stringResource(R.string.nux_password_format_rules, ValidationUtils.MIN_PASSWORD_LENGTH)
    }
