/*
 * The token and sku of a purchase, as handed to listeners.
 */
package com.garnoto.tile.billing;

public interface TilePurchase {
    String getToken();
    String getSku();
}
