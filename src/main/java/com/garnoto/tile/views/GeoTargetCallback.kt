/*
 * Turns geocoder callbacks for one map card into the card's description text. Every callback first
 * checks that the card's content container still carries the expected tag, so answers for a
 * location the card no longer shows are dropped. Start shows the see-map text, finish shows the
 * fetching text, and a resolved address shows its formatted form.
 */
package com.garnoto.tile.views

import android.content.Context
import android.location.Address
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.garnoto.tile.R
import com.garnoto.tile.geo.GeoTarget
import com.garnoto.tile.geo.GeoUtils

internal class GeoTargetCallback(val expectedTag: String?,
                                 private val card: TileMapCard) : GeoTarget {

    override fun onStarted() {
        if (expectedTag == card.binding.contentContainer.tag) {
            card.setupDescription(card.context.getString(R.string.see_map_for_location))
        }
    }

    override fun onAddressResolved(address: Address) {
        if (expectedTag == card.binding.contentContainer.tag) {
            card.geoUtils.run {
                val parts = ArrayList<String>()
                val primaryPart = GeoUtils.getStreetAddress(address)
                // Without a street part, the first raw address line is used as it is; otherwise
                // the street, the city and region (or an empty string), and possibly the country
                // are joined.
                val localizedDescription = if (primaryPart == null) {
                    address.getAddressLine(0)
                } else {
                    parts.add(primaryPart)
                    parts.add(GeoUtils.getCityAndRegion(address) ?: "")
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // The country is only added when it differs from the network's country
                    if (address.countryCode != null && address.countryName != null && (parts.size == 0
                                || !address.countryCode.equals(telephonyManager.networkCountryIso, ignoreCase = true))) {
                        parts.add(address.countryName)
                    }
                    GeoUtils.joinAddressParts(parts)
                }

                // An empty result, including a null first address line, falls back to the see-map
                // text.
                if (TextUtils.isEmpty(localizedDescription)) {
                    card.setupDescription(card.context.getString(R.string.see_map_for_location))
                } else {
                    card.setupDescription(localizedDescription)
                }
            }
        }
    }

    override fun onFinished() {
        if (expectedTag == card.binding.contentContainer.tag) {
            card.setupDescription(card.context.getString(R.string.fetching_location))
        }
    }
}
