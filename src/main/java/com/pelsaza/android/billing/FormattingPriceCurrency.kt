package com.pelsaza.android.billing

import java.text.NumberFormat
import java.util.Currency
import kotlinx.serialization.Serializable

/**
 * Used to format the price of an item to a locale specific string
 */
@Serializable
data class FormattingPriceCurrency(
    val price: Double,
    val currencyCode: String
) {
    /**
     * Function to format price in the item's currency
     */
    fun formatPrice(): String {
        return formatAmount(price)
    }

    /**
     * Function to calculate the monthly price, divide the price by 12
     * and format it in the item's currency
     */
    /** The formatted monthly price (formatMonthlyPrice). */
    val monthlyPrice: String
        get() = formatMonthlyPrice()

    fun formatMonthlyPrice(): String {
        // Rounds to cents: a price of 49.99 gives 4999 / 12 = 416.58, rounded to 417, so 4.17.
        val monthlyPrice = Math.round(price * 100 / 12) / 100.0 // round to 2 decimal places
        return formatAmount(monthlyPrice)
    }

    fun formatAmount(amount: Double): String {
        // Symbols and separators follow the device's default locale, while the currency comes from
        // currencyCode.
        return NumberFormat.getCurrencyInstance().apply {
            this.currency = Currency.getInstance(currencyCode) ?: Currency.getInstance("USD")
        }.format(amount)
    }
}
