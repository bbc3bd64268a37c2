/*
 * Gson fills these three strings from the JSON keys purchase_status, payment_provider and
 * store_product_id, and leaves a field null when its key is absent.
 */
package com.garnoto.tile.subscription.api;

import com.google.gson.annotations.SerializedName;

public class PremiumSubscription {
  @SerializedName("purchase_status")
  public String purchaseStatus;

  @SerializedName("payment_provider")
  public String paymentProvider;

  @SerializedName("store_product_id")
  public String storeProductId;
}
