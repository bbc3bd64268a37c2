/*
 * Single callback for trying again after a product mismatch.
 */
package com.garnoto.tile.nux.activation.turnkey

interface NuxActivationProductMismatchFragmentInteractionListener {
    fun onTryAgain()
}
