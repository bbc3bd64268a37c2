/*
 * Works out the device's country and whether it counts as a US store region. At construction the
 * country code comes from a debug override, else the SIM country, else the network country. When
 * none of these is set, the instance registers itself as a location listener. It then takes the
 * code from the reverse-geocoded address of the next accepted location and unregisters. Membership
 * checks uppercase the code and look it up in the static country sets. While no code is known,
 * they fall back to the locale's three-letter country. isUsdPlayStoreRegion combines the billing
 * currency with the same US check.
 */
package com.garnoto.tile.geo

import android.content.Context
import android.location.Address
import android.location.Location
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.pelsaza.android.location.LocationListener
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.android.log.CrashlyticsLogger
import dagger.Lazy
import java.util.Locale
import java.util.MissingResourceException
import timber.log.Timber

class RegionIdentifierManager(
    private val context: Context,
    private val geo: GeocoderDelegate,
    private val locationListeners: LocationListeners,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    private val billingDelegateLazy: Lazy<BillingDelegate>,
    telephonyManager: TelephonyManager
) : LocationListener {

    /**
     * Worked out only from the store currency. UNKNOWN means no currency code was available.
     */
    enum class GooglePlayRegion {
        UNKNOWN,
        OUTSIDE_THE_USA,
        POSSIBLY_IN_THE_USA
    }

    companion object {
        /**
         * Each set holds both the two-letter and the three-letter form of a code. That way a
         * telephony or geocoder code and the locale's getISO3Country result can both match.
         * Lookups use uppercased input, so entries must stay uppercase.
         */
        val usaCountryCodes = toHashSet("US", "USA")
        val canadaCountryCodes = toHashSet("CA", "CAN")
        val japanCountryCodes = toHashSet("JP", "JPN")
        /**
         * A code may sit in more than one set; JP is here and in japanCountryCodes, and CY is also
         * in europeanCountryCodes.
         */
        val asiaCountryCodes = toHashSet(
            "AF", "AFG",
            "AZ", "AZE",
            "BH", "BHR",
            "BD", "BGD",
            "AM", "ARM",
            "BT", "BTN",
            "IO", "IOT",
            "BN", "BRN",
            "MM", "MMR",
            "KH", "KHM",
            "LK", "LKA",
            "CN", "CHN",
            "TW", "TWN",
            "CX", "CXR",
            "CC", "CCK",
            "CY", "CYP",
            "GE", "GEO",
            "PS", "PSE",
            "HK", "HKG",
            "IN", "IND",
            "ID", "IDN",
            "IR", "IRN",
            "IQ", "IRQ",
            "IL", "ISR",
            "JP", "JPN",
            "KZ", "KAZ",
            "JO", "JOR",
            "KP", "PRK",
            "KR", "KOR",
            "KW", "KWT",
            "KG", "KGZ",
            "LA", "LAO",
            "LB", "LBN",
            "MO", "MAC",
            "MY", "MYS",
            "MV", "MDV",
            "MN", "MNG",
            "OM", "OMN",
            "NP", "NPL",
            "PK", "PAK",
            "PH", "PHL",
            "TL", "TLS",
            "QA", "QAT",
            "RU", "RUS",
            "SA", "SAU",
            "SG", "SGP",
            "VN", "VNM",
            "SY", "SYR",
            "TJ", "TJK",
            "TH", "THA",
            "AE", "ARE",
            "TR", "TUR",
            "TM", "TKM",
            "UZ", "UZB",
            "YE", "YEM",
            "XE", "XD", "XS")
        val europeanCountryCodes = toHashSet(
            "AT", "AUT",
            "BE", "BEL",
            "BG", "BGR",
            "HR", "HRV",
            "CY", "CYP",
            "CZ", "CZE",
            "DK", "DNK",
            "EE", "EST",
            "FI", "FIN",
            "FR", "FRA",
            "DE", "DEU",
            "GR", "GRC",
            "HU", "HUN",
            "IE", "IRL",
            "IT", "ITA",
            "LV", "LVA",
            "LT", "LTU",
            "LU", "LUX",
            "MT", "MLT",
            "NL", "NLD",
            "PL", "POL",
            "PT", "PRT",
            "RO", "ROU",
            "SK", "SVK",
            "SI", "SVN",
            "ES", "ESP",
            "SE", "SWE",
            "GB", "GBR")
        val effCountryCodes = toHashSet("IS", "ISL",
            "NO", "NOR",
            "LI", "LIE",
            "CH", "CHE")

        private fun toHashSet(vararg elements: String): HashSet<String> {
            return HashSet<String>(elements.toList())
        }
    }

    /**
     * Null while nothing is known yet; the geocoder callback in onLocationAccepted may set it
     * later.
     */
    private var countryCode: String? = null

    init {
        // The debug value wins even when a SIM or network country exists. Because getString is
        // read twice, both reads must give the same value.
        if (debugOptionsFeatureManager.getString("simulate_country").isNotBlank()) {
            countryCode = debugOptionsFeatureManager.getString("simulate_country")
        } else if (telephonyManager.simCountryIso == null || telephonyManager.simCountryIso.isBlank()) {
            if (telephonyManager.networkCountryIso == null || telephonyManager.networkCountryIso.isBlank()) {
                // This is the only branch that starts location listening, so the geocoding path
                // runs only when both telephony values are null or blank.
                locationListeners.registerListener(this)
                countryCode = null
            } else {
                countryCode = telephonyManager.networkCountryIso
            }
        } else {
            countryCode = telephonyManager.simCountryIso
        }
    }

    fun isInUsa(): Boolean = isCountryInSet(usaCountryCodes)

    /**
     * The primary configuration locale, e.g. "en_US".
     */
    fun getLocale(): String = context.resources.configuration.locales[0].toString()

    /**
     * The country code from the network, the SIM or the last resolved address; null until one is known.
     */
    val inferredCountry: String?
        get() = countryCode

    fun isCountryInSet(countryCodes: HashSet<String>): Boolean {
        // Example: countryCode "us" becomes "US", which is in usaCountryCodes. With no code, the
        // locale code is checked instead, such as "USA" for en_US; the empty string returned on
        // failure is in none of these sets.
        return countryCode?.uppercase(Locale.ROOT)?.let { countryCodes.contains(it) }
            ?: countryCodes.contains(getLocaleCountryCode())
    }

    override fun onLocationAccepted(location: Location, providerSource: String) {
        // Stores whatever countryCode the resolved address carries, which may be null and so
        // brings back the locale fallback.
        geo.requestAddress(location.latitude, location.longitude,
            object : GeoTarget {
                override fun onAddressResolved(address: Address) {
                    countryCode = address.countryCode
                }
            })
        // Unregisters right after making the request and without waiting for the address, so only
        // one accepted location is ever geocoded.
        locationListeners.unregisterListener(this)
    }

    /**
     * The error and update-state callbacks are no-ops; a failed location does not change
     * countryCode.
     */
    override fun onError(e: Exception) {

    }

    override fun onUpdatesStarted() {

    }

    override fun onUpdatesStopped() {

    }

    fun getLocaleCountryCode() : String {
        // getISO3Country throws MissingResourceException when the locale has no three-letter
        // country. The error is logged and "" is returned, which matches no country set.
        return try {
            context.resources.configuration.locales[0].getISO3Country().uppercase(Locale.getDefault())
        } catch (ex: MissingResourceException) {
            val message = "getCountryCode() exception: ${ex.localizedMessage}"
            Timber.e(message)
            CrashlyticsLogger.log(message)
            ""
        }
    }

    fun isUsdPlayStoreRegion() : Boolean {
        // A non-empty debug value replaces the billing currency.
        var currencyCode = this.billingDelegateLazy.get().getCurrencyCode()
        val simulatedCurrencyCode = this.debugOptionsFeatureManager.getString("simulated_play_store_currency")
        if (!TextUtils.isEmpty(simulatedCurrencyCode)) {
            currencyCode = simulatedCurrencyCode
        }
        val region = when {
            currencyCode == null -> {
                GooglePlayRegion.UNKNOWN
            }
            "USD" != currencyCode -> {
                GooglePlayRegion.OUTSIDE_THE_USA
            }
            else -> {
                GooglePlayRegion.POSSIBLY_IN_THE_USA
            }
        }
        // Only a known non-USD currency returns false right away. For "USD" or a null currency the
        // answer comes from isCountryInSet(usaCountryCodes). For example, "EUR" gives false, while
        // a null currency on a US SIM gives true.
        return if (region == GooglePlayRegion.OUTSIDE_THE_USA) {
            false
        } else this.isCountryInSet(usaCountryCodes)
    }
}
