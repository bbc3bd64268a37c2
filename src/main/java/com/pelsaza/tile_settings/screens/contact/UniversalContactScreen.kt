/*
 * Builds a scrollable Compose form for contact details: an email, a phone number with a country
 * code and, when isEnabled() holds, a free-text message with a privacy-policy link. Every field
 * reads its value from the shared UniversalContactScreenUIState and writes edits straight back
 * into it, and the flags on that state decide which errors, labels and sections appear. User
 * intent leaves only through the callbacks: the primary button calls onSaveAndContinue(false), and
 * the confirmation dialog calls onSaveAndContinue(true) or onSaveAndSkip. A spinner and a
 * no-internet dialog are declared after the main column inside the same Surface, each driven by
 * its own state flag.
 */
package com.pelsaza.tile_settings.screens.contact

import android.text.Html
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.pelsaza.core.ui.AppBarHeight
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.TextFieldLarge
import com.pelsaza.core.ui.TextFieldWithValidation
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.BasicSpinner
import com.pelsaza.core.ui.plainTextButton
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.testId
import com.pelsaza.core.ui.toAnnotatedString
import com.pelsaza.tile_settings.components.NoInternetDialog
import com.garnoto.tile.R
import kotlinx.coroutines.launch

/**
 * Confirmation dialog whose visibility is controlled entirely by the caller through isOpen. Each
 * button only invokes its callback, so the caller must flip isOpen to close it.
 */
@Composable
fun ContactInfoDialog(
    isOpen: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The dialog state is remembered across recompositions, but apply overwrites openState on
    // every recomposition. The latest isOpen value therefore always wins over whatever the dialog
    // set.
    val dialogState = rememberTileDialogState().apply { openState.value = isOpen }

    // The Change button is wired to onConfirm and the Cancel button to onCancel.
    TileDialog(
        state = dialogState,
        title = stringResource(id = R.string.update_contact_info_title),
        message = stringResource(id = R.string.update_contact_info_body),
        button = DialogButton(text = stringResource(id = R.string.change), onButtonClick = onConfirm),
        button1 = DialogButton(text = stringResource(id = R.string.cancel), onButtonClick = onCancel)
    )
}

/**
 * With no skip handler, a Spacer of AppBarHeight height fills the app bar's actions slot instead
 * of a button.
 */
@Composable
fun SkipButton(onSkip: (() -> Unit)? = null) {
    if (onSkip != null) {
        TextButton(onClick = onSkip) {
            Text(text = stringResource(id = R.string.skip))
        }
    } else {
        Spacer(modifier = Modifier.height(AppBarHeight))
    }
}

/**
 * Holds no state of its own apart from scroll and coroutine scope; everything else is read from
 * and written to uiState. The Boolean passed to onSaveAndContinue is false from the primary button
 * and true from the confirm dialog.
 */
