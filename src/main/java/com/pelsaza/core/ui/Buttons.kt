/*
 * Provides the app's shared Compose buttons: four styled buttons built on Material TextButton,
 * Button and OutlinedButton, a row that lays out one or two buttons, and lowercase wrappers that
 * forward renamed parameters to the styled buttons. Each styled button fixes its height to
 * buttonHeight. Unless the caller passes a modifier, each starts from a default built by
 * withResourceId.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garnoto.tile.R

/**
 * Every styled button applies this through modifier.height after the caller's modifier, so a
 * height the caller has already set comes earlier in the chain and takes precedence.
 */
val buttonHeight: Dp = 48.dp

@Composable
fun BottomBar2Button(
    modifier: Modifier = Modifier,
    primaryButton: @Composable () -> Unit,
    secondaryButton: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // When secondaryButton is null nothing is emitted here, so the spacer comes first and the
        // primary button still sits at the end of the row.
        secondaryButton?.invoke()
        // With fill set to true the spacer takes all the width left after both buttons are
        // measured. This pins the secondary button to the start and the primary button to the end.
        Spacer(Modifier.weight(1f, true))
        primaryButton.invoke()
    }
}

/**
 * Passing any modifier replaces the withResourceId default, so a caller that still wants it must
 * chain it into its own modifier. With fontSize left Unspecified, the size from style applies.
 */
@Composable
fun PlainTextButton(
    ctaText: String,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier.withResourceId(R.id.btn_plain),
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = MaterialTheme.typography.button
) {
    TextButton(
        modifier = modifier.height(buttonHeight),
        onClick = onCtaClick
    ) {
        Text(
            text = ctaText,
            fontSize = fontSize,
            style = style
        )
    }
}

/**
 * A false enabled is forwarded to Button, which then ignores clicks, so onCtaClick is not called.
 */
@Composable
fun PrimaryCtaButton(
    modifier: Modifier = Modifier.withResourceId(R.id.btn_primary),
    ctaText: String,
    enabled: Boolean = true,
    onCtaClick: () -> Unit
) {
    Button(
        modifier = modifier.height(buttonHeight),
        onClick = onCtaClick,
        enabled = enabled
    ) {
        Text(
            text = ctaText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
fun SecondaryCtaButton(
    modifier: Modifier = Modifier.withResourceId(R.id.btn_secondary),
    ctaText: String,
    onCtaClick: () -> Unit
) {
    // The outline is drawn in the theme's primary colour at Material's default outlined border
    // width.
    OutlinedButton(
        modifier = modifier.height(buttonHeight),
        onClick = onCtaClick,
        border = BorderStroke(
            width = ButtonDefaults.OutlinedBorderSize,
            brush = SolidColor(MaterialTheme.colors.primary)
        )
    ) {
        Text(
            text = ctaText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
fun TextLinkCtaButton(
    ctaText: String,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier.withResourceId(R.id.btn_secondary),
    fontSize: TextUnit = TextUnit.Unspecified
) {
    // Unlike PlainTextButton, the style here is always the theme button style with an underline
    // added through copy, so callers can change fontSize but not the style.
    TextButton(
        modifier = modifier.height(buttonHeight),
        onClick = onCtaClick
    ) {
        Text(
            text = ctaText,
            fontSize = fontSize,
            style = MaterialTheme.typography.button.copy(
                textDecoration = TextDecoration.Underline
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The same buttons under the names and parameter names (text, onClick) most screens call.
 */
@Composable
fun primaryCtaButton(
    modifier: Modifier = Modifier.withResourceId(R.id.btn_primary),
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) = PrimaryCtaButton(modifier = modifier, ctaText = text, enabled = enabled, onCtaClick = onClick)

/**
 * Maps text and onClick onto ctaText and onCtaClick and keeps the same default modifier as
 * SecondaryCtaButton.
 */
@Composable
fun secondaryCtaButton(
    modifier: Modifier = Modifier.withResourceId(R.id.btn_secondary),
    text: String,
    onClick: () -> Unit
) = SecondaryCtaButton(modifier = modifier, ctaText = text, onCtaClick = onClick)

@Composable
fun textLinkCtaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.withResourceId(R.id.btn_secondary),
    fontSize: TextUnit = TextUnit.Unspecified
) = TextLinkCtaButton(ctaText = text, onCtaClick = onClick, modifier = modifier, fontSize = fontSize)

/**
 * Forwards every argument by name, so the style default here must match PlainTextButton's to
 * behave the same when omitted.
 */
@Composable
fun plainTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.withResourceId(R.id.btn_plain),
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = MaterialTheme.typography.button
) = PlainTextButton(ctaText = text, onCtaClick = onClick, modifier = modifier, fontSize = fontSize, style = style)
