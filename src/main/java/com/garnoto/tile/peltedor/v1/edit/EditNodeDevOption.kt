/*
 * Describes one developer option row: a string-resource label, optional value, click action and
 * visibility.
 */
package com.garnoto.tile.peltedor.v1.edit

import androidx.annotation.StringRes

data class EditNodeDevOption(
    @StringRes val name: Int,
    val value: String? = null,
    val action: () -> Unit = {},
    val isVisible: Boolean = true
)
