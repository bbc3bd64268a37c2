package com.pelsaza.android.data.table

/**
 * A named product capability flag with the value a product gives it and its default.
 */
interface Capability {
    val name: String
    val value: Boolean
    val defaultValue: Boolean
}
