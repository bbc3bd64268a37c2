/*
 * Turns an android Address into short display strings: a street name, a street address, a city,
 * and a city with its region. Each getter returns null for a null address or when none of the
 * fields it reads is set. Both street getters first ask isFeatureNameOnly whether featureName
 * should stand in for the missing street fields. joinAddressParts is a separate helper that joins
 * a list of strings with commas.
 */
package com.garnoto.tile.geo

import android.content.Context
import android.location.Address
import android.text.TextUtils
import java.util.ArrayList

class GeoUtils(val context: Context) {

    companion object {

        @JvmStatic
        fun joinAddressParts(addressParts: ArrayList<String>): String? {
            // drop empty parts
            val iterator = addressParts.iterator()
            while (iterator.hasNext()) {
                val part = iterator.next()
                if (TextUtils.isEmpty(part)) {
                    iterator.remove()
                }
            }
            return if (addressParts.isEmpty()) null else TextUtils.join(", ", addressParts)
        }

        @JvmStatic
        fun getStreetName(address: Address?): String? {
            if (null == address) return null
            return when {
                // The featureName case is checked before the street fields; isFeatureNameOnly
                // already requires both street fields to be null.
                isFeatureNameOnly(address) -> address.featureName
                address.thoroughfare != null -> address.thoroughfare
                address.subThoroughfare != null -> address.subThoroughfare
                else -> null
            }
        }

        @JvmStatic
        fun getStreetAddress(address: Address?): String? {
            if (null == address) return null
            return if (isFeatureNameOnly(address)) {
                address.featureName
            } else {
                var streetAddress: String? = null
                if (address.thoroughfare != null) {
                    streetAddress = address.thoroughfare
                }
                if (address.subThoroughfare != null) {
                    // The number goes before the street name, so subThoroughfare "12" and
                    // thoroughfare "Main St" give "12 Main St". Either field alone is returned as
                    // it is.
                    streetAddress = if (streetAddress == null) address.subThoroughfare
                    else "${address.subThoroughfare} $streetAddress"
                }
                streetAddress
            }
        }

        @JvmStatic
        fun getCityAndRegion(address: Address?): String? {
            if (null == address) return null
            val addressParts = ArrayList<String>()
            // Each when adds at most one part: locality wins over subLocality and adminArea wins
            // over subAdminArea. So locality "Boston" with adminArea "MA" gives "Boston, MA".
            when {
                address.locality != null -> addressParts.add(address.locality)
                address.subLocality != null -> addressParts.add(address.subLocality)
            }
            when {
                address.adminArea != null -> addressParts.add(address.adminArea)
                address.subAdminArea != null -> addressParts.add(address.subAdminArea)
            }
            return if (addressParts.isNotEmpty()) TextUtils.join(", ", addressParts) else null
        }

        @JvmStatic
        fun getCityName(address: Address?): String? {
            if (null == address) return null

            val addressParts = ArrayList<String>()
            when {
                address.locality != null -> addressParts.add(address.locality)
                address.subLocality != null -> addressParts.add(address.subLocality)
            }
            // At most one part is ever added here, so the join returns that part unchanged.
            return if (addressParts.isNotEmpty()) TextUtils.join(", ", addressParts) else null
        }

        @JvmStatic
        fun isFeatureNameOnly(address: Address): Boolean {
            // True only when there are no street fields, featureName and locality are both set,
            // and featureName differs from locality and from any postalCode. This rejects a
            // featureName that only repeats the city or the postcode.
            return address.thoroughfare == null
                    && address.subThoroughfare == null
                    && address.featureName != null
                    && address.locality != null
                    && address.locality != address.featureName
                    && (address.postalCode == null || (address.postalCode != null && address.postalCode != address.featureName))
        }
    }


}
