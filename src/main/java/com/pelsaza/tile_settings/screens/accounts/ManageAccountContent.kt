/*
 * Draws the body of the manage-account scaffold: a full-size LazyColumn padded by the scaffold's
 * content padding, then the bottom sheet and the dialog. The account list comes from
 * viewModel.accountItems collected as Compose state, so each new emission recomposes the list with
 * the latest items. The launchers, navController and context pass through unchanged to the
 * per-item click handlers.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ManageAccountContent(
    private val viewModel: ManageAccountViewModel,
    private val navController: NavController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val changeEmailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // The composer compares padding itself only when the caller's 0xe bits are all clear; e.g.
        // changed = 0 with a new padding gives dirty = 4, and with an equal padding gives 2.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(padding)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked bits to equal 18, so an unchanged padding's 2 alone (2 and
        // 0x5b = 2) is not enough; bit 16 must also arrive through changed.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = viewModel.accountItems.collectAsState(composer)
            // The modifier fills the screen and applies the scaffold padding, keeping rows clear
            // of the top bar; the list builder receives the collected state, not a copy of its
            // value.
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                ManageAccountLazyListContent(state, viewModel, navController, launcher, context, changeEmailLauncher),
                composer,
                0,
                254
            )
            // The sheet and dialog are emitted after the list in the same body and receive only
            // the view model.
            ManageAccountBottomSheet(viewModel, composer, 8)
            ManageAccountDialog(viewModel, composer, 8)
        }
    }
}
