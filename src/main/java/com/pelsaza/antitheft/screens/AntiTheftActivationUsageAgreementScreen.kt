/*
 * Shows a usage-agreement screen where the user must tick every item before continuing to
 * activation verification, which needs the camera permission. Ticking a checkbox rebuilds the view
 * model's item list and sets isProcessing to whether all items are ticked, and that flag enables
 * the continue button. Continue navigates at once if the camera permission is granted; otherwise
 * it either launches the system request or emits CameraAccessDeniedDialog. DialogHandler collects
 * dialog states and offers Settings or Cancel. One shared onPermissionResults callback serves the
 * request result, the settings return path and the dialog handler, so every path ends in
 * navigation or the same dialog.
 */
package com.pelsaza.antitheft.screens

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.garnoto.tile.R
import com.pelsaza.antitheft.viewmodels.AntiTheftActivationUsageAgreementViewModel
import com.pelsaza.antitheft.viewmodels.DialogStates
import com.pelsaza.antitheft.viewmodels.UsageAgreementItem
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.HtmlText
import com.pelsaza.core.ui.OpenSettingsAppState
import com.pelsaza.core.ui.Screen
import com.pelsaza.core.ui.SettingsDisposableEffect
import com.pelsaza.core.ui.TileAppBar
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.findActivity
import com.pelsaza.core.ui.isInspectionMode
import com.pelsaza.core.ui.primaryCtaButton
import com.pelsaza.core.ui.rememberNavController
import com.pelsaza.core.ui.rememberOpenSettingsAppState
import com.pelsaza.core.ui.rememberTileDialogState
import com.pelsaza.core.ui.semanticsId
import com.pelsaza.core.ui.semanticsTag
import com.pelsaza.core.ui.theme.accentBlue
import com.pelsaza.core.ui.theme.tileAndroidTheme

/**
 * Used in dp both as the gap above the list and as the bottom padding under each item's text.
 */
private val introSpacing = 24f

/**
 * Pulls each checkbox 12 dp left and up, and its text 12 dp left, so both sit nearer the content
 * edge.
 */
private val checkboxOffset = 12f

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AntiTheftActivationUsageAgreementScreen(
    viewModel: AntiTheftActivationUsageAgreementViewModel
) = tileAndroidTheme {
    val navController = rememberNavController()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TileAppBar(
                title = stringResource(R.string.anti_theft_activation_intro_title),
                onBackClick = { navController.navigateUp() }
            )
        },
        content = { paddingValues ->
            val usageList by viewModel.usageAgreementItems.collectAsState()
            val isContinueEnabled by viewModel.isProcessing.collectAsState()

            val activity = findActivity()
            val onPermissionResults: (Boolean) -> Unit = { granted ->
                if (granted) {
                    // The same lambda goes to rememberPermissionState and to DialogHandler, so a
                    // grant from either path opens activationVerification.
                    navController.navigate(ActionOnlyNavDirections(R.id.activationVerification))
                } else {
                    // trySend does not suspend, so this is safe to call from a non-coroutine
                    // callback; its result is ignored.
                    viewModel.dialogStatesChannel.trySend(DialogStates.CameraAccessDeniedDialog)
                }
            }
            val permissionState = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResults)

            Screen(
                modifier = Modifier.padding(paddingValues),
                title = stringResource(R.string.anti_theft_activation_usage_agreement),
                content = {
                    Spacer(modifier = Modifier.height(introSpacing.dp))
                    usageList.forEachIndexed { index, usageAgreementItem ->
                        ItemView(
                            index = index,
                            item = usageAgreementItem,
                            onCheckedChange = { isChecked ->
                                val updatedList = viewModel.usageAgreementItems.value.map {
                                    // Maps over the flow's current value rather than the collected
                                    // usageList, so the update starts from the latest list; the
                                    // match uses UsageAgreementItem's own equality.
                                    if (it == usageAgreementItem) {
                                        // Builds a new item that differs only in isChecked,
                                        // keeping text, linkText and onLinkClick, so the flow
                                        // emits a changed list.
                                        UsageAgreementItem(
                                            isChecked = isChecked,
                                            text = usageAgreementItem.text,
                                            linkText = usageAgreementItem.linkText,
                                            onLinkClick = usageAgreementItem.onLinkClick
                                        )
                                    } else {
                                        // With items [checked, checked, unchecked], ticking the
                                        // third makes all three checked, so isProcessing becomes
                                        // true and continue is enabled; unticking any one makes it
                                        // false again.
                                        it
                                    }
                                }
                                viewModel.mutableIsProcessing.value =
                                    updatedList.all { it.isChecked }
                                viewModel.mutableUsageAgreementItems.value = updatedList
                            }
                        )
                    }
                },
                buttons = {
                    primaryCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semanticsId(R.id.btn_continue)
                            .padding(vertical = 4.dp),
                        text = stringResource(R.string.anti_theft_activation_usage_agreement_cta),
                        enabled = isContinueEnabled,
                        onClick = {
                            if (permissionState.status == PermissionStatus.Granted) {
                                // A permission that is already granted skips the request and goes
                                // straight to verification.
                                navController.navigate(ActionOnlyNavDirections(R.id.activationVerification))
                            } else {
                                val permissionName = permissionState.permission
                                // Any checkPermission result other than -1 counts as
                                // isNotFirstTimeAsking; -1 leads to the dialog instead of a system
                                // prompt.
                                val isNotFirstTimeAsking = viewModel.permissionHelper
                                    .checkPermission(activity, permissionName) != -1

                                if (isNotFirstTimeAsking) {
                                    val sharedPrefs = viewModel.permissionHelper.sharedPreferences
                                    sharedPrefs.edit {
                                        // Stores true under the permission name in the helper's
                                        // preferences before the request; core-ktx edit applies
                                        // asynchronously by default.
                                        putBoolean(permissionName, true)
                                    }
                                    // The user's answer comes back through onPermissionResults,
                                    // which either navigates or queues the denied dialog.
                                    permissionState.launchPermissionRequest()
                                } else {
                                    // No system prompt is shown here; the user is sent to the
                                    // dialog, which can open app settings.
                                    viewModel.dialogStatesChannel
                                        .trySend(DialogStates.CameraAccessDeniedDialog)
                                }
                            }
                        }
                    )
                }
            )
            DialogHandler(
                model = viewModel,
                permissionState = permissionState,
                onPermissionResult = onPermissionResults
            )
        }
    )
}

