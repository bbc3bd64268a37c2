/*
 * Single-method callback, usable as a lambda, that reports a permission with its soft-denied flag.
 */
package com.pelsaza.core.permissions

fun interface OnPermissionShowRationale {
    fun onRationaleResult(permission: String, isSoftDenied: Boolean)
}
