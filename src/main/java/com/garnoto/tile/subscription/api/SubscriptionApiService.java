/*
 * Retrofit interface with one form-encoded POST that uploads a store purchase for one user. The
 * caller supplies the client uuid, request timestamp and signature headers itself, and the
 * response body is read as a PremiumSubscription.
 */
package com.garnoto.tile.subscription.api;

import com.pelsaza.android.data.sharedprefs.types.PremiumSubscription;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Posts a store purchase of the user, signed like the other endpoints ("%s/subscriptions/%s/").
 */
public interface SubscriptionApiService {

    @POST("subscriptions/{userUuid}/")
    @FormUrlEncoded
    Call<PremiumSubscription> postPurchase(@Header("tile_client_uuid") String clientUuid,
                                           @Header("tile_request_timestamp") String timestamp,
                                           @Header("tile_request_signature") String signature,
                                           @Path("userUuid") String userUuid,
                                           @Field("purchase_token") String purchaseToken,
                                           @Field("payment_provider") String paymentProvider,
                                           @Field("store_product_id") String sku);
}
