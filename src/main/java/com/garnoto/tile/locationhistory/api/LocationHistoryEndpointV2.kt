/*
 * Declares the Retrofit interface for the version 2 location-history calls and the Gson-mapped
 * types their responses parse into. Both GET methods send the same three signing headers and the
 * same two query parameters. The batch call returns histories keyed by string in one map, while
 * the single call puts the tile id into the path.
 */
package com.garnoto.tile.locationhistory.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.network.TileApiResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * V2 of API to for location history
 */
interface LocationHistoryEndpointV2 {

    /**
     * The Kotlin default values help only Kotlin callers, and LocationHistoryApiV2 passes every
     * argument explicitly; a serverLastModifiedTs of 0 is still sent as server_timestamp=0.
     */
    @GET("tile_locations/")
    fun getBatchLocationHistory(
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") requestTimeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("server_timestamp") serverLastModifiedTs: Long = 0,
        @Query("exclude_from_this_client") excludeFromThisClient: Boolean = false
    ): Single<TileApiResponse<BatchLocationHistoryResult>>

    /**
     * Retrofit substitutes tile_id into the path, URL-encoding it by default.
     */
    @GET("tile_locations/tile/{tile_id}")
    fun getLocationHistory(
        @Path("tile_id") tileId: String,
        @Header("tile_client_uuid") headerClientId: String,
        @Header("tile_request_timestamp") requestTimeStamp: String,
        @Header("tile_request_signature") requestSignature: String,
        @Query("server_timestamp") serverLastModifiedTs: Long = 0,
        @Query("exclude_from_this_client") excludeFromThisClient: Boolean = false
    ): Single<TileApiResponse<LocationHistoryResult>>

    /**
     * Result from [LocationHistoryEndpointV2.getBatchLocationHistory]
     */
    @Keep
    data class BatchLocationHistoryResult(
        @SerializedName("complete_history") val completeHistory: Boolean,
        @SerializedName("histories") val histories: Map<String, List<TileLocationResult>>
    )

    /**
     * Result from [LocationHistoryEndpointV2.getLocationHistory]
     */
    @Keep
    data class LocationHistoryResult(
        @SerializedName("complete_history") val completeHistory: Boolean,
        @SerializedName("tile_locations") val tileLocations: List<TileLocationResult>
    )

    /**
     * tileId and timestamp have no SerializedName, so Gson matches them by their Kotlin names;
     * encryptedLocation keeps the enc_locations value as a raw string.
     */
    @Keep
    data class TileLocationResult(
        val tileId: String,
        val timestamp: Long,
        @SerializedName("server_timestamp") val serverTimestamp: Long,
        @SerializedName("h_accuracy") val horizontalAccuracy: Float,
        @SerializedName("enc_locations") val encryptedLocation: String
    )

    companion object {
        const val ENDPOINT_PATTERN = "%s/tile_locations/tile/%s"
    }
}
