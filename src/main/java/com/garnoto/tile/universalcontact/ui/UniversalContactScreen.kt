/*
 * Renders a full-screen contact-details form: a fixed app bar and divider above a scrolling column
 * that holds an email field, a phone field, an optional message section, a privacy link and a save
 * button. Each field reads from and writes straight back into values held by uiState. Apart from
 * the scroll position, the composable keeps no state of its own and recomposes when those values
 * change. Focus handlers reset flags in uiState, so moving focus in one field can change how the
 * other field is shown.
 */
package com.garnoto.tile.universalcontact.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.ActionButton
import com.pelsaza.core.ui.AppBar
import com.pelsaza.core.ui.InputTextField
import com.pelsaza.core.ui.MessageTextField
import com.pelsaza.core.ui.TextLinkButton
import com.pelsaza.core.ui.utils.PhoneVisualTransformation

@Composable
fun UniversalContactScreen(
    uiState: UniversalContactScreenUIState,
    onPrivacyPolicyClick: () -> Unit = {},
    onSaveAndContinueClick: () -> Unit = {},
    onBackClick: (() -> Unit)? = null
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Column {
            // The 0f argument and the nullable back callback go to AppBar unchanged. The bar sits
            // outside the scrolling column, so it stays put while the content below it scrolls.
            AppBar(stringResource(R.string.add_contact_info_title), 0f, onBackClick)
            Divider()
            // rememberScrollState keeps the scroll offset across recompositions, and only this
            // inner column scrolls.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(R.string.add_contact_info_body),
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 20.dp)
                )
                Text(
                    text = stringResource(R.string.add_contact_info_subtitle),
                    color = Color.Unspecified,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 10.dp, bottom = 0.dp)
                )
                // The email field reads its validity from uiState.isValid, but its focus handler
                // writes uiState.valid. So gaining focus while isValid is true sets valid to
                // false. Every focus change here, whether focus is gained or lost, also calls
                // setVisible(false) on the same uiState whose visible value the phone field below
                // reads as its isValid.
                InputTextField(
                    text = uiState.inputText,
                    label = stringResource(R.string.email),
                    isValid = uiState.isValid,
                    message = stringResource(R.string.transfer_invalid_email),
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 0.dp),
                    onFocusChanged = {
                        if (it.isFocused && uiState.isValid) uiState.valid.value = false
                        uiState.setVisible(false)
                    },
                    onUpdate = { text -> uiState.inputText.value = text },
                    keyboardType = KeyboardType.Email
                )
                // The phone field is stored in uiState.errorText despite its phone label. Its
                // isValid comes from visible.value and is paired with the generic error message.
                // Gaining focus while visible is true calls setVisible(false), and onUpdate stores
                // whatever text the field reports.
                InputTextField(
                    text = uiState.errorText,
                    label = stringResource(R.string.contact_owner_contact_phone_hit),
                    isValid = uiState.visible.value,
                    message = stringResource(R.string.add_contact_info_generic_error_msg),
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 0.dp),
                    visualTransformation = PhoneVisualTransformation(),
                    onFocusChanged = { if (it.isFocused && uiState.visible.value) uiState.setVisible(false) },
                    onUpdate = { text -> uiState.errorText.value = text },
                    keyboardType = KeyboardType.Phone
                )
                // The message heading and field appear only while loading.value is true, and they
                // animate in and out as that value changes.
                AnimatedVisibility(uiState.loading.value) {
                    Column {
                        Text(
                            text = stringResource(R.string.add_contact_info_message_subtitle),
                            color = Color.Unspecified,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                            modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 20.dp, bottom = 0.dp)
                        )
                        // Unlike the two fields above, this one receives the plain String from
                        // hint.value rather than the state holder, and it writes each edit back to
                        // hint.
                        MessageTextField(
                            text = uiState.hint.value,
                            modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                            onUpdate = { text -> uiState.hint.value = text }
                        )
                    }
                }
                TextLinkButton(
                    text = stringResource(R.string.privacy_policy),
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 10.dp, bottom = 0.dp),
                    onClick = onPrivacyPolicyClick
                )
                // The button is enabled as soon as either field holds any text. For example, an
                // empty email with the phone text "5" gives true. Neither isValid nor visible is
                // part of this condition.
                ActionButton(
                    Modifier.padding(30.dp).fillMaxWidth().align(Alignment.CenterHorizontally),
                    stringResource(R.string.add_contact_info_save_and_continue),
                    uiState.inputText.value.isNotEmpty() || uiState.errorText.value.isNotEmpty(),
                    onSaveAndContinueClick
                )
            }
        }
    }
}