/**
 * Turns dialog states from the view model into visible dialogs and wires the settings round trip
 * to the shared permission callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun DialogHandler(
    model: AntiTheftActivationUsageAgreementViewModel,
    permissionState: PermissionState,
    onPermissionResult: (Boolean) -> Unit
) {
    // null means no dialog; each button clears it back to null before acting.
    val dialogState = remember {
        mutableStateOf<DialogStates?>(null)
    }
    // Keyed on Unit, so collection starts once and lasts as long as this composable; each emission
    // replaces the shown state.
    LaunchedEffect(Unit) {
        model.dialogStates.collect {
            dialogState.value = it
        }
    }

    val navController = rememberNavController()
    // In inspection mode (previews) nothing below runs, so no settings state is created and no
    // dialog is shown.
    if (!isInspectionMode) {
        val openSettingsAppState = rememberOpenSettingsAppState()
        // Receives the same openSettingsAppState that onSettings sets to Requested, together with
        // the permission state and result callback.
        SettingsDisposableEffect(
            openSettingsAppState = openSettingsAppState,
            permissionState = permissionState,
            onPermissionResult = onPermissionResult
        )
        val context = LocalContext.current

        // Only CameraAccessDeniedDialog draws anything; null and every other state show nothing.
        when (dialogState.value) {
            is DialogStates.CameraAccessDeniedDialog -> {
                // Cancel pops the back stack up to and including activationIntro1, leaving the
                // activation flow.
                ShowCameraAccessDeniedDialog(
                    onCancel = {
                        dialogState.value = null
                        navController.popBackStack(R.id.activationIntro1, true)
                    },
                    onSettings = {
                        dialogState.value = null
                        openSettingsAppState.value = OpenSettingsAppState.Requested
                        Intent().apply {
                            // Opens the system details page for this app, built from a package
                            // URI, where the camera permission can be changed.
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(this)
                        }
                    }
                )
            }

            else -> {
            }
        }
    }
}

/**
 * Both back press and outside taps are disabled, so the dialog closes only through one of its two
 * buttons.
 */
@Composable
private fun ShowCameraAccessDeniedDialog(
    onCancel: () -> Unit,
    onSettings: () -> Unit
) {
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(R.string.anti_theft_activation_camera_access_denied_dialog_title),
        message = stringResource(R.string.anti_theft_activation_camera_access_denied_dialog_body),
        button = DialogButton(
            text = stringResource(R.string.settings),
            onButtonClick = onSettings
        ),
        button1 = DialogButton(
            text = stringResource(R.string.cancel),
            onButtonClick = onCancel
        ),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Draws one agreement row; index only feeds the test tags usageCheck_<index> and
 * usageText_<index>.
 */
@Composable
private fun ItemView(
    modifier: Modifier = Modifier,
    index: Int,
    item: UsageAgreementItem,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checked state comes only from item.isChecked; a tap changes it only after the parent
        // replaces the list.
        Checkbox(
            checked = item.isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .offset(-checkboxOffset.dp, -checkboxOffset.dp)
                .semanticsTag("usageCheck_$index")
        )
        // Renders item.text as HTML, with the part matched by linkText styled as an underlined
        // accentBlue link.
        HtmlText(
            text = item.text,
            modifier = Modifier
                .offset((-checkboxOffset.dp))
                .padding(bottom = introSpacing.dp)
                .semanticsTag("usageText_$index"),
            style = MaterialTheme.typography.subtitle1,
            onLinkClick = remember(item) {
                {
                    // remember(item) keeps this lambda until the item changes; a null link value
                    // or a missing onLinkClick does nothing.
                    it?.let {
                        item.onLinkClick?.invoke(it)
                    }
                }
            },
            linkany = item.linkText,
            lineHeight = 24.sp,
            spanStyle = SpanStyle(
                color = accentBlue,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
