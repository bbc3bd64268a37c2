/*
 * Wraps a function of any nullable value as an RxJava Consumer.
 */
package com.garnoto.tile.lir

import io.reactivex.functions.Consumer

internal class LirSevenDaysPresenterConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = function(value)
}
