/*
 * Wraps a function of a nullable Boolean as an RxJava Consumer.
 */
package com.garnoto.tile.lir

import io.reactivex.functions.Consumer

internal class LirWhatHappenedPresenterConsumer(private val function: (Boolean?) -> Unit) : Consumer<Boolean?> {
    override fun accept(value: Boolean?) = function(value)
}
