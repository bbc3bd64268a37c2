/*
 * Models one tile sighting as a Gson-mapped record: an id and discovery timestamp plus four
 * nullable payload kinds, of which each public constructor fills exactly one and sets the other
 * three to null.
 */
package com.garnoto.tile.locationupdate.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class
/**
 * The primary constructor is private, so outside code can only build instances with a single
 * payload, though Gson reading JSON can still fill any mix of them.
 */
TileData private constructor(
    @SerializedName("record_id")
    val id: String,
    @SerializedName("discovery_timestamp")
    val discoveryTimestamp: Long,
    @SerializedName("client_data")
    val clientData: ClientData?,
    @SerializedName("connected_auth_data")
    val connectedAuthData: ConnectedAuthData?,
    @SerializedName("advertised_service_data")
    val advertisedServiceData: AdvertisedServiceData?,
    @SerializedName("decoded_tile_data")
    val decodedTileData: DecodedTileData?
) {

    // In each of these constructors the tag argument is stored as id, which serializes as
    // record_id.
    constructor(
        tag: String,
        discoveryTimestamp: Long,
        advertisedServiceData: AdvertisedServiceData
    ) : this(tag, discoveryTimestamp, null, null, advertisedServiceData, null)

    constructor(
        tag: String,
        discoveryTimestamp: Long,
        clientData: ClientData
    ) : this(tag, discoveryTimestamp, clientData, null, null, null)

    constructor(
        tag: String,
        discoveryTimestamp: Long,
        connectedAuthData: ConnectedAuthData
    ) : this(tag, discoveryTimestamp, null, connectedAuthData, null, null)

    constructor(
        tag: String,
        discoveryTimestamp: Long,
        decodedTileData: DecodedTileData
    ) : this(tag, discoveryTimestamp, null, null, null, decodedTileData)
}
