/*
 * Wraps a Kotlin Function2 as a java.util.function.BiFunction, so a two-argument Kotlin lambda can
 * be passed where Java code expects a BiFunction.
 */
package com.pelsaza.android.ble.scan.utils;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class Function2BiFunctionAdapter implements BiFunction {
    public final Function2 function;

    public Function2BiFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object first, Object second) {
        return this.function.invoke(first, second);
    }
}
