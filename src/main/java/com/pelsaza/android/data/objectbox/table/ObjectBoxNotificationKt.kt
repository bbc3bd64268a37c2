@file:JvmName("ObjectBoxNotificationKt")

package com.pelsaza.android.data.objectbox.table

import java.util.Comparator

/**
 * Sorts buttons by ascending index, lowest first.
 */
internal val NOTIFICATION_BUTTON_COMPARATOR = Comparator
    .comparingInt<ObjectBoxNotificationButton> {
        it.index
    }

/**
 * Applies an int-valued selector to input; FunctionToIntAdapter calls this from Java.
 */
fun applyIntSelector(function: Function1<Any?, Int>, input: Any?): Int = function(input)
