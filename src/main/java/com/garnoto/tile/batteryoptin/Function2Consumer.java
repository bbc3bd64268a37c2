package com.garnoto.tile.batteryoptin;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin Function2 to an Rx BiConsumer.
 */
public final class Function2Consumer implements BiConsumer {

    /**
     * Arguments are passed through in order; the function's return value is discarded.
     */
    public final Function2 function;

    public Function2Consumer(Function2 function) {
        this.function = function;
    }

    /**
     * Exceptions from invoke propagate to the Rx caller.
     */
    @Override
    public void accept(Object address,
                       Object o) {
        this.function.invoke(address, o);
    }
}
