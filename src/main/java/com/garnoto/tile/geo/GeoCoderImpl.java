/*
 * Adapts the Android platform Geocoder to the GeocoderDelegate interface, so that reverse
 * geocoding a latitude and longitude into addresses goes through one injectable type.
 */
package com.garnoto.tile.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.garnoto.tile.responsibilities.GeocoderDelegate;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoCoderImpl implements GeocoderDelegate {

    private Geocoder geocoder;

    public GeoCoderImpl(Context context, Locale locale) {
        this.geocoder = new Geocoder(context, locale);
    }

    @Override
    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // Forwards the arguments unchanged, and any IOException from the platform geocoder reaches
        // the caller.
        return geocoder.getFromLocation(latitude, longitude, maxResults);
    }
}
