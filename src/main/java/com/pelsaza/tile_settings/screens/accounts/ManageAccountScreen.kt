/*
 * Builds the account management screen in Compose: a lazy list of email and option rows inside a
 * Scaffold, wrapped in a modal bottom sheet. The view model supplies rows, dialog events, toast
 * events and sheet items, and the screen collects each of them into Compose state. Clicks,
 * activity results and fragment results flow back into the view model as refresh and
 * disconnectFacebook calls, or out to its listeners. The scaffold state, the snackbar colour state
 * and a composition-scoped coroutine scope are shared by the snackbar helpers. The sheet's state
 * and its current item are shared by the sheet content and by the collector that fills them.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.pelsaza.tile_settings.screens.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.TypedValue

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import com.garnoto.tile.R
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.testTagId
import com.pelsaza.core.ui.toAnnotatedString
import com.pelsaza.core.ui.withSemanticsTag
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.components.NoInternetDialog
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.DialogItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel
import com.pelsaza.tile_settings.viewmodels.accounts.ToastItem

import kotlinx.coroutines.launch

/**
 * Start and end padding of the email rows, kept as a raw float and turned into dp where it is
 * used.
 */
const val horizontalPadding = 24f

@Composable
fun ManageAccountScreen(viewModel: ManageAccountViewModel) {

    // Calls refresh from the onResume callback, so the rows are reloaded each time the screen
    // returns from work done elsewhere.
    LifecycleDisposableEffect(
        onResume = {
            viewModel.refresh()
        }
    )

    // Handed to the app bar and to both row click handlers, which use it to move to other screens.
    val navController = rememberNavController()

    // Holds the snackbar host state that EmailChangedSnackbar and ChangeEmailCancelledLambda
    // receive for showing their messages.
    val scaffoldState = rememberScaffoldState()

    // The snackbar host draws each snackbar with the current value; the callers set it first.
    val snackbarBackgroundColor = remember { mutableStateOf(Color.Black) }

    val context = LocalContext.current

    // Snackbar calls are launched in this scope, which is cancelled when the screen leaves
    // composition, so a pending snackbar does not outlive it.
    val scope = rememberCoroutineScope()

    // Result codes returned by the change email screen
    val changeEmailLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // Only three codes are handled: 5 shows the email-changed snackbar, 4 calls
        // onAccountSettingsRequested on each listener, and 3 runs the cancelled-change snackbar.
        // Any other code, including RESULT_OK (-1) and RESULT_CANCELED (0), does nothing.
        when (it.resultCode) {
            5 -> {
                scope.launch {
                    EmailChangedSnackbar(context, scaffoldState, snackbarBackgroundColor).show()
                }
            }

            4 -> {
                viewModel.listeners.getIterable().forEach {
                    it.onAccountSettingsRequested()
                }
            }

            3 -> {
                scope.launch {
                    ChangeEmailCancelledLambda(context, scaffoldState, snackbarBackgroundColor)()
                }
            }
        }
    }

    // Shared by both row click handlers; only RESULT_OK refreshes the list, so a cancelled
    // activity leaves the rows as they were.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    // Runs on every recomposition and registers under the same request key each time.
    // FragmentManager keeps only the newest listener for a key, so repeated calls replace the
    // listener rather than stacking copies.
    CreatePasswordResultListener(viewModel = viewModel)

    // With skipHalfExpanded the sheet moves straight between hidden and fully expanded, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The sheet item currently shown, starting at None. collectBottomSheetItems writes it and
    // BottomSheetContent reads it.
    val bottomSheetState = remember { mutableStateOf<AccountBottomSheetItem>(AccountBottomSheetItem.None) }

    // Keyed on Unit, so sheet items are collected once for as long as this composition lives.
    LaunchedEffect(key1 = Unit) {
        // Receives both the item holder and the sheet state, so the collector can set the content
        // before it changes the sheet's visibility.
        collectBottomSheetItems(viewModel, bottomSheetState, sheetState)
    }

    tileAndroidTheme {
        // Keyed on viewModel and sheetState only. bottomSheetState is the same MutableState object
        // for the life of the screen, so new sheet items reach the content without rebuilding it.
        val sheetContent = remember(viewModel, sheetState) {
            BottomSheetContent(viewModel, sheetState, bottomSheetState)
        }
        ModalBottomSheetLayout(
            sheetContent = { with(sheetContent) { invoke() } },
            sheetState = sheetState
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = { ManageAccountAppBarContent(sheetState, scope, navController)() },
                snackbarHost = { SnackbarHostContent(snackbarBackgroundColor)(it) }
            ) { padding ->
                val accounts = viewModel.accountItems.collectAsState().value

                LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                    items(accounts) { item ->
                        when (item) {
                            is AccountItems.OptionItems -> OptionItemRow(
                                item,
                                OptionItemClickHandler(item, viewModel, navController, launcher, context)
                            )

                            is AccountItems.Email -> EmailItemRow(
                                item = item,
                                onClick = EmailItemClickHandler(item, viewModel, navController, launcher, context, changeEmailLauncher)
                            )
                        }
                    }
                }

                // Both handlers are placed in the scaffold body, so they collect for as long as
                // the screen is shown. Neither adds layout; the dialog handler only draws a dialog
                // while a dialog event is set.
                ToastEventHandler(viewModel)
                DialogEventHandler(viewModel)
            }
        }
    }
}

