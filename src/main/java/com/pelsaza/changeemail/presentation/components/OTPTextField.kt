/*
 * Shows a six-digit one-time-code input as a row of boxes and hands the finished code to a
 * callback. A hidden BasicTextField holds the text, and its decoration draws one box per digit.
 * Each change is filtered down to digits and stored in a saveable state. When the sixth digit
 * arrives, onFieldSubmitted gets the code and a Timer clears the field 500 ms later through
 * ResetOtpTask. A non-null error resource id turns every border to the theme's error colour, hides
 * the digits and shows the message below the boxes.
 */
package com.pelsaza.changeemail.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.resourceId
import java.util.Timer
import java.util.TimerTask

@Composable
fun OTPTextField(
    requester: FocusRequester,
    @StringRes errorMessageStringResId: Int?,
    onFieldSubmitted: (String) -> Unit
) {
    // rememberSaveable keeps the typed digits across recreation; it is also the state that
    // ResetOtpTask empties after a submission.
    val otpText = rememberSaveable { mutableStateOf("") }
    // Used only by the Done action to drop focus, which closes the keyboard.
    val focusManager = LocalFocusManager.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        val modifier = Modifier
            .resourceId(R.id.password_text)
            .focusRequester(requester)

        BasicTextField(
            value = otpText.value,
            onValueChange = {
                if (it.length <= 6 && it != otpText.value) {
                    // The length limit is checked on the raw input before filtering: a paste of
                    // "12a45" (5 chars) becomes "1245", while "1234567" is dropped whole. Calls
                    // that carry the current text unchanged are skipped.
                    val filteredText = it.filter { char -> char.isDigit() }
                    otpText.value = filteredText.toString()
                    // Stored text never grows past six characters, so submission fires once each
                    // time the field is filled; another submission needs new typing after the
                    // reset.
                    if (otpText.value.length == 6) {
                        onFieldSubmitted(otpText.value)
                        // Clear the entered code shortly after it was submitted.
                        val timer = Timer()
                        val resetTask = ResetOtpTask(otpText)
                        // Every submission creates its own Timer, and the delay is 500 ms. The
                        // finally block cancels that timer even if the reset throws, so its thread
                        // does not outlive the one task.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                try {
                                    resetTask.run()
                                } finally {
                                    timer.cancel()
                                }
                            }
                        }, 500)
                    }
                }
            },
            textStyle = TextStyle(
                color = colorResource(id = R.color.color_otp_text),
                fontSize = 33.sp,
                letterSpacing = 25.sp,
                textAlign = TextAlign.Left,
            ),
            modifier = modifier,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        ) {
            // The inner text field is not drawn; each digit is shown in its own box.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Border colour per box: with "123" entered, index 2 passes 3 >= 3 and gets the
                // text colour, while index 3 fails 3 >= 4 and gets the placeholder colour. An
                // error overrides both.
                repeat(6) { index ->
                    val target =
                        if (errorMessageStringResId != null) MaterialTheme.colors.error
                        else
                            if (otpText.value.length >= index + 1)
                                colorResource(id = R.color.color_otp_text)
                            else
                                colorResource(id = R.color.color_placeholder)

                    // weight(1f) splits the row's width evenly among the six boxes, and size
                    // supplies the base dimensions.
                    Box(
                        modifier = Modifier
                            .size(46.dp, 53.dp)
                            .weight(1f)
                            .background(
                                color = Color.Unspecified,
                                shape = RoundedCornerShape(9.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = target,
                                shape = RoundedCornerShape(9.dp)
                            )
                    ) {
                        // In the error state the boxes stay empty and only their error-coloured
                        // borders show.
                        if (errorMessageStringResId == null) {
                            // substring(index, index + 1) takes the single digit for this box.
                            if (otpText.value.length >= index + 1) {
                                Text(
                                    text = otpText.value.substring(index, index + 1),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = colorResource(id = R.color.color_otp_text),
                                    fontSize = 33.sp
                                )
                            } else {
                                // Empty positions show a small centred placeholder glyph in the
                                // placeholder colour.
                                Text(
                                    text = "\u2b24",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = colorResource(id = R.color.color_placeholder),
                                    fontSize = 15.sp
                                )
                            }
                        }
                    }
                }
            }
        }

        // The message is resolved from the given string resource and placed under the row of
        // boxes.
        if (errorMessageStringResId != null) {
            Text(
                text = stringResource(errorMessageStringResId),
                modifier = Modifier.resourceId(R.id.password_error_text),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }
    }

}
