/*
 * RxJava Action whose run clears the client's isKeyPairSeedInPersistentStorage flag.
 */
package com.pelsaza.auth

import io.reactivex.functions.Action

internal class ClearFlagAction(private val client: TileAuthClientImpl) : Action {
    override fun run() {
        client.isKeyPairSeedInPersistentStorage = false
    }

}
