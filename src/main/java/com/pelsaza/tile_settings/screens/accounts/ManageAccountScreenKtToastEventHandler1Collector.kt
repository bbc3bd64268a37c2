/*
 * Shows each collected toast event as a short Android toast, looking up its message text from the
 * event's string resource id via the held context.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import android.widget.Toast
import com.pelsaza.tile_settings.viewmodels.accounts.ToastItem
import kotlinx.coroutines.flow.FlowCollector

internal class ManageAccountScreenKtToastEventHandler1Collector(
    private val context: Context,
) : FlowCollector<ToastItem> {
    override suspend fun emit(value: ToastItem) {
        Toast.makeText(
            context, context.getString(value.idRes), Toast.LENGTH_SHORT
        )
            .show()
    }
}