@Composable
fun DialogEventHandler(model: ManageAccountViewModel) {
    val navController = rememberNavController()
    // The dialog drawn follows whatever dialogEvents holds, so a dialog stays up until one of the
    // ClearDialog callbacks built from the model changes that value.
    val dialogState = model.dialogEvents.collectAsState()

    // None shows nothing.
    when (val dialog = dialogState.value) {
        is DialogItem.CreatePasswordDialog -> {
            CreatePasswordDialog(
                onCancel = ClearDialogAction1(model),
                onCreatePassword = ClearDialogAndNavigate(model, navController)
            )
        }
        is DialogItem.FacebookDisconnectSuccess -> {
            FacebookDisconnectSuccessDialog(
                dialog = dialog,
                onOk = ClearDialogAction3(model)
            )
        }
        is DialogItem.NoInternetError -> {
            NoInternetDialog(
                onDismiss = ClearDialogAction4(model),
                onConfirm = ClearDialogAction5(model)
            )
        }
        else -> {
            // no op
        }
    }
}

@Composable
fun CreatePasswordResultListener(viewModel: ManageAccountViewModel) {
    // The screen must be composed under a LocalFragment that provides a Fragment, or this cast
    // throws.
    val fragment = LocalFragment.current as Fragment

    // Both flags default to false when they are missing from the bundle. If createPassword is
    // false, nothing happens. If both flags are true, Facebook is disconnected with true. If only
    // createPassword is true, the password-created toast is emitted.
    fragment.setFragmentResultListener("PasswordChange") { _, result: Bundle ->
        val createPassword = result.getBoolean(
            "PasswordChange",
            false
        )

        val needToDisconnectFb = result.getBoolean(
            "ContinueToDisconnectFacebook",
            false
        )

        if (createPassword) {
            if (needToDisconnectFb) {
                viewModel.disconnectFacebook(true)
            } else {
                viewModel.toastEvents.tryEmit(ToastItem.PasswordCrated)
            }
        }
    }
}

@Composable
fun CreatePasswordDialog(
    onCancel: () -> Unit,
    onCreatePassword: () -> Unit
) {
    // Dismissing the dialog runs the same callback as the Cancel button.
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(id = R.string.create_a_password),
        message = stringResource(id = R.string.disconnect_fb_and_set_password),
        button = DialogButton(
            text = stringResource(id = R.string.create_a_password),
            onButtonClick = onCreatePassword
        ),
        button1 = DialogButton(
            text = stringResource(id = R.string.cancel),
            onButtonClick = onCancel
        ),
        onDismiss = onCancel
    )
}

