/*
 * Builds the screen where the user types the code sent to their new email address.
 * ConfirmEmailAddressScreen collects the view model's state and sends an Error two ways.
 * OTPTextFieldComponent shows it as a label under the field unless its display type is DIALOG or
 * null, and ChangeEmailErrorDialog is handed the same Error. Submitting the code, resending it and
 * cancelling all go through the view model with callbacks. These callbacks finish the flow through
 * the navigator with result code 5 or 3, or show a toast. The smaller composables draw the
 * heading, the description and the close button.
 */
package com.pelsaza.changeemail.presentation.screens

import android.text.Html
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.changeemail.common.ChangeEmailErrorDisplayType
import com.pelsaza.changeemail.common.EmailChangeUIState
import com.pelsaza.changeemail.presentation.ChangeEmailNavigator
import com.pelsaza.changeemail.presentation.components.OTPTextField
import com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel
import com.pelsaza.core.ui.Keyboard
import com.pelsaza.core.ui.KeyboardVisibilityDetectEffect
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.testId
import com.pelsaza.core.ui.textLinkCtaButton
import com.pelsaza.core.ui.toAnnotatedString

/**
 * This is a composable lambda that can be passed as slot content. Its close icon has a content
 * description and a tint, unlike the one in CancelButton.
 */
val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(id = R.string.content_description_close_icon),
        tint = colorResource(id = R.color.color_close)
    )
}

/** The Confirm Your Email Address Screen. */
@Composable
internal fun ConfirmEmailAddressScreen(
  viewModel: ConfirmEmailViewModel,
  newEmail: String,
  password: String,
  navigator: ChangeEmailNavigator
) {
  // The screen recomposes whenever the view model's state changes, and that state drives both the
  // inline error label and the error dialog.
  val errorUIState by viewModel.state.collectAsState()
  // The scroll position is remembered across recompositions.
  val state = rememberLazyListState()
  val context = LocalContext.current
  val focusManager = LocalFocusManager.current

  Column(
    modifier = Modifier
      .background(MaterialTheme.colors.background)
      .fillMaxSize()
      .padding(top = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Column(
      modifier = Modifier.padding(horizontal = 8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The close button shuts the host through navigator.host.close() and gives no result code,
      // unlike the two text buttons below.
      CancelButton(
        onCancelButtonPress = {
          navigator.host.close()
        }
      )
    }

    // Opening the keyboard resets the state to None, which clears any shown error as soon as the
    // user starts editing again. Any other keyboard state drops focus instead.
    KeyboardVisibilityDetectEffect { keyboard ->
      when (keyboard) {
        Keyboard.Opened -> viewModel.updateState(EmailChangeUIState.None)
        else -> focusManager.clearFocus()
      }
    }

    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = state,
      contentPadding = PaddingValues(
        start = 16.dp,
        top = 15.dp,
        end = 16.dp,
        bottom = 64.dp
      ),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      item {
        HeadingConfirmEmailAddress()

        Spacer(Modifier.height(30.dp))

        DescriptionEmailAddressConfirmation(newEmail)

        Spacer(Modifier.height(30.dp))

        // The safe cast turns None or any other non-Error state into null, so the field shows no
        // label. The submitted code and the password collected earlier go to confirmEmail, and the
        // flow finishes with result code 5 only if the view model calls onSuccess.
        OTPTextFieldComponent((errorUIState as? EmailChangeUIState.Error)) {
          viewModel.confirmEmail(
            password = password,
            code = it,
            onSuccess = {
              navigator.finishWithResult(
                resultCode = 5
              )
            }
          )
        }

        Spacer(Modifier.height(16.dp))

        textLinkCtaButton(
          text = stringResource(R.string.send_again),
          onClick = {
            viewModel.resendConfirmationCode(newEmail, password) {
              // The toast shows only when the view model calls this callback, not on the tap
              // itself.
              Toast.makeText(
                context,
                context.getString(R.string.resent_verification_code_message),
                Toast.LENGTH_SHORT
              ).show()
            }
          },
          modifier = Modifier.testId(R.id.btn_send_again)
        )
      }
      item {
        Spacer(Modifier.height(16.dp))

        textLinkCtaButton(
          text = stringResource(R.string.cancel_email_change),
          onClick = {
            viewModel.cancelEmailChange {
              // Cancelling finishes with result code 3, but only after the view model calls back.
              navigator.finishWithResult(
                resultCode = 3
              )
            }
          },
          modifier = Modifier.testId(R.id.btn_cancel)
        )
      }
    }
  }

  // The dialog is drawn after the layout, outside the Column. Both dismissing and confirming reset
  // the state to None, which clears the Error for the field label as well.
  ChangeEmailErrorDialog(
    error = (errorUIState as? EmailChangeUIState.Error),
    onDismiss = { viewModel.updateState(EmailChangeUIState.None) },
    onConfirm = { viewModel.updateState(EmailChangeUIState.None) }
  )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OTPTextFieldComponent(
  state: EmailChangeUIState.Error?,
  onFieldSubmitted: (String) -> Unit
) {
  val focusManager = LocalFocusManager.current
  val focusRequester = FocusRequester()
  val softKeyboard = LocalSoftwareKeyboardController.current

  // Dialog errors are not shown as a label under the field
  val errorLabelRes: Int? = if (state?.errorDisplayType == null || state.errorDisplayType == ChangeEmailErrorDisplayType.DIALOG) {
    null
  } else {
    // For any other display type, the Error's own message resource becomes the label.
    state.errorMsgId
  }
  OTPTextField(requester = focusRequester, errorMessageStringResId = errorLabelRes) {
    // Focus is cleared before the code is passed on, so the field stops being edited while
    // confirmation runs.
    focusManager.clearFocus()
    onFieldSubmitted(it)
  }

  // Focus is requested each time the lifecycle reaches start, which covers both first entry and
  // coming back to the screen. On stop the soft keyboard is hidden.
  LifecycleDisposableEffect(
    onStart = {
      focusRequester.requestFocus()
    },
    onStop = {
      softKeyboard?.hide()
    }
  )
}

/**
 * This is the header text
 */
@Composable
fun HeadingConfirmEmailAddress() {
  Text(
    text = stringResource(R.string.please_confirm_your_email_address),
    style = MaterialTheme.typography.h5
  )
}

/**
 * This displays the description text with the new email address.
 */
@Composable
fun DescriptionEmailAddressConfirmation(newEmail: String) {
  // newEmail is put into an HTML-formatted string resource. Html.fromHtml in compact mode parses
  // it, and toAnnotatedString converts the result for Compose Text.
  Html.fromHtml(
    stringResource(R.string.description_confirm_your_email_address, newEmail),
    Html.FROM_HTML_MODE_COMPACT
  ).toAnnotatedString().also {
    Text(
      it,
      modifier = Modifier.testId(R.id.description_text),
      fontSize = 17.sp
    )
  }
}

@Composable
fun CancelButton(onCancelButtonPress: () -> Unit) {
  // The full-width Box centres the icon button horizontally.
  Box(modifier = Modifier.fillMaxWidth(), Alignment.Center) {
    IconButton(
      onClick = onCancelButtonPress,
      modifier = Modifier.testId(R.id.btn_close)
    ) {
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null
      )
    }
  }
}
