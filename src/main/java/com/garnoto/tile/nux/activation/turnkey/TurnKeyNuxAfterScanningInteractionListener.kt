package com.garnoto.tile.nux.activation.turnkey

/**
 * Callbacks of the turn-key screens that follow the scan. The scanning and verify-product hosts
 * extend it; no caller names a member of its own.
 */
interface TurnKeyNuxAfterScanningInteractionListener
