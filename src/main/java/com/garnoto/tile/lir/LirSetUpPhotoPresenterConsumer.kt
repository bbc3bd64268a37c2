/*
 * Wraps a Kotlin function that takes a nullable Throwable as an RxJava Consumer.
 */
package com.garnoto.tile.lir

import io.reactivex.functions.Consumer

internal class LirSetUpPhotoPresenterConsumer(private val function: (Throwable?) -> Unit) : Consumer<Throwable?> {
    override fun accept(error: Throwable?) = function(error)
}
