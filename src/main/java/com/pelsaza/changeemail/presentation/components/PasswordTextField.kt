/*
 * Renders a single-line password input whose characters are masked until the user taps a trailing
 * eye icon to reveal them. PasswordTextField reads the focus manager from the composition and
 * hands PasswordTextFieldImpl a Done action that clears focus. The text is not held here: the
 * caller owns value and receives each edit through onInputChanged. The only local state is the
 * visibility flag, which chooses both the visual transformation and the icon.
 */
package com.pelsaza.changeemail.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.garnoto.tile.R

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    value: String,
    onInputChanged: (String) -> Unit
) {
    // This is read during composition so the onDone lambda can clear focus later.
    val focusManager = LocalFocusManager.current
    PasswordTextFieldImpl(
        value = value,
        modifier = modifier,
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
        onInputChanged = onInputChanged
    )
}

/**
 * PasswordTextField leaves readOnly and imeAction at these defaults.
 */
@Composable
fun PasswordTextFieldImpl(
    value: String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions,
    onInputChanged: (String) -> Unit
) {
    // remember keeps the flag across recompositions. It starts false, so the field is masked on
    // first display, and it resets if this composable leaves the composition.
    var passwordVisible by remember { mutableStateOf(false) }

    // Masking changes only what is drawn, so onInputChanged still receives the raw typed text.
    val transformation = if (passwordVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // The Password keyboard type with autocorrect off keeps the keyboard from rewriting the entry.
    val options = KeyboardOptions(
        autoCorrect = false,
        keyboardType = KeyboardType.Password,
        imeAction = imeAction
    )

    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent
    )

    // The icon shows what a tap will do: VisibilityOff while the text is shown, and Visibility
    // while it is masked.
    val icon = if (passwordVisible) {
        Icons.Filled.VisibilityOff
    } else {
        Icons.Filled.Visibility
    }

    TextField(
        value = value,
        onValueChange = onInputChanged,
        modifier = modifier.fillMaxWidth(),
        readOnly = readOnly,
        visualTransformation = transformation,
        keyboardOptions = options,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors,
        trailingIcon = {
            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // A tap flips passwordVisible, and the recomposition swaps the transformation and
                // the icon together.
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(R.string.content_description_password_visibility_icon)
                )
            }
        })
}
