/*
 * Fills the LazyColumn from one snapshot of the account items. It reads the state once, gives the
 * lazy list the row count, and supplies row content that composes each index from that same
 * snapshot. contentType comes from ManageAccountItemKeyLookup with ManageAccountNoItemKey, so
 * every row's content type is null.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ManageAccountLazyListContent(
    private val state: State<List<AccountItems>>,
    private val viewModel: ManageAccountViewModel,
    private val navController: NavController,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val changeEmailLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Reading state.value here makes a new list rebuild the items, and because count and row
        // content share this one list, their sizes cannot disagree.
        val value = state.value
        scope.items(
            count = value.size,
            contentType = ManageAccountItemKeyLookup(value, ManageAccountNoItemKey),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ManageAccountItemContent(value, viewModel, navController, launcher, context, changeEmailLauncher)
            )
        )
    }
}
