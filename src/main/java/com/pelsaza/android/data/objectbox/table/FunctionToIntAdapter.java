/*
 * Lets a Kotlin one-argument function be used where Java expects a ToIntFunction. Each applyAsInt
 * call hands the stored function and its input to ObjectBoxNotificationKt.applyIntSelector.
 */
package com.pelsaza.android.data.objectbox.table;

import java.util.function.ToIntFunction;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to ToIntFunction by delegating to ObjectBoxNotificationKt.
public final class FunctionToIntAdapter implements ToIntFunction {
    public final Function1 function;

    public FunctionToIntAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final int applyAsInt(Object input) {
        return ObjectBoxNotificationKt.applyIntSelector(function, input);
    }
}
