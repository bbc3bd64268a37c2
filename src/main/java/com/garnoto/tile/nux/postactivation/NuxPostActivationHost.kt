package com.garnoto.tile.nux.postactivation

/**
 * The activity that hosts the post-activation screens; each screen reports when it is done.
 */
interface NuxPostActivationHost {
    fun onPostActivationStepDone(tileUuid: String)
}
