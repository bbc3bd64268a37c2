/*
 * Wraps a function that takes a nullable Throwable as an RxJava Consumer.
 */
package com.garnoto.tile.lir.basic

import io.reactivex.functions.Consumer

internal class BasicLegalPresenterConsumer(private val function: (Throwable?) -> Unit) : Consumer<Throwable?> {
    override fun accept(error: Throwable?) = function(error)
}
