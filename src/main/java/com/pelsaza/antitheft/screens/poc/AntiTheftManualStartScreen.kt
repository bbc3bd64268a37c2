/*
 * Shows a screen where the user pastes a token into a large text field, then either clears it or
 * hands it to the caller through onStart. The token is held in remembered state inside the
 * composable, so it survives recomposition but starts empty again whenever the screen re-enters
 * composition. onStart receives the text exactly as entered, including an empty string.
 */
package com.pelsaza.antitheft.screens.poc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelsaza.core.ui.TextFieldLarge

@Composable
fun AntiTheftManualStartScreen(onStart: (String) -> Unit) {
    // Starts as an empty string, and each edit in the text field below replaces it, which
    // recomposes the screen.
    var token by remember { mutableStateOf("") }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
    ) {
        Text(
            text = "Token (Copy & Paste client_token below):",
            modifier = Modifier.padding(vertical = 10.dp)
        )
        TextFieldLarge(text = token, onValueChanged = { token = it })
        // Both buttons get weight 1f, so once their 10dp inner paddings are applied they split the
        // row width equally.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 20.dp)
        ) {
            // Only resets the local state and never calls onStart.
            Button(
                onClick = { token = "" },
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f, fill = true),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary
                )
            ) {
                Text(text = "Clear")
            }
            // The lambda reads token when clicked, so the latest edit is what gets passed.
            Button(
                onClick = { onStart(token) },
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f, fill = true)
            ) {
                Text(text = "Launch")
            }
        }
    }
}
