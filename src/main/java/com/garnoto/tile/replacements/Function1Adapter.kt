package com.garnoto.tile.replacements

// Hands a Kotlin function to RxJava as Consumer or Function; kind only tells the call sites apart.
class Function1Adapter(
    kind: Int,
    private val function: Function1<Any?, Any?>
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * When used as a Consumer, the function's result is discarded.
     */
    override fun accept(t: Any?) { function(t) }
    override fun apply(t: Any): Any? { return function(t) }
}
