/*
 * Holds an amount in whole currency units together with its currency code, and turns both into
 * display text for the default locale.
 */
package com.garnoto.tile.billing;

import java.text.NumberFormat;
import java.util.Currency;

public class BillingPrice {

    private String currencyCode;
    private double amount;

    public BillingPrice(double amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String formatPrice() {
        // Uses the default locale's currency layout with the stored currency; for example, 2.99
        // with "USD" in a US locale gives "$2.99".
        NumberFormat format = NumberFormat.getCurrencyInstance();
        Currency currency = Currency.getInstance(currencyCode);
        if (currency == null) {
            currency = Currency.getInstance("USD");
        }
        format.setCurrency(currency);
        return format.format(amount);
    }

}
