/*
 * Decides whether the device is in the US from a country code kept in a field. The constructor
 * seeds it from the mobile network's country and registers for location updates; the first update
 * is reverse geocoded and, when an address comes back, its country code replaces the stored one,
 * after which the listener is removed. isInUs uppercases the stored code, or falls back to the
 * default locale's three-letter country when nothing is stored.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.listeners.TileLocationListener;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Arrays;

public class RegionIdentifierManager implements TileLocationListener {

    public static final String TAG = RegionIdentifierManager.class.getName();
    /**
     * Holds both two- and three-letter forms, because the network code and a geocoded address give
     * two letters while the locale fallback gives three.
     */
    private static final String[] usCountryCodes = { "US", "USA" };

    private final String[] euCountryCodes = { "AT", "AUT", "BE", "BEL", "BG", "BGR", "HR", "HRV",
            "CY", "CYP", "CZ", "CZE", "DK", "DNK", "EE", "EST", "FI", "FIN", "FR", "FRA", "DE",
            "DEU", "GR", "GRC", "HU", "HUN", "IE", "IRL", "IT", "ITA", "LV", "LVA", "LT", "LTU",
            "LU", "LUX", "MT", "MLT", "NL", "NLD", "PL", "POL", "PT", "PRT", "RO", "ROU", "SK",
            "SVK", "SI", "SVN", "ES", "ESP", "SE", "SWE", "GB", "GBR"
    };

    private Context context;
    private String countryCode;
    private GeocoderDelegate geocoderDelegate;
    private TileLocationClient tileLocationClient;

    RegionIdentifierManager(Context context, GeocoderDelegate geocoderDelegate, TileLocationClient tileLocationClient) {
        this.context = context;
        this.geocoderDelegate = geocoderDelegate;
        this.tileLocationClient = tileLocationClient;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string is stored when the network country is unavailable; isInUs then falls
        // back to the locale.
        countryCode = tm.getNetworkCountryIso();

        tileLocationClient.registerLocationListener(this);
    }

    public boolean isInUs() {
        // Example: network code "us" becomes "US" and matches; with an empty code and a French
        // locale the fallback yields "FRA", which does not match.
        String code = TextUtils.isEmpty(countryCode)? getCountryCode() : countryCode.toUpperCase();
        return Arrays.asList(usCountryCodes).contains(code);
    }

    @SuppressWarnings("deprecation")
    private String getCountryCode() {
        return GeneralUtils.isAtLeastNougat() ? context.getResources().getConfiguration().getLocales().get(0).getISO3Country().toUpperCase() :
            context.getResources().getConfiguration().locale.getISO3Country().toUpperCase();
    }

    private void lookupCountryFromLocation(Location location) {
        if (location != null) {
            GeoTarget geoTarget = new GeoTarget() {
                @Override
                public void onGeocodeStarted() {
                }

                @Override
                public void onGeocodeFailed() {
                }

                @Override
                public void onAddressFound(Address address) {
                    if (address != null) {
                        countryCode = address.getCountryCode();
                    }
                }
            };

            geocoderDelegate.reverseGeocode(location.getLatitude(), location.getLongitude(), geoTarget);
        }
    }

    @Override
    public void onLocationChanged(Location updatedLocation) {
       // Only the first update is used: the listener unregisters itself right after starting the
       // lookup.
       lookupCountryFromLocation(updatedLocation);
       tileLocationClient.unregisterLocationListener(this);
    }
}
