/*
 * Declares the Retrofit calls that store and read a user's battery shipment address at one shared
 * path. PUT sends an Address as the JSON body and GET sends no body. Both return the standard
 * response envelope with the Address in its result.
 */
package com.pelsaza.lib.swagger.shipping.v1.apis

import com.pelsaza.lib.swagger.shipping.v1.models.Address
import com.pelsaza.lib.swagger.shipping.v1.models.ApiCallResponseWithAddress
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * Every call needs the client UUID, request timestamp and request signature headers from the
 * caller. Retrofit's RxJava adapter sends the request only when the returned Single is subscribed.
 */
interface BatteryShipmentAddressApi {
    
    /**
     * add battery shipment address
     * 
     * @return [Single]<[ApiCallResponseWithAddress]>
     */
    @PUT("users/battery_shipment/shipping_address")
    fun add(@Body address: Address, @Header("tile_client_uuid") tileClientUuid: String, @Header("tile_request_timestamp") tileRequestTimestamp: String, @Header("tile_request_signature") tileRequestSignature: String): Single<ApiCallResponseWithAddress>

    /**
     * retrieve the battery shipment address for the user
     * 
     * @return [Single]<[ApiCallResponseWithAddress]>
     */
    @GET("users/battery_shipment/shipping_address")
    fun find(@Header("tile_client_uuid") tileClientUuid: String, @Header("tile_request_timestamp") tileRequestTimestamp: String, @Header("tile_request_signature") tileRequestSignature: String): Single<ApiCallResponseWithAddress>

}
