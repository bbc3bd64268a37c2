package com.garnoto.tile.homescreen.v2

/**
 * The item reimbursement part of a node row: either its status line or, for cancelled protection,
 * an attention box. Both carry the protect badge.
 */
sealed class LirViewState(val protectBadgeStatus: ProtectBadgeStatus) {

    enum class ProtectBadgeStatus { ON, HIDDEN }

    data class LirStatus(val badge: ProtectBadgeStatus) : LirViewState(badge)

    data class AttentionBox(val badge: ProtectBadgeStatus) : LirViewState(badge)
}
