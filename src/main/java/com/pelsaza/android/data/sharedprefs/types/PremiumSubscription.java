/*
 * Gson model for one premium purchase, mapping status, store product id (held in sku) and payment
 * provider.
 */
package com.pelsaza.android.data.sharedprefs.types;

import com.google.gson.annotations.SerializedName;

public class PremiumSubscription {
    @SerializedName("purchase_status")
    public String purchaseStatus;
    @SerializedName("store_product_id")
    public String sku;
    @SerializedName("payment_provider")
    public String paymentProvider;
}
