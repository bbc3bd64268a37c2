/*
 * Handles a click on the email row. When the captured account item still needs verification, it
 * hands off to the view model's verification flow. Otherwise it sends a change-email analytics
 * event and opens ChangeEmailActivity through its own result launcher. The item tested is the one
 * given at construction, not the invoke argument.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.changeemail.presentation.activities.ChangeEmailActivity
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

/**
 * Click handler for Email items in the manage account screen.
 * Handles both verify account and change email actions.
 */
internal class EmailItemClickHandler(
    private val items: AccountItems,
    private val viewModel: ManageAccountViewModel,
    private val navController: NavController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val changeEmailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (AccountItems.Email) -> Unit {
    override fun invoke(email: AccountItems.Email) {
        // The cast throws ClassCastException for any other AccountItems type;
        // ManageAccountItemContent builds this handler only inside its Email branch, so the cast
        // holds there.
        if ((items as AccountItems.Email).needsVerification) {
            viewModel.startAccountVerification(navController, launcher)
        } else {
            val dcsEvent = Dcs.createEvent(
                "DID_TAKE_ACTION_CHANGE_EMAIL_SCREEN",
                "UserAction",
                "B"
            )
            // The screen entry has to be put into the bundle before send(), or the event goes out
            // without it.
            dcsEvent.bundle.put("screen", "settings_screen")
            dcsEvent.send()
            val intent = Intent(context, ChangeEmailActivity::class.java)
            // The ActivityResult goes to changeEmailLauncher's own callback; this handler never
            // reads it.
            changeEmailLauncher.launch(intent)
        }
    }
}
