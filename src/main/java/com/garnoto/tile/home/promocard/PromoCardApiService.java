/*
 * Declares the two Retrofit endpoints PromoCardApi calls; both return void and deliver their
 * outcome to the callback argument.
 */
package com.garnoto.tile.home.promocard;

import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.network.NoOpRetrofitCallback;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PromoCardApiService {

    /**
     * The three header values arrive from ApiBase's header fields in order: user agent, timestamp,
     * auth token. The user agent is therefore sent under tile_client_uuid.
     */
    @GET("/users/{userUuid}/promo_card")
    void getPromoCard(@Header("tile_client_uuid") String clientUuid,
                      @Header("tile_request_timestamp") String timestamp,
                      @Header("tile_request_signature") String signature,
                      @Path("userUuid") String userUuid, Callback<PromoCardResponse> callback);

    /**
     * Form-encoded POST, so duration travels in the body as duration=value, for example
     * duration=permanent, while both ids fill the path.
     */
    @FormUrlEncoded
    @POST("/users/{userUuid}/promo_card/{promoId}/dismiss")
    void dismissPromoCard(@Header("tile_client_uuid") String clientUuid,
                          @Header("tile_request_timestamp") String timestamp,
                          @Header("tile_request_signature") String signature,
                          @Path("userUuid") String userUuid,
                          @Path("promoId") String promoId,
                          @Field("duration") @PromoCard.PromoCardDuration String duration, NoOpRetrofitCallback callback);
}
