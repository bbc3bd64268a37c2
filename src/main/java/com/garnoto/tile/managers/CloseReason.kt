/*
 * Mirrors the exit reason constants of ApplicationExitInfo as enum entries, each carrying the
 * platform's integer code. REASON_UNRECOGNIZED, with code -1, stands for any code outside the
 * listed set. The empty companion object gives companion extension functions a receiver.
 */
package com.garnoto.tile.managers

import android.app.ApplicationExitInfo

enum class CloseReason(val code: Int) {
    REASON_ANR(ApplicationExitInfo.REASON_ANR),
    REASON_CRASH(ApplicationExitInfo.REASON_CRASH),
    REASON_CRASH_NATIVE(ApplicationExitInfo.REASON_CRASH_NATIVE),
    REASON_DEPENDENCY_DIED(ApplicationExitInfo.REASON_DEPENDENCY_DIED),
    REASON_EXCESSIVE_RESOURCE_USAGE(ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE),
    REASON_EXIT_SELF(ApplicationExitInfo.REASON_EXIT_SELF),
    REASON_FREEZER(ApplicationExitInfo.REASON_FREEZER),
    REASON_INITIALIZATION_FAILURE(ApplicationExitInfo.REASON_INITIALIZATION_FAILURE),
    REASON_LOW_MEMORY(ApplicationExitInfo.REASON_LOW_MEMORY),
    REASON_OTHER(ApplicationExitInfo.REASON_OTHER),
    REASON_PACKAGE_STATE_CHANGE(ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE),
    REASON_PACKAGE_UPDATED(ApplicationExitInfo.REASON_PACKAGE_UPDATED),
    REASON_PERMISSION_CHANGE(ApplicationExitInfo.REASON_PERMISSION_CHANGE),
    REASON_SIGNALED(ApplicationExitInfo.REASON_SIGNALED),
    REASON_UNKNOWN(ApplicationExitInfo.REASON_UNKNOWN),
    REASON_USER_REQUESTED(ApplicationExitInfo.REASON_USER_REQUESTED),
    REASON_USER_STOPPED(ApplicationExitInfo.REASON_USER_STOPPED),
    /**
     * -1 is a code that none of the listed platform constants uses.
     */
    REASON_UNRECOGNIZED(-1);

    companion object
}
