/*
 * Six issue constants covering permission, battery, replacement, partner recharge and care.
 */
package com.garnoto.tile.lir

enum class IssueReason {
    PERMISSION, BAD_BATTERY, REPLACE_TILE, RECHARGE_PARTNER, NON_RECHARGE_PARTNER, CARE
}
