/*
 * Wraps the subscription API with per-tile listeners. fetchStatus reads whether a subscription is
 * offered, and updateSubscription writes the flag. Each method first checks the authentication
 * delegate, then turns Retrofit's success and failure into the listener's simpler calls.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.endpoints.GetPartnerSubscription;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PartnerSubscriptionManager {

    private PartnerSubscriptionApi api;
    private AuthenticationDelegate authenticationDelegate;

    /**
     * Accepts the concrete API class but stores it under the interface type, so the rest of the
     * class uses only the interface methods.
     */
    public PartnerSubscriptionManager(PartnerSubscriptionApiImpl api, AuthenticationDelegate authenticationDelegate) {
        this.api = api;
        this.authenticationDelegate = authenticationDelegate;
    }

    public void fetchStatus(String tileUuid, PartnerSubscriptionStatusListener listener) {
        if (authenticationDelegate.hasAcceptedTos()) {
            listener.onFailure();
            return;
        }
        api.getPartnerSubscription(tileUuid, new Callback<GetPartnerSubscription.GetPartnerSubscriptionResponse>() {
            @Override
            public void success(GetPartnerSubscription.GetPartnerSubscriptionResponse result, Response response) {
                handleStatusResponse(result,response);
            }

            void handleStatusResponse(GetPartnerSubscription.GetPartnerSubscriptionResponse result, Response response) {
                int status = response.getStatus();
                // Only a success with HTTP 200 reports a status. A success with any other code
                // reaches neither listener method, and a null listener is skipped here.
                if (status == 200 && listener != null) {
                    // Reads offer_subscription from the nested result object, so the response body
                    // and its result field must both be present.
                    listener.onStatusRetrieved(result.result.offer_subscription);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailure();
            }
        });
    }

    public void updateSubscription(String tileUuid, boolean status, PartnerSubscriptionUpdateListener listener) {
        if (authenticationDelegate.hasAcceptedTos()) {
            listener.onFailure();
            return;
        }
        api.putPartnerSubscription(tileUuid, status, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                // Any Retrofit success counts as success here; unlike fetchStatus, this does not
                // check the HTTP status.
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailure();
            }
        });
    }
}
