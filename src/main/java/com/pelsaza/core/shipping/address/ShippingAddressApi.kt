/*
 * Fetches and saves the user's battery-shipment shipping address as Rx streams. Both calls build
 * header fields from the same path template through getHeaderFields, then pass the client UUID,
 * timestamp and signature to the lazily built endpoint. Each request subscribes on the io2
 * scheduler and passes errors through onErrorWrapError. ShippingAddressVerifier reads schedulers,
 * apiEndpointRepository and usersProcessApi from this class, which is why they are public
 * properties.
 */
package com.pelsaza.core.shipping.address

import com.pelsaza.android.network.ApiEndpointRepository
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.network.onErrorWrapError
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.lib.swagger.address.doctor.apis.UsersProcessApi
import com.pelsaza.lib.swagger.shipping.v1.apis.BatteryShipmentAddressApi
import com.pelsaza.lib.swagger.shipping.v1.models.Address
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Single

class ShippingAddressApi(
        authenticationDelegate: AuthenticationDelegate,
        networkDelegate: NetworkDelegate,
        tileClock: TileClock,
        val schedulers: TileSchedulers,
        val apiEndpointRepository: ApiEndpointRepository,
        val usersProcessApi: UsersProcessApi
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    /**
     * The service is built on first use, so constructing this class makes no network-delegate
     * call.
     */
    private val endpoint: BatteryShipmentAddressApi by lazy {
        networkDelegate.getS3Service(BatteryShipmentAddressApi::class.java)
    }

    fun loadAddress(): Single<Address> {
        // The template keeps its %s placeholder, and getHeaderFields receives it unformatted.
        val headerFields = getHeaderFields("%s/users/battery_shipment/shipping_address")
        return endpoint.find(
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature
        )
                .subscribeOn(schedulers.io2())
                .onErrorWrapError()
                .map { requireNotNull(it.result) }
    }

    fun add(address: Address): Completable {
        val headerFields = getHeaderFields("%s/users/battery_shipment/shipping_address")
        return endpoint.add(
                address,
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature
        )
                .subscribeOn(schedulers.io2())
                .onErrorWrapError()
                .ignoreElement()
    }

}
