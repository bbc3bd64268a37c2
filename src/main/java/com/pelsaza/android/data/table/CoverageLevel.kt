package com.pelsaza.android.data.table

/**
 * One coverage level of a subscription feature: its name, amount and currency.
 */
interface CoverageLevel {
    val value: Double
    val currency: String
    val name: String
    val isPremium: Boolean
}
