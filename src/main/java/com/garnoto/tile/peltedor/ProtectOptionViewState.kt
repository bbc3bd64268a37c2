package com.garnoto.tile.peltedor

/**
 * What the protect option of the details sheet shows. [statusResId] is an image when
 * [showStatusIcon] is set and a string otherwise; -1 means no status text.
 */
data class ProtectOptionViewState(
    val isSetUp: Boolean,
    val showOption: Boolean,
    val showStatusIcon: Boolean,
    val showSetupBadge: Boolean,
    val statusResId: Int
)
