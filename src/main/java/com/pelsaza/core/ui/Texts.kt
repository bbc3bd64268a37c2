/*
 * Stateless Compose text inputs and an image-with-caption row, built on Material TextField and
 * BasicTextField. The caller owns every value: edits and clear taps both go out through
 * onValueChanged, and the field only shows what is passed back in. TextFieldWithValidation adds a
 * clear icon and passes everything else to TileTextField. TileTextField stacks the field above an
 * error caption that is shown only while isError is true. The value and error texts are tagged
 * with the resource ids passed to semanticsId.
 */
package com.pelsaza.core.ui

import androidx.annotation.IdRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R

/**
 * Search box driven by a plain String. If the caller does not store the new string from
 * onValueChanged and pass it back as text, typing and clearing leave the field unchanged.
 */
@Composable
fun SearchText(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String = "",
    @IdRes valueId: Int = R.id.txt_value,
    onValueChanged: (String) -> Unit
) {
    // The leading locator image has a null contentDescription, so it is left out of accessibility
    // descriptions.
    val searchIcon: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.ic_locator3), contentDescription = null)
    }
    // Clearing calls onValueChanged("") instead of touching local state, so typing and clearing
    // reach the caller through the same callback.
    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = stringResource(R.string.clear),
            modifier = Modifier.clickable { onValueChanged("") }
        )
    }
    // The trailingIcon lambda is always supplied, but it composes nothing while text is empty, so
    // the clear icon shows only once there is at least one character. The fill uses the theme
    // background instead of the default field color.
    TextField(
        value = text,
        onValueChange = onValueChanged,
        modifier = modifier
            .fillMaxWidth()
            .semanticsId(valueId)
            .focusable(),
        placeholder = { Text(text = placeholder) },
        leadingIcon = searchIcon,
        trailingIcon = { if (text.isNotEmpty()) clearIcon.invoke() },
        colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.background)
    )
}

/**
 * height is a Float read as dp and applied as a minimum: the box starts at 150dp by default and
 * can grow with its content. The border comes before the padding in the chain, so the 10dp inset
 * sits inside the black border.
 */
@Composable
fun TextFieldLarge(
    modifier: Modifier = Modifier,
    text: String,
    height: Float = 150f,
    onValueChanged: (String) -> Unit
) {
    BasicTextField(
        value = text,
        onValueChange = onValueChanged,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = height.dp)
            .border(1.dp, Color.Black)
            .padding(10.dp)
    )
}

/**
 * Works on TextFieldValue rather than String, so selection and cursor move with the text. No
 * validation happens here: the caller decides isError and supplies the error message.
 */
@Composable
fun TextFieldWithValidation(
    modifier: Modifier = Modifier,
    text: TextFieldValue,
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    error: String = "",
    @IdRes valueId: Int = R.id.txt_value,
    @IdRes errorId: Int = R.id.txt_error,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChanged: (TextFieldValue) -> Unit
) {
    // Clearing sends a new TextFieldValue(""), which drops the old selection along with the text.
    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Clear,
            contentDescription = stringResource(R.string.clear),
            modifier = Modifier.clickable { onValueChanged(TextFieldValue("")) }
        )
    }
    // Emptiness is checked on text.text because the value is a TextFieldValue, not a String.
    TileTextField(
        modifier = modifier,
        value = text,
        label = label,
        error = error,
        isError = isError,
        placeholder = placeholder,
        valueId = valueId,
        errorId = errorId,
        trailingIcon = { if (text.text.isNotEmpty()) clearIcon.invoke() },
        keyboardType = keyboardType,
        visualTransformation = visualTransformation,
        onFocusChanged = onFocusChanged,
        onValueChanged = onValueChanged
    )
}

/**
 * Shows a 46dp image, a 16dp gap, then text at 24sp, which overrides the size from body1. Vertical
 * centering keeps the image and text lined up when their heights differ.
 */
@Composable
fun TextWithImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    text: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(46.dp)
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            fontSize = 24.sp
        )
    }
}

/**
 * The opt-in covers the experimental LocalSoftwareKeyboardController API used below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TileTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    autoCorrect: Boolean = false,
    singleLine: Boolean = true,
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    error: String = "",
    valueId: Int = R.id.txt_value,
    errorId: Int = R.id.txt_error,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChanged: (TextFieldValue) -> Unit
) {
    // The controller can be null, which is why onDone calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The caller's modifier goes on the Column, not the TextField, so size and padding apply to
    // the field and error caption together.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field starts from a fresh Modifier and forwards focus changes to the caller's
        // callback. The Done action only hides the keyboard; it neither submits nor clears focus.
        // The label is nudged 5dp down.
        TextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .semanticsId(valueId)
                .onFocusChanged { onFocusChanged(it) }
                .focusable(),
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(autoCorrect = autoCorrect, keyboardType = keyboardType),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
            label = { Text(text = label, modifier = Modifier.offset(y = 5.dp)) },
            placeholder = { Text(text = placeholder) },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.background),
        )

        // The error caption depends only on isError, so a non-empty error stays hidden until
        // isError is true. Its appearance and disappearance are animated.
        AnimatedVisibility(visible = isError) {
            Text(
                text = error,
                modifier = Modifier
                    .semanticsId(errorId)
                    .padding(start = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