@Composable
fun UniversalContactScreen(
    uiState: UniversalContactScreenUIState,
    onPrivacyPolicy: () -> Unit = {},
    onSaveAndContinue: (Boolean) -> Unit = {},
    onSaveAndSkip: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null
) {
    // Shared by the scrolling column and the message field's focus handler, which scrolls it
    // programmatically.
    val scrollState = rememberScrollState()
    // Needed because scrollBy is a suspend function but the focus callback is not.
    val coroutineScope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        Column {
            // A non-null formattedNumber is used verbatim as the title. Otherwise hasInput picks
            // between two string resources.
            TileAppBar(
                title = uiState.formattedNumber ?: stringResource(
                    id = if (uiState.hasInput) {
                        R.string.contact_info_option_name
                    } else {
                        R.string.add_contact_info_title
                    }
                ),
                elevation = 0.dp,
                onNavClick = onBack,
                actions = {
                    SkipButton(onSkip = onSkip)
                }
            )

            // While isError (the can-go-back flag the view model sets) is false, the system back gesture is consumed and does nothing. Once
            // it turns true, back falls through to whatever handler sits below.
            if (!uiState.isError.value) {
                // The empty lambda is what swallows the back event while this handler is in
                // composition.
                BackHandler(enabled = true) {}
            }

            Divider()

            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // The same isEnabled() check that shows the message section also picks which body
                // copy is loaded.
                val bodyText = stringResource(
                    id = if (uiState.isEnabled()) {
                        R.string.add_contact_info_body
                    } else {
                        R.string.add_contact_info_body_user
                    }
                )
                // displayNumber (the description override), when present, replaces the body copy entirely. Either
                // text is parsed as HTML, so markup in the string resources is rendered as spans
                // rather than shown literally.
                val spanned = Html.fromHtml(
                    uiState.displayNumber ?: bodyText,
                    Html.FROM_HTML_MODE_COMPACT
                )
                // toAnnotatedString carries the HTML spans over into a form Compose Text can
                // render.
                Text(
                    text = spanned.toAnnotatedString(),
                    modifier = Modifier
                        .testId(R.id.instruction_text)
                        .padding(horizontal = 30.dp, vertical = 20.dp),
                    style = MaterialTheme.typography.subtitle1
                )

                Text(
                    text = stringResource(id = R.string.add_contact_info_subtitle),
                    modifier = Modifier.padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp),
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1
                )

                // Email input. It reads through getNationalNumberState() but writes to
                // nationalNumberState.value, and its error line shows while isValid is true.
                // Focusing the field clears isValid and isSubmitting, and each keystroke clears
                // isValid, so a shown email error disappears as soon as the user engages the
                // field.
                TextFieldWithValidation(
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
                    text = uiState.getNationalNumberState(),
                    label = stringResource(id = R.string.email),
                    isError = uiState.isValid.value,
                    error = stringResource(id = R.string.transfer_invalid_email),
                    valueId = R.id.email_text,
                    errorId = R.id.email_error_text,
                    keyboardType = KeyboardType.Email,
                    onFocusChanged = {
                        if (it.isFocused) {
                            // Also clears isSubmitting, which hides the generic error under the
                            // phone row.
                            uiState.isValid.value = false
                            uiState.isSubmitting.value = false
                        }
                    },
                    onValueChanged = {
                        uiState.nationalNumberState.value = it
                        uiState.isValid.value = false
                    }
                )

                // Chosen on every recomposition. It is only visible when isSubmitting or
                // isFocused (the phone error) is set (see the AnimatedVisibility below), and a phone error takes
                // priority.
                val phoneNumberError = if (uiState.isFocused.value) {
                    stringResource(id = R.string.add_contact_info_phone_error_msg)
                } else {
                    stringResource(id = R.string.add_contact_info_generic_error_msg)
                }

                Column(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The selection is written to selectedCountry and read back through
                        // getSelectedCountry() on the next recomposition.
                        CountryCodeSelector(
                            allCountries = uiState.allCountries.value,
                            recommendedCountry = uiState.previousCountry.value,
                            selectItem = uiState.getSelectedCountry(),
                            onSelectedItem = { uiState.selectedCountry.value = it }
                        )

                        // Phone input. The label switches from the hint resource to the phone
                        // resource once the field holds any text. Edits go through setPhoneNumber
                        // with the raw text, so any formatting happens in the state object; then
                        // isFocused is cleared to drop a phone error.
                        TextFieldWithValidation(
                            modifier = Modifier.padding(start = 20.dp),
                            text = uiState.getFormattedPhoneNumberState(),
                            label = stringResource(
                                if (uiState.getFormattedPhoneNumberState().text.isEmpty()) {
                                    R.string.contact_owner_contact_phone_hit
                                } else {
                                    R.string.phone
                                }
                            ),
                            valueId = R.id.phone_text,
                            errorId = R.id.phone_error_text,
                            keyboardType = KeyboardType.Phone,
                            onFocusChanged = {
                                if (it.isFocused) {
                                    // Clearing both flags hides the error line below the row while
                                    // the user edits the phone number.
                                    uiState.isSubmitting.value = false
                                    uiState.isFocused.value = false
                                }
                            },
                            onValueChanged = {
                                uiState.setPhoneNumber(it.text)
                                uiState.isFocused.value = false
                            }
                        )
                    }

                    // Example: isSubmitting true and isFocused false shows the generic message,
                    // while isFocused true shows the phone message whatever isSubmitting is.
                    AnimatedVisibility(
                        visible = uiState.isSubmitting.value || uiState.isFocused.value
                    ) {
                        Text(
                            text = phoneNumberError,
                            modifier = Modifier
                                .testId(R.id.txt_error)
                                .padding(top = 5.dp),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }

                // The message field and privacy-policy link appear only while isEnabled() returns
                // true; otherwise the Spacer below takes their place.
                AnimatedVisibility(
                    visible = uiState.isEnabled()
                ) {
                    Column(
                        modifier = Modifier.testId(R.id.messageContainer)
                    ) {
                        Text(
                            text = stringResource(id = R.string.add_contact_info_message_subtitle),
                            modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 0.dp),
                            color = Color.Gray,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.subtitle1
                        )

                        // The message text lives in pendingText, which the screen only reads and
                        // writes; it is never used in the button's enabled check.
                        TextFieldLarge(
                            modifier = Modifier
                                .testId(R.id.messageField)
                                .padding(horizontal = 30.dp, vertical = 10.dp)
                                .onFocusEvent {
                                    if (it.isFocused) {
                                        // Scrolls the column 300 pixels further so the message
                                        // field moves up into view, for example above the
                                        // keyboard.
                                        coroutineScope.launch {
                                            scrollState.scrollBy(300f)
                                        }
                                        // Focusing the message while both the email and the phone
                                        // field are empty sets isSubmitting. That reveals the
                                        // generic error below the phone row, because
                                        // phoneNumberError falls back to it when isFocused is
                                        // false.
                                        uiState.isSubmitting.value =
                                            uiState.getNationalNumberState().text.isEmpty() &&
                                                uiState.getFormattedPhoneNumberState().text.isEmpty()
                                    }
                                },
                            text = uiState.pendingText.value,
                            onValueChanged = { uiState.pendingText.value = it }
                        )

                        plainTextButton(
                            text = stringResource(id = R.string.privacy_policy),
                            onClick = { onPrivacyPolicy() },
                            modifier = Modifier
                                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp)
                                .testId(R.id.btn_privacy_policy),
                            fontSize = 16.sp
                        )
                    }
                }

                if (!uiState.isEnabled()) {
                    // Placeholder shown while the message section is hidden
                    Spacer(modifier = Modifier.size(width = 250.dp, height = 1.dp))
                }

                // A non-null rawNumber replaces the default save label on the primary button.
                val primaryCtaText = uiState.rawNumber ?: stringResource(id = R.string.save)

                // Enabled when at least one contact field has text. For example, an empty email
                // and a phone of "5" enable it, while a message alone does not.
                primaryCtaButton(
                    modifier = Modifier
                        .padding(all = 30.dp)
                        .fillMaxWidth()
                        .testId(R.id.btn_update)
                        .align(Alignment.CenterHorizontally),
                    text = primaryCtaText,
                    enabled = uiState.getNationalNumberState().text.isNotEmpty() ||
                        uiState.getFormattedPhoneNumberState().text.isNotEmpty(),
                    onClick = { onSaveAndContinue(false) }
                )
            }
        }

        // Opened whenever isLoading is true. Confirm re-enters the save path with true, and cancel
        // goes to onSaveAndSkip.
        ContactInfoDialog(
            isOpen = uiState.isLoading.value,
            onConfirm = { onSaveAndContinue(true) },
            onCancel = { onSaveAndSkip() }
        )

        // Its visibility follows isKeyboardVisibleState. It is declared after the form column, so
        // it is composed over it.
        BasicSpinner(visible = uiState.isKeyboardVisibleState.value)

        AnimatedVisibility(
            visible = uiState.isDialogShown.value
        ) {
            // Both dialog actions do the same thing: they clear isDialogShown, and the
            // AnimatedVisibility then animates the dialog out.
            NoInternetDialog(
                { uiState.isDialogShown.value = false },
                { uiState.isDialogShown.value = false }
            )
        }
    }
}
