/*
 * Composes one row of the account list by index. It looks up the item in the list given at
 * construction, picks OptionItemRow or EmailItemRow by the item's type, and pairs the row with a
 * click handler built from the shared view model, navController and launchers. Each branch runs in
 * its own replaceable group, so when an index switches item type, that group is replaced rather
 * than reusing the other branch's slots.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ManageAccountItemContent(
    private val items: List<AccountItems>,
    private val viewModel: ManageAccountViewModel,
    private val navController: NavController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val changeEmailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Work out which inputs changed so the item can be skipped when nothing did
        var dirty = changed
        // The composer compares scope and index only when the caller leaves their bits clear:
        // scope adds 4 when changed or 2 when not, and index adds 32 or 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs (dirty and 0x2db) to be 146; e.g. an unchanged scope and index starting
        // from changed = 0 give 2 or 16 = 18, which does not match, so the row composes.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index stays below items.size because the lazy list's count is the size of this same
            // list.
            val item = items[index]
            if (item is AccountItems.OptionItems) {
                composer.startReplaceableGroup(1130036046)
                OptionItemRow(
                    item,
                    OptionItemClickHandler(item, viewModel, navController, launcher),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else if (item is AccountItems.Email) {
                composer.startReplaceableGroup(1130036728)
                // This branch has already checked the type, so the handler's cast of its captured
                // item to Email succeeds.
                EmailItemRow(
                    item,
                    EmailItemClickHandler(item, viewModel, navController, launcher, context, changeEmailLauncher),
                    composer,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                // Item types other than OptionItems and Email still open and close a group but
                // draw nothing.
                composer.startReplaceableGroup(1130037389)
                composer.endReplaceableGroup()
            }
        }
    }
}
