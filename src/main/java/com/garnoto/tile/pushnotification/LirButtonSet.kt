/*
 * Maps each button set to its marketing-payload label and offers a reverse lookup by label.
 */
package com.garnoto.tile.pushnotification

enum class LirButtonSet(val sfmcLabel: String) {
    CheckSettings("Reimbursement1"),
    KeepItem("Reimbursement2"),
    RestoreItem("Reimbursement3"),
    ReplaceTile("ReplaceTile"),
    ClaimReminder("ClaimReminder"),
    ProtectRegistration("ProtectRegistration");

    companion object {
        /**
         * Scans all values in order and returns null when no label matches.
         */
        fun fromSfmcLabel(sfmcLabel: String): LirButtonSet? {
            return LirButtonSet.values()
                .find { it.sfmcLabel == sfmcLabel }
        }
    }
}
