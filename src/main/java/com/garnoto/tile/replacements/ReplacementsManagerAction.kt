/*
 * Lets RxJava invoke refreshReplacements on the wrapped ReplacementsManagerImpl; any exception
 * propagates.
 */
package com.garnoto.tile.replacements

import io.reactivex.functions.Action

class ReplacementsManagerAction(
    private val outer: ReplacementsManagerImpl
) : Action {
    @Throws(Exception::class)
    override fun run() {
        outer.refreshReplacements()
    }
}
