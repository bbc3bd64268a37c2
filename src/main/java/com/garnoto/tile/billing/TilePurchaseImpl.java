/*
 * Captures the token and sku of a billing-library purchase so listeners get those two values
 * through TilePurchase.
 */
package com.garnoto.tile.billing;

import com.android.billingclient.api.Purchase;

public class TilePurchaseImpl implements TilePurchase {

    private final String token;
    private final String sku;

    /**
     * Both values are read once here, so later getter calls always return what the purchase held
     * at construction.
     */
    TilePurchaseImpl(Purchase purchase) {
        this.token = purchase.getPurchaseToken();
        this.sku = purchase.getSku();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getSku() {
        return sku;
    }

}