@Composable
fun EmailItemRow(item: AccountItems.Email, onClick: (AccountItems.Email) -> Unit) {
    val accountItem = item
    // Drives both the alert icon and the pending-message box further down.
    val hasPendingEmail = accountItem.pendingEmail != null

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = accountItem.canBeClicked || accountItem.isChevronVisible,
                onClick = EmailItemClickAction(onClick, accountItem)
            )
            .padding(horizontal = horizontalPadding.dp)
            .padding(bottom = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = accountItem.label.value),
                modifier = Modifier.testTagId(accountItem.label.idRes).padding(vertical = 20.dp),
                fontSize = 16.sp
            )

            // The chevron is drawn for editable rows and for rows with isChevronVisible set; the
            // alert icon is drawn only for editable rows.
            if (accountItem.canBeClicked || accountItem.isChevronVisible) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The alert icon needs both an editable row and a pending address. A row that
                    // shows only a chevron never shows the alert.
                    if (accountItem.canBeClicked && hasPendingEmail) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_alert),
                            contentDescription = null,
                            modifier = Modifier.testTagId(R.id.email_pending_icon),
                            tint = Color.Red
                        )
                    }

                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier,
                        tint = subtleTextColor
                    )
                }
            }
        }
        // The current address, cut to one line with an ellipsis when it is too long for the width.
        Text(
            text = accountItem.email,
            color = subtleTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTagId(R.id.email_address)
        )
        if (hasPendingEmail) {
            // The string resource carries HTML markup with the pending address filled in. It is
            // parsed in compact mode and turned into an AnnotatedString, so its styling reaches
            // Compose Text. The !! follows the null check made when hasPendingEmail was set.
            val text = Html.fromHtml(
                stringResource(id = R.string.pending_email_message, accountItem.pendingEmail!!),
                Html.FROM_HTML_MODE_COMPACT
            ).toAnnotatedString()
            // Modifier order matters here: the first 16dp top padding sits outside the background
            // and stays transparent, while the second 16dp padding lies inside the coloured box
            // around the text.
            Text(
                text = text,
                modifier = Modifier
                    .testTagId(R.id.email_pending)
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .background(color = colorResource(id = R.color.pending_email_background))
                    .padding(16.dp),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    // Drawn after every email row, inset 16dp from the start, to separate it from the next row.
    Divider(
        modifier = Modifier
            .padding(start = 16.dp)
    )
}

@Composable
fun FacebookDisconnectBottomSheetLayout(
    model: ManageAccountViewModel,
    sheet: AccountBottomSheetItem.FacebookBottomSheet,
    state: ModalBottomSheetState
) {
    // Passed to the sheet content so its item actions can launch suspending calls on the sheet
    // state, such as hiding it.
    val scope = rememberCoroutineScope()

    LazyColumn(content = FacebookDisconnectSheetContent(sheet, model, scope, state))
}

@Composable
fun OptionItemRow(
    items: AccountItems.OptionItems,
    onSelect: (AccountItems.OptionItems) -> Unit
) {
    // The whole row is clickable and reports the clicked item to onSelect. It has vertical padding
    // only; horizontal placement comes from the constraints on its children.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = OptionItemRowClickAction(onSelect, items))
            .padding(vertical = 20.dp)
    ) {
        // title and value link the two children: the value block is constrained against the
        // title's reference.
        val (title, value) = createRefs()

        // The title starts horizontalPadding in from the start and keeps to one line.
        Text(
            text = stringResource(items.info.titleRes),
            modifier = Modifier
                .withSemanticsTag(items.info.tag)
                .constrainAs(title, OptionItemRowStartLink),
            fontSize = 16.sp,
            maxLines = 1
        )

        // The status text, status icon and chevron fill the space from the title's end to the
        // parent's end.
        ConstraintLayout(
            modifier = Modifier.constrainAs(value, OptionItemRowReferenceLink(title))
        ) {
            ManageAccountScreenKtOptionItemRowInlinedConstraintLayout2(this, {}, items)()
        }
    }

    Divider(
        modifier = Modifier
            .padding(start = 16.dp)
    )
}

@Composable
fun ToastEventHandler(model: ManageAccountViewModel) {
    val context = LocalContext.current

    // Keyed on Unit, so toast collection starts once and keeps the context captured at the first
    // composition.
    LaunchedEffect(key1 = Unit) {
        ManageAccountScreenKtToastEventHandler1(model, context)()
    }
}

@Composable
fun FacebookDisconnectSuccessDialog(
    dialog: DialogItem.FacebookDisconnectSuccess,
    onOk: () -> Unit
) {
    // passwordCreated picks the message: with a new password the text mentions it, otherwise only
    // the disconnect is confirmed.
    val message = stringResource(
        id = if (dialog.passwordCreated) R.string.disconnect_fb_and_set_password_success else R.string.disconnect_fb_success
    )

    // Has no title and one button; dismissing the dialog runs the same onOk callback as the
    // button.
    TileDialog(
        state = rememberTileDialogState(),
        message = message,
        button = DialogButton(
            text = stringResource(id = R.string.ok),
            onButtonClick = onOk
        ),
        onDismiss = onOk
    )
}

/**
 * onBackground at 40% alpha, used for the address, the status text and the chevron.
 */
val subtleTextColor @Composable get() = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)

/**
 * The colour a theme attribute resolves to in the given context.
 */
internal fun getThemeColor(context: Context, attr: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, an attribute that points to another resource is followed until a
    // final value is reached. The Boolean result is not checked, so an unresolved attribute
    // returns the field's untouched starting value of 0.
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
