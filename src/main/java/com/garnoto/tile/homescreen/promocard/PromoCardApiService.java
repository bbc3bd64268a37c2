/*
 * Retrofit interface for the two promo-card endpoints under a user's path. Each call sends the
 * client uuid, a request timestamp string and a request signature as headers, and puts the user
 * uuid in the path.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.promocard.models.PromoCardResponse;
import com.garnoto.tile.network.TileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromoCardApiService {

    /**
     * Form-encoded POST; the duration field is limited by the PromoCardDuration annotation, and
     * PromoCardApi asks for "permanent" through ApiHelper.
     */
    @FormUrlEncoded
    @POST("users/{userUuid}/promo_card/{promoId}/dismiss")
    Call<TileResponse> dismissPromoCard(@Header("tile_client_uuid") String clientUuid,
                                        @Header("tile_request_timestamp") String reqTimeInSecsStr,
                                        @Header("tile_request_signature") String reqSignature, @Path("userUuid") String userId,
                                        @Path("promoId") String promoId, @Field("duration") @PromoCard.PromoCardDuration String duration);

    /**
     * GET that returns the PromoCardResponse whose result PromoCardApi$1 unpacks.
     */
    @GET("users/{userUuid}/promo_card")
    Call<PromoCardResponse> getPromoCard(@Header("tile_client_uuid") String clientUuid,
                                         @Header("tile_request_timestamp") String reqTimeInSecsStr,
                                         @Header("tile_request_signature") String reqSignature, @Path("userUuid") String userId);

}
