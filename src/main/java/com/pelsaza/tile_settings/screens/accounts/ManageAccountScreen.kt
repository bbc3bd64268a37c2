@file:OptIn(ExperimentalMaterialApi::class)

package com.pelsaza.tile_settings.screens.accounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentKt

import com.garnoto.tile.R
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.LifecycleDisposableEffect
import com.pelsaza.core.ui.LocalFragment
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.testTagId
import com.pelsaza.core.ui.toAnnotatedString
import com.pelsaza.core.ui.theme.tileAndroidTheme
import com.pelsaza.tile_settings.components.showNoInternetDialog
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.DialogItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel
import com.pelsaza.tile_settings.viewmodels.accounts.ToastItem

import kotlinx.coroutines.launch

/**
 * A plain float in dp units, converted with .dp wherever it is used.
 */
const val horizontalPadding = 24f

@Composable
fun ManageAccountScreen(viewModel: ManageAccountViewModel) {

    // Refreshing on every resume reloads the account items after returning from the email,
    // verification or password screens.
    LifecycleDisposableEffect(
        onResume = {
            viewModel.refresh()
        }
    )

    val navController = rememberNavController()

    val scaffoldState = rememberScaffoldState()

    // Black is the default background; only the error result switches it to red.
    val snackbarBackgroundColor = remember { mutableStateOf(Color.Black) }

    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // Result codes returned by the email editing screen
    val changeEmailLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            5 -> {
                scope.launch {
                    // The colour has to be set before showSnackbar, because the host draws each
                    // snackbar with the current value of snackbarBackgroundColor.
                    snackbarBackgroundColor.value = Color.Black

                    scaffoldState.snackbarHostState.showSnackbar(
                        message = context.getString(R.string.account_email_update_success),
                        duration = SnackbarDuration.Short
                    )
                }
            }

            4 -> {
                // This result code shows no snackbar; it passes control to every registered
                // listener instead.
                viewModel.listeners.iterable.forEach {
                    it.onAccountSettingsRequested()
                }
            }

             3 -> {
                 scope.launch {
                     // Red marks the error snackbar. Being Indefinite, it stays until dismissed,
                     // and showSnackbar suspends until then.
                     snackbarBackgroundColor.value = Color.Red

                     scaffoldState.snackbarHostState.showSnackbar(
                         message = context.getString(R.string.generic_error_msg),
                         duration = SnackbarDuration.Indefinite
                     )
                 }
            }
        }
    }

    val verifyEmailLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK reloads the accounts; a cancelled verification leaves the list unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    CreatePasswordResultListener(viewModel = viewModel)

    // skipHalfExpanded makes show() go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val facebookSheetState = remember { mutableStateOf<AccountBottomSheetItem.FacebookBottomSheet?>(null) }

    // Keyed on Unit, so sheet events are collected once for as long as this composition lives.
    // Every event opens the sheet, but only a Facebook item changes its content. Nothing here
    // resets facebookSheetState to null, so the last Facebook item stays set.
    LaunchedEffect(key1 = Unit) {
        viewModel.sheetEvents.collect {
            if (it is AccountBottomSheetItem.FacebookBottomSheet) {
                facebookSheetState.value = it
            }
            // Any other sheet event still opens the sheet and shows only the placeholder below.
            scope.launch { sheetState.show() }
        }
    }

    tileAndroidTheme {
        ModalBottomSheetLayout(
            sheetContent = {
                when (val facebookBottomSheetItem = facebookSheetState.value) {
                    is AccountBottomSheetItem.FacebookBottomSheet -> {
                        FacebookDisconnectBottomSheetLayout(
                            model = viewModel,
                            sheet = facebookBottomSheetItem,
                            state = sheetState
                        )
                    }

                    else -> {
                        // The placeholder takes 1dp of height when no Facebook item is set.
                        Spacer(modifier = Modifier.height(1.dp))
                    }
                }
            },
            sheetState = sheetState
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                snackbarHost = {
                    SnackbarHost(hostState = it) { data ->
                        Snackbar(
                            backgroundColor = snackbarBackgroundColor.value,
                            snackbarData = data
                        )
                    }
                }
            ) {
                val accounts = viewModel.accountsFlow.collectAsState().value

                LazyColumn {
                    items(accounts) { accountItem ->
                        when (accountItem) {
                            is AccountItems.Email -> {
                                EmailItemRow(
                                    accountItem = accountItem,
                                    onClick = {
                                        if (it.canBeClicked) {
                                            val intent = Intent(context, EditEmailActivity::class.java)
                                            changeEmailLauncher.launch(intent)
                                        } else {
                                            // A row that can't be edited leads to email
                                            // verification rather than the edit screen; its result
                                            // goes to verifyEmailLauncher.
                                            val intent = EmailVerificationConfirmActivity.newIntentForHyperlinks(
                                                context,
                                                VERIFICATION_ENTER_PASSWORD
                                            ).apply {
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            }
                                            verifyEmailLauncher.launch(intent)
                                        }
                                    }
                                )
                            }

                            is AccountItems.OptionItems -> {
                                OptionItemRow(
                                    accountItem = accountItem,
                                    onSelect = {
                                        when (it) {
                                            // Every option except LogOut leads to the
                                            // create-password screen.
                                            AccountItems.OptionItems.LogOut -> viewModel.logOutAccount()
                                            else ->
                                                navController.navigate(
                                                CREATE_PASSWORD_ACTIVITY
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }

                ToastEventHandler(viewModel)
                DialogEventHandler(viewModel)
            }
        }
    }
}

@Composable
fun DialogEventHandler(model: ManageAccountViewModel) {
    val navController = rememberNavController()
    val dialogState = model.dialogItem.collectAsState()

    // Null and any other dialog item show nothing.
    when (dialogState.value) {
        is DialogItem.CreatePasswordDialog -> {
            CreatePasswordDialog(
                onCancel = {
                    model.dismissDialog()
                },
                onCreatePassword = {
                    model.dismissDialog()
                    navController.navigate(CREATE_PASSWORD_ACTIVITY)
                }
            )
        }
        is DialogItem.FacebookDisconnectSuccess -> {
            // A smart cast on State.value isn't possible, because it is a property with a getter,
            // so the branch casts explicitly.
            val facebookDisconnect = dialogState.value as DialogItem.FacebookDisconnectSuccess
            FacebookDisconnectSuccessDialog(
                dialog = facebookDisconnect,
                onOk = {
                    model.dismissDialog()
                }
            )
        }
        is DialogItem.NoInternetError -> {
            showNoInternetDialog(
                onDismiss = {
                    model.dismissDialog()
                },
                onCheckInternet = model::checkInternetNetworkState
            )
        }
        else -> {
            // no op
        }
    }
}

@Composable
fun CreatePasswordResultListener(viewModel: ManageAccountViewModel) {
    // The screen only works inside a Fragment: this cast throws unless LocalFragment supplies one,
    // and the result listener below is registered on that Fragment.
    val fragment = LocalFragment.current as Fragment

    FragmentKt.b(fragment) { _, result: Bundle ->
        val createPassword = result.getBoolean(
            "PasswordChange",
            false
        )

        val needToDisconnectFb = result.getBoolean(
            "ContinueToDisconnectFacebook",
            false
        )

        // Nothing happens unless PasswordChange is true; both keys default to false, so a bundle
        // missing either key is treated as false.
        if (createPassword) {
            if (needToDisconnectFb) {
                // True here, after a password was just created, while the bottom sheet's direct
                // disconnect passes false.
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
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(id = R.string.create_a_password),
        message = stringResource(id = R.string.disconnect_fb_and_set_password),
        primaryButton = DialogButton(
            text = stringResource(id = R.string.create_a_password),
            action = onCreatePassword
        ),
        secondaryButton = DialogButton(
            text = stringResource(id = R.string.cancel),
            action = onCancel
        ),
        onCloseIconClicked = onCancel
    )
}

@Composable
fun EmailItemRow(accountItem: AccountItems.Email, onClick: (AccountItems.Email) -> Unit) {
    // A non-null pendingEmail drives both the alert icon and the banner. The !! further down
    // relies on this same check, because a property can't be smart-cast.
    val hasPendingEmail = accountItem.pendingEmail != null

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = accountItem.canBeClicked || accountItem.isChevronVisible,
                onClick = { onClick(accountItem) }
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
                modifier = Modifier.testTagId(accountItem.label.id).padding(vertical = 20.dp),
                fontSize = 16.sp
            )

            // The alert icon and chevron are drawn only for editable rows, so a row enabled only
            // through isChevronVisible is clickable without a chevron.
            if (accountItem.canBeClicked) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (hasPendingEmail) {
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
        Text(
            text = accountItem.email,
            color = subtleTextColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTagId(R.id.email_address)
        )
        if (hasPendingEmail) {
            // The pending message is formatted with the pending address and then parsed as HTML,
            // so markup in the string resource shows up as styled text.
            val text = Html.fromHtml(
                stringResource(id = R.string.pending_email_message, accountItem.pendingEmail!!),
                Html.FROM_HTML_MODE_COMPACT
            ).toAnnotatedString()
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

    // The divider is inset 16dp, less than the 24dp content padding, so it reaches past the start
    // of the text.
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
    val scope = rememberCoroutineScope()

    // The message is read from the FacebookBottomSheet type, not from sheet, so every Facebook
    // sheet shows the same header.
    val message = AccountBottomSheetItem.FacebookBottomSheet.message

    Text(
        text = stringResource(id = message.value),
        modifier = Modifier
            .testTagId(message.id)
            .padding(20.dp),
        color = MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
    )

    LazyColumn {
        items(items = sheet.items) { item ->
            Text(
                text = stringResource(id = item),
                modifier = Modifier
                    .clickable {
                        // Items are matched by string resource id; an id not listed here does
                        // nothing when clicked. Only Cancel hides the sheet itself.
                        when (item) {
                            R.string.disconnect_facebook -> {
                                model.disconnectFacebook(false)
                            }
                            R.string.submit_a_ticket -> {
                                model.composeEmail()
                            }

                            R.string.cancel -> {
                                scope.launch { state.hide() }
                            }

                            R.string.upgrade_to_premium_action -> {
                                model.upgradeTilePremium()
                            }
                        }
                    }
                    .padding(20.dp),
                color = when (item) {
                    // The premium action is the only item drawn in the primary colour.
                    R.string.upgrade_to_premium_action -> MaterialTheme.colors.primary
                    else -> MaterialTheme.colors.onBackground
                }
            )
        }
    }
}

@Composable
fun OptionItemRow(
    accountItem: AccountItems.OptionItems,
    onSelect: (AccountItems.OptionItems) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(accountItem) }
            .padding(vertical = 20.dp)
    ) {

        val (image, text) = createRefs()

        Icon(
            imageVector = ImageVector.vectorResource(id = accountItem.iconRes),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                // The icon starts at horizontalPadding, 24dp, matching the email row's side
                // padding.
                start.linkTo(parent.start, horizontalPadding.dp)
            },
            tint = MaterialTheme.colors.onBackground
        )

        Text(
            text = stringResource(id = accountItem.textRes),
            modifier = Modifier.constrainAs(text) {
                // Text starts 32dp after the icon's end.
                start.linkTo(image.end, 32.dp)
                // The text is tied only to the top, so it is not centred vertically against the
                // icon.
                top.linkTo(parent.top)
            },
            fontSize = 16.sp,
            color = when (accountItem) {
                is AccountItems.OptionItems.LogOut,
                is AccountItems.OptionItems.FacebookUnconnected -> Color.Red
                else -> MaterialTheme.colors.onBackground
            }
        )
    }

    Divider(
        modifier = Modifier
            .padding(start = 16.dp)
    )
}

@Composable
fun ToastEventHandler(model: ManageAccountViewModel) {
    val context = LocalContext.current

    LaunchedEffect(key1 = Unit) {
        model.toastEvents.collect {
            // With no else, this when must cover every ToastItem subtype, so adding a subtype
            // won't compile until it gets a message here.
            if (it is ToastItem) {
                val msgRes = when (it) {
                    is ToastItem.PasswordCrated -> R.string.disconnect_fb_and_set_password_success
                    is ToastItem.AccountDeleted -> R.string.delete_email_screen_snack_message
                    is ToastItem.SubmitTicket -> R.string.submit_a_ticket_snack_message
                    is ToastItem.EnableMFA -> R.string.enable_mfa
                }

                Toast.makeText(context, msgRes, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

@Composable
fun FacebookDisconnectSuccessDialog(
    dialog: DialogItem.FacebookDisconnectSuccess,
    onOk: () -> Unit
) {
    val message = stringResource(
        id = if (dialog.passwordCreated) R.string.disconnect_fb_and_set_password_success else R.string.disconnect_fb_success
    )

    TileDialog(
        state = rememberTileDialogState(),
        message = message,
        primaryButton = DialogButton(
            text = stringResource(id = R.string.ok),
            action = onOk
        ),
        onCloseIconClicked = onOk
    )
}

/**
 * onBackground at 40% alpha, used for the address and the chevron.
 */
val subtleTextColor @Composable get() = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
