/*
 * Builds billing clients tied to one Context. The listener passed to buildClient is attached when
 * the client is built, so it receives every purchase update that client reports.
 */
package com.garnoto.tile.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

class BillingClientFactory {

    private final Context context;

    BillingClientFactory(Context context) {
        this.context = context;
    }

    BillingClient buildClient(PurchasesUpdatedListener purchaseListener) {
        return BillingClient.newBuilder(context).setListener(purchaseListener).build();
    }

}
