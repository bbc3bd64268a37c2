package com.bratavia.berbixverify.util

/**
 * The result of a call: either an error or a value.
 */
sealed class Either<out E, out V> {
    data class Error<out E, out V>(val error: E) : Either<E, V>()
    data class Value<out E, out V>(val value: V) : Either<E, V>()
}
