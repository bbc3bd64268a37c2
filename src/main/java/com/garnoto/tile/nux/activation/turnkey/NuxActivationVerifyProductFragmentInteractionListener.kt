/*
 * Declares no members of its own and only reuses TurnKeyNuxAfterScanningInteractionListener.
 */
package com.garnoto.tile.nux.activation.turnkey

interface NuxActivationVerifyProductFragmentInteractionListener :
    TurnKeyNuxAfterScanningInteractionListener
