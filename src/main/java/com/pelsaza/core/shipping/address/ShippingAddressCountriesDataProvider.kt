/*
 * Reads the country, state and province data from a bundled asset and answers lookups against it.
 * The file is parsed once, lazily, on first access to countries or getAdministrativeAreas. Any
 * parse failure is logged and replaced by an empty country list, so lookups then return the empty
 * area list instead of throwing.
 */
package com.pelsaza.core.shipping.address

import android.content.res.AssetManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.core.shipping.address.AdministrativeAreaType.COUNTY
import com.pelsaza.core.shipping.address.AdministrativeAreaType.NONE
import com.pelsaza.core.shipping.address.AdministrativeAreaType.PROVINCE
import com.pelsaza.core.shipping.address.AdministrativeAreaType.REGION
import com.pelsaza.core.shipping.address.AdministrativeAreaType.STATE
import com.pelsaza.utils.android.TileSchedulers
import okio.buffer
import okio.source

internal class ShippingAddressCountriesDataProvider(
        private val assetManager: AssetManager,
        private val schedulers: TileSchedulers
) {
    /**
     * The adapter comes from a Moshi instance with the reflection-based Kotlin factory added.
     */
    private val moshiAdapter: JsonAdapter<ShippingAddressCountriesData> by lazy {
            Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(ShippingAddressCountriesData::class.java)
    }

    /**
     * The source is closed in finally whether parsing succeeds, fails or returns null.
     */
    private val countriesData: ShippingAddressCountriesData by lazy {
        val input = assetManager.open("battery-shipping-country-states.json")
        val source = input.source().buffer()
        try {
            moshiAdapter.fromJson(source) ?: ShippingAddressCountriesData(ShippingOptions())
        } catch (ex: Exception) {
            CrashlyticsLogger.logException(ex)
            ShippingAddressCountriesData(ShippingOptions())
        } finally {
            source.close()
        }
    }

    val countries: List<CountryData> by lazy {
        countriesData.shippingOptions.countries
    }

    fun getAdministrativeAreas(countryCode: String): AdministrativeAreaList {
        // The first country whose code equals countryCode exactly is used; the comparison is
        // case-sensitive.
        val data = countriesData.shippingOptions.countries.firstOrNull { it.code == countryCode }
        if (data != null) {
            // The first non-null list wins in the order states, provinces, regions, counties. For
            // example, a country with both provinces and regions yields PROVINCE.
            data.states?.let { return AdministrativeAreaList(STATE, it) }
            data.provinces?.let { return AdministrativeAreaList(PROVINCE, it) }
            data.regions?.let { return AdministrativeAreaList(REGION, it) }
            data.counties?.let { return AdministrativeAreaList(COUNTY, it) }
            // A found country with none of the four lists gets a new NONE list, which is equal in
            // content to EMPTY_AREA_LIST.
            return AdministrativeAreaList(NONE, emptyList())
        }
        // Return empty list if the country was not found
        return EMPTY_AREA_LIST
    }

}
