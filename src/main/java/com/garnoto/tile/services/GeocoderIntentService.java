/*
 * Turns a Location passed in the intent into one formatted address string. The result goes back
 * through a ResultReceiver that the same intent carries. Code 0 carries the address. Code 1
 * carries an empty string when lookup fails or finds nothing.
 */
package com.garnoto.tile.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.logs.MasterLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderIntentService extends IntentService {

    public static final String TAG = GeocoderIntentService.class.getName();

    Geocoder geocoder;
    ResultReceiver resultReceiver;

    public GeocoderIntentService() {
        super(TAG);
        // Redelivery makes the system resend the last intent if the process dies before
        // onHandleIntent returns.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The Geocoder is made on first use and reused for later intents while the service
        // instance lives.
        if (geocoder == null) {
            geocoder = new Geocoder(this, Locale.getDefault());
        }

        // The receiver field is overwritten for each intent, and sendResult reads it, so it must
        // be set before any send.
        resultReceiver = intent.getParcelableExtra("GEOCODER_RECEIVER");
        Location location = intent.getParcelableExtra("GEOCODER_LOCATION_DATA_EXTRA");

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    // Only a single address is needed.
                    1);
        } catch (IOException iOException) {
            // Catch network or other I/O problems.
            String msg = "Network or I/O problems: " + iOException.getMessage();
            MasterLog.error(TAG, msg);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            String msg = "Invalid Lat/Long: " + "Latitude = " + location.getLatitude() +
                    "| Longitude = " + location.getLongitude()
                    + "\n" + illegalArgumentException.getMessage();
            MasterLog.error(TAG, msg);
        }

        // Both caught exceptions leave addresses null, so they end here with code 1, just like an
        // empty match list.
        if (addresses == null || addresses.size() == 0) {
            sendResult(1, "");
        } else {
            Address address = addresses.get(0);
            // Only the first address is formatted, since at most one was requested.
            String result = GeoUtils.formatAddress(getApplication(), address);
            sendResult(0, result);
        }

    }

    private void sendResult(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("GEOCODER_RESULT_DATA_KEY", message);
        MasterLog.debug(TAG, "Sending result");
        resultReceiver.send(resultCode, bundle);
    }
}
