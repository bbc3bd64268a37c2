/*
 * Pairs a string resource id with a value of any type T.
 */
package com.pelsaza.tile_settings.viewmodels.accounts

import androidx.annotation.StringRes

data class ValuePair<T>(
    @StringRes val idRes: Int,
    val value: T
)
