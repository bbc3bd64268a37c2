package com.garnoto.tile.homescreen.v2

/**
 * Which restore-coverage dialog the home screen shows: a pending request, a recovery, or an
 * expired (failed) one.
 */
enum class LirRestoreCoverageDialogType {
    REQUEST,
    RECOVER,
    FAILED
}
