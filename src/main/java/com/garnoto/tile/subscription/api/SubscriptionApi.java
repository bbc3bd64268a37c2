/*
 * Pairs the service interface for subscription requests with the authentication, network and clock
 * delegates held by ApiBase. PurchaseApiHelper uses these to build signed headers and send
 * purchase posts.
 */
package com.garnoto.tile.subscription.api;

import com.pelsaza.android.data.table.SubscriptionPaymentProvider;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.network.api.ApiBase;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

public class SubscriptionApi extends ApiBase {

    public final SubscriptionApiService apiService;
    /**
     * Fixed to the Google Play provider name, which is sent with every purchase post.
     */
    public final String paymentProvider = SubscriptionPaymentProvider.GOOGLE_PLAY.toString();

    public SubscriptionApi(SubscriptionApiService apiService,
                           AuthenticationDelegate authenticationDelegate,
                           NetworkDelegate networkDelegate, TileClock tileClock) {
        super(authenticationDelegate, networkDelegate, tileClock);
        this.apiService = apiService;
    }
}
