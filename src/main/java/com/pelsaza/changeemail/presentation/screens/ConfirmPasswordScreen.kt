/*
 * Renders the step where the user confirms their password to change the account email. When the
 * view model's persistence delegate holds a pending email, the screen shows that address with a
 * cancel link instead of an input field. ConfirmPasswordScreen keeps the typed text and the local
 * validation flags in saveable state and collects the view model's state. An Error state is routed
 * by its errorDisplayType to the email caption, the password caption or a dialog. Typing, opening
 * the keyboard and closing the dialog all clear the local flags and reset the state to None, so
 * stale messages disappear.
 */
package com.pelsaza.changeemail.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnoto.tile.R
import com.pelsaza.changeemail.common.ChangeEmailErrorDisplayType
import com.pelsaza.changeemail.common.EmailChangeUIState
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.components.PasswordTextField
import com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.Keyboard
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.addTestTag
import com.pelsaza.core.ui.KeyboardVisibilityDetectEffect
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.textLinkCtaButton
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.utils.common.ValidationUtils

/**
 * Only the forgot-password link depends on showForgotPassword. Every other branch follows the
 * stored pending email and the collected view model state.
 */
@Composable
fun ConfirmPasswordScreen(
    viewModel: EmailChangeViewModel,
    navigator: ChangeEmailNavigator,
    showForgotPassword: Boolean
) {

    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps the typed values and flags across recreation. Both flags start false,
    // so no local caption shows until Next is pressed.
    var newEmailText by rememberSaveable { mutableStateOf("") }
    var passwordText by rememberSaveable { mutableStateOf("") }
    var isEmailInValid by rememberSaveable { mutableStateOf(false) }
    var isPasswordEmpty by rememberSaveable { mutableStateOf(false) }

    // A non-null value switches the whole screen into pending mode. The new-email field is hidden
    // and Next validates only the password.
    val pendingEmailAddress = viewModel.persistenceDelegate.pendingEmail

    val emailAddress = viewModel.persistenceDelegate.email
    // An Error value feeds the field captions and the dialog, and InProgress disables Next.
    val state by viewModel.state.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the software keyboard whenever the lifecycle pauses.
    LifecycleDisposableEffect(onPause = {
        keyboardController?.hide()
    })

    Column(modifier = Modifier.fillMaxSize()) {
        TileAppBar(
            title = stringResource(R.string.email),
            onCloseClick = {
                focusManager.clearFocus()
                navigator.host.close()
            }
        )

        val scrollState = rememberLazyListState()
        // When the keyboard opens, both flags and any Error state are cleared so the user edits
        // without old messages, and the list scrolls back to its first item. Any other keyboard
        // state clears focus.
        KeyboardVisibilityDetectEffect { keyboardState ->
            when (keyboardState) {
                Keyboard.Opened -> {
                    isPasswordEmpty = false
                    isEmailInValid = false
                    viewModel.updateState(EmailChangeUIState.None)
                    scrollState.animateScrollToItem(0)
                }
                else -> focusManager.clearFocus()
            }
        }
        LazyColumn(
            modifier = Modifier
                .background(color = MaterialTheme.colors.background, shape = RectangleShape)
                .fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(16.dp, 30.dp)
        ) {
            item {
                Text(stringResource(R.string.confirm_password_screen_description))
                Spacer(modifier = Modifier.height(30.dp))
                // Shows the stored current email as read-only text.
                EmailContent(emailAddress)
                Spacer(modifier = Modifier.height(30.dp))
            }
            item {
                // A non-Error state is passed as null, so only local flags can drive the caption.
                // Each keystroke clears the invalid flag and the view model state.
                NewEmailContent(
                    newEmailText,
                    state as? EmailChangeUIState.Error,
                    onInputChanged = { email ->
                        newEmailText = email
                        isEmailInValid = false
                        viewModel.updateState(EmailChangeUIState.None)
                    },
                    pendingEmailAddress,
                    isEmailInValid,
                    onCancelClick = {
                        viewModel.cancelEmailChange {
                            navigator.finishWithResult(3)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
                PasswordContent(
                    passwordText,
                    state as? EmailChangeUIState.Error,
                    onInputChanged = { pwd ->
                        passwordText = pwd
                        isPasswordEmpty = false
                        viewModel.updateState(EmailChangeUIState.None)
                    },
                    isPasswordEmpty,
                    onForgotPasswordClick = {
                        navigator.finishWithResult(4)
                    },
                    showForgotPassword
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Stays enabled in every state except InProgress, so a second submit can't start
                // while one is running.
                NextButton(state !is EmailChangeUIState.InProgress) {
                    // This is computed before the branch, so the password caption can show in
                    // either mode.
                    isPasswordEmpty = passwordText.isEmpty()
                    // With a pending email change only the password is needed
                    pendingEmailAddress?.let {
                        if (!isPasswordEmpty) {
                            navigator.navigateToConfirmPassword(
                                emailAddress,
                                pendingEmailAddress,
                                passwordText
                            )
                        }
                    } ?: run {
                        val trimmedEmail = newEmailText.trim()
                        isEmailInValid = !ValidationUtils.isValidEmail(trimmedEmail)
                        if (!isEmailInValid && !isPasswordEmpty) {
                            // Navigation runs inside the callback given to changeEmail and uses
                            // the email and password values that callback receives.
                            viewModel.changeEmail(trimmedEmail, passwordText) { newEmail, password ->
                                navigator.navigateToConfirmPassword(
                                    emailAddress,
                                    newEmail,
                                    password
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Both dismissing the dialog and pressing OK do the same reset. The reset clears the flags and
    // returns the state to None, which also hides the dialog.
    ChangeEmailErrorDialog(
        (state as? EmailChangeUIState.Error),
        onDismiss = {
            isPasswordEmpty = false
            isEmailInValid = false
            viewModel.updateState(EmailChangeUIState.None)
        }
    ) {
        isPasswordEmpty = false
        isEmailInValid = false
        viewModel.updateState(EmailChangeUIState.None)
    }
}

/**
 * Shows a label above the current address, each carrying a test tag.
 */
@Composable
fun EmailContent(emailAddress: String) {
    Text(
        stringResource(R.string.email_address),
        fontWeight = FontWeight.Medium,
        modifier = Modifier.addTestTag(R.id.email_label)
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(emailAddress, modifier = Modifier.addTestTag(R.id.email_text))
}

/**
 * Has two layouts chosen by pendingEmailAddress. A non-null value shows the pending address, an
 * alert icon and a cancel link. Null shows an editable field with an error caption.
 */
@Composable
fun NewEmailContent(
    value: String,
    error: EmailChangeUIState.Error?,
    onInputChanged: (String) -> Unit,
    pendingEmailAddress: String?,
    isEmailNotValid: Boolean,
    onCancelClick: () -> Unit
) {

    val focusManager = LocalFocusManager.current

    pendingEmailAddress?.let {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                stringResource(R.string.new_email_address_pending),
                fontWeight = FontWeight.Medium
            )
            Image(
                painterResource(R.drawable.ic_alert),
                contentDescription = stringResource(R.string.content_description_alert_icon)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(pendingEmailAddress, modifier = Modifier.addTestTag(R.id.pendingEmail_text))
        // The negative offset equals the text button's left content padding. This lines the link
        // text up with the texts above it. The padding is always computed for left-to-right
        // layout.
        textLinkCtaButton(
            stringResource(R.string.cancel_email_change),
            onCancelClick,
            Modifier
                .addTestTag(R.id.btn_cancel)
                .offset(
                    x = -ButtonDefaults.TextButtonContentPadding.calculateLeftPadding(
                        LayoutDirection.Ltr
                    )
                ),
            15.sp
        )

    } ?: run {
        // The single-line field's IME Next action moves focus down, which reaches the password
        // field below.
        Text(stringResource(R.string.new_email_address), fontWeight = FontWeight.Medium)
        TextField(
            value,
            onValueChange = onInputChanged,
            modifier = Modifier
                .addTestTag(R.id.new_email_text)
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
        )
        // A server error aimed at EMAIL_FIELD takes priority over the local invalid flag. With
        // neither present, an empty string is shown.
        Text(
            when {
                error?.errorDisplayType == ChangeEmailErrorDisplayType.EMAIL_FIELD -> stringResource(error.errorMsgId)
                isEmailNotValid -> stringResource(R.string.email_not_valid)
                else -> ""
            },
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.addTestTag(R.id.new_email_error_text)
        )
    }
}

/**
 * Shows a label, the password field, an error caption and, optionally, a forgot-password link. The
 * input is passed up through onInputChanged.
 */
@Composable
fun PasswordContent(
    value: String,
    error: EmailChangeUIState.Error?,
    onInputChanged: (String) -> Unit,
    isPasswordEmpty: Boolean,
    onForgotPasswordClick: () -> Unit,
    showForgotPassword: Boolean
) {
    Text(stringResource(R.string.password), fontWeight = FontWeight.Medium)
    PasswordTextField(
        modifier = (
                Modifier
                    .addTestTag(R.id.password_text)
                ),
        value,
        onInputChanged = onInputChanged
    )
    // Uses the same order as the email caption: a PASSWORD_FIELD error wins over the local empty
    // flag, otherwise the caption text is empty.
    Text(
        text = when {
            error?.errorDisplayType == ChangeEmailErrorDisplayType.PASSWORD_FIELD -> stringResource(
                error.errorMsgId
            )
            isPasswordEmpty -> stringResource(R.string.please_enter_a_valid_password)
            else -> ""
        },
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption,
        modifier = Modifier.addTestTag(R.id.password_error_text)
    )

    if (showForgotPassword) {
        // Uses the same negative offset as the cancel link so both links line up with the left
        // edge.
        textLinkCtaButton(
            stringResource(R.string.forget_password),
            {
                onForgotPasswordClick()
            },
            Modifier
                .addTestTag(R.id.btn_forget_password)
                .offset(
                    x = -ButtonDefaults.TextButtonContentPadding.calculateLeftPadding(
                        LayoutDirection.Ltr
                    )
                ),
            15.sp
        )
    }
}

/**
 * A full-width primary button that passes enabled and the click handler straight through.
 */
@Composable
fun NextButton(enabled: Boolean, onNextButtonClick: () -> Unit) {
    primaryCtaButton(
        Modifier
            .fillMaxWidth()
            .addTestTag(R.id.btn_next)
            .padding(vertical = 4.dp),
        stringResource(R.string.next),
        enabled,
        onClick = onNextButtonClick
    )
}

/**
 * Draws nothing for a null error or any display type other than DIALOG. Otherwise it shows the
 * error's message with one OK button wired to onConfirm.
 */
@Composable
fun ChangeEmailErrorDialog(
    error: EmailChangeUIState.Error?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    if (error?.errorDisplayType == ChangeEmailErrorDisplayType.DIALOG) {
        TileDialog(
            rememberTileDialogState(),
            stringResource(R.string.email_change_dialog_title),
            stringResource(error.errorMsgId),
            button = DialogButton(stringResource(R.string.ok), onConfirm),
            onDismiss = onDismiss
        )
    }
}
