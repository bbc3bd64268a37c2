package com.pelsaza.utils.kotlin

/**
 * Turns a `when` statement into an expression, so the compiler demands every branch.
 */
fun <T> T.exhaustive(): T = this

/**
 * The value, or [default] when it is null.
 */
fun Boolean?.orDefault(default: Boolean): Boolean = this ?: default
