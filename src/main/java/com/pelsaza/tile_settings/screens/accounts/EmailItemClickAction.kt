package com.pelsaza.tile_settings.screens.accounts

import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems

/**
 * No-argument click action that passes its fixed email item to the given onClick callback.
 */
internal class EmailItemClickAction(
  val onClick: (AccountItems.Email) -> Unit,
  val email: AccountItems.Email,
) : () -> Unit {
    override fun invoke() {
        onClick(email)
    }
}
