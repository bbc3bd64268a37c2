/*
 * Shows a screen where the user edits their full name. The field starts from the view model's
 * userInfo and can be saved from the app bar button or from the keyboard's Next key. The typed
 * text lives in local remembered state. The view model's status flow drives a loading mode that
 * blocks back navigation, saving and editing. Saving hands the nav controller and the current text
 * to viewModel.saveName, so any navigation after a save happens there.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.semanticsId
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.viewmodels.accounts.FullNameStatus
import com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel
import com.garnoto.tile.R

@Composable
public fun FullNameScreen(viewModel: FullNameViewModel) {
    val navController = rememberNavController()
    tileAndroidTheme {
        val focusManager = LocalFocusManager.current
        // remember runs its initializer only on first composition, so fullName is read from
        // userInfo once and a null name becomes an empty string; later changes to userInfo do not
        // reach this value.
        var savedFullName = remember { mutableStateOf(viewModel.userInfo.fullName() ?: "") }
        // The editable copy starts equal to the saved name, which makes hasTextChanged false until
        // the user types something different.
        var text = remember { mutableStateOf(savedFullName.value) }
        // collectAsState subscribes to the status flow, so each new status recomposes the screen
        // and recomputes isLoading and hasTextChanged.
        val fullNameStatus = viewModel.status.collectAsState().value
        val isLoading = fullNameStatus == FullNameStatus.Loading
        // Saving is allowed only when there is no load in progress, the text is non-empty and it
        // differs from the saved name. For example, with "Ann" saved, the text "Ann" gives false,
        // an empty field gives false even though it differs, and "Anna" gives true unless the
        // status is Loading.
        val hasTextChanged = !isLoading && text.value.isNotEmpty() && savedFullName.value != text.value

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TileAppBar(
                    title = stringResource(R.string.full_name),
                    elevation = 5.dp,
                    onNavClick = {
                        if (!isLoading) {
                            // Back is ignored while loading. Focus is cleared before navigateUp,
                            // so the text field drops focus before the screen is left.
                            focusManager.clearFocus()
                            navController.navigateUp()
                        }
                    },
                    actions = {
                        Button(
                            modifier = Modifier.semanticsId(R.id.fullName_save),
                            enabled = hasTextChanged,
                            onClick = { viewModel.saveName(navController, text.value) },
                            content = { SaveButtonContent.saveButtonInstance(this) }
                        )
                    },
                )
            },
            content = {
                val focusRequester = FocusRequester()
                val keyboardController = LocalSoftwareKeyboardController.current
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                        .padding(top = 15.dp)
                        .padding(horizontal = 16.dp),
                ) {
                    // The field is read-only while loading, so the text sent to saveName cannot
                    // change mid-save. The Next key reuses the hasTextChanged check, so it cannot
                    // save in cases where the button is disabled. The lifecycle effect below
                    // requests focus for this field on create and hides the keyboard on destroy.
                    TextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier
                            .semanticsId(R.id.fullName_text)
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        readOnly = isLoading,
                        singleLine = true,
                        maxLines = 1,
                        placeholder = { FullNameHintContent.fullNameHintInstance() },
                        trailingIcon = {
                            if (text.value.isNotEmpty()) {
                                // The clear icon appears only for non-empty text. Tapping it
                                // empties the text, which also disables saving through
                                // hasTextChanged.
                                Icon(
                                    Icons.Filled.Clear,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { text.value = "" }
                                )
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                if (hasTextChanged) viewModel.saveName(navController, text.value)
                            }
                        ),
                        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
                    )
                }
                LifecycleDisposableEffect(
                    onCreate = { focusRequester.requestFocus() },
                    onDestroy = { keyboardController?.hide() }
                )
            }
        )
    }
}
