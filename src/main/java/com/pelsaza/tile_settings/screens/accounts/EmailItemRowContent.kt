package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.runtime.Composable
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems

/**
 * Composable content that renders EmailItemRow for the stored email and hands the onClick callback
 * straight to the row.
 */
internal class EmailItemRowContent(
  val email: AccountItems.Email,
  val onClick: (AccountItems.Email) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailItemRow(item = email, onClick = onClick)
    }
}
