/*
 * Keeps the API environment settings in SharedPreferences and reads them back. setEnvironment
 * writes each value of an ApiEnvironment under its own key, and each getter reads one key. A
 * getter falls back to a fixed default when its key has never been written or has been removed.
 * All values are strings, so the port defaults keep their leading colon.
 */
package com.garnoto.tile.network;

import android.content.SharedPreferences;

import com.garnoto.tile.managers.BaseTilePersistManager;
import com.pelsaza.android.network.ApiEndpointRepository;
import com.pelsaza.android.network.ApiEnvironment;

public class ApiEndpointRepositoryImpl extends BaseTilePersistManager implements ApiEndpointRepository {

    /**
     * Preference keys. setEnvironment and the matching getter must use the same constant, or that
     * getter keeps returning its default after a write.
     */
    private final static String API_NAME_KEY = "apiName";
    private final static String API_BASE_KEY = "apiBase";
    private final static String LOCATION_UPDATES_API_BASE_KEY = "locationUpdatesBase";
    private final static String EVENTS_API_BASE_KEY = "eventsBase";
    private final static String LOCATION_UPDATES_PORT_KEY = "locationUpdatesPort";
    private final static String DTT_UPDATES_PORT_KEY = "dttUpdatesPort";
    private final static String APP_ID_KEY = "appId";
    private final static String API_KEY_KEY = "apiKey";
    private final static String BRAZE_API_KEY_KEY = "brazeApiKey";
    private final static String BRAZE_CUSTOM_ENDPOINT_KEY = "brazeCustomEndpoint";
    private final static String ADDRESS_DOCTOR_ACCOUNT_ID_KEY = "addressDoctorAccountId";
    private final static String ADDRESS_DOCTOR_ACCOUNT_PW_KEY = "addressDoctorAccountPw";

    private final SharedPreferences preferences;

    /**
     * The same SharedPreferences is handed to the superclass and kept in preferences, which every
     * method here reads or writes.
     */
    public ApiEndpointRepositoryImpl(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
        this.preferences = sharedPreferences;
    }

    @Override
    public void setEnvironment(ApiEnvironment apiEnvironment) {
        // Each value gets its own edit and commit(), so each key is stored synchronously before
        // the next write starts, not in one batch. If the ApiEnvironment returns null for a value,
        // putString removes that key, and its getter then returns the default again.
        preferences.edit().putString(API_NAME_KEY, apiEnvironment.getApiName()).commit();
        preferences.edit().putString(API_BASE_KEY, apiEnvironment.getApiBase()).commit();
        preferences.edit().putString(LOCATION_UPDATES_API_BASE_KEY, apiEnvironment.getLocationUpdatesBase()).commit();
        preferences.edit().putString(EVENTS_API_BASE_KEY, apiEnvironment.getEventsBase()).commit();
        preferences.edit().putString(DTT_UPDATES_PORT_KEY, apiEnvironment.getDttUpdatesPort()).commit();
        preferences.edit().putString(LOCATION_UPDATES_PORT_KEY, apiEnvironment.getLocationUpdatesPort()).commit();
        preferences.edit().putString(API_KEY_KEY, apiEnvironment.getApiKey()).commit();
        preferences.edit().putString(APP_ID_KEY, apiEnvironment.getAppId()).commit();
        preferences.edit().putString(BRAZE_API_KEY_KEY, apiEnvironment.getBrazeApiKey()).commit();
        preferences.edit().putString(BRAZE_CUSTOM_ENDPOINT_KEY, apiEnvironment.getBrazeCustomEndpoint()).commit();
        preferences.edit().putString(ADDRESS_DOCTOR_ACCOUNT_ID_KEY, apiEnvironment.getAddressDoctorAccountId()).commit();
        preferences.edit().putString(ADDRESS_DOCTOR_ACCOUNT_PW_KEY, apiEnvironment.getAddressDoctorAccountPw()).commit();
    }

    @Override
    public String getApiName() {
        // getString returns the stored value, or the second argument when the key is absent, for
        // example before the first setEnvironment call.
        return preferences.getString(API_NAME_KEY, "Development");
    }

    @Override
    public String getApiBase() {
        return preferences.getString(API_BASE_KEY, "https://development.service.example");
    }

    @Override
    public String getLocationUpdatesBase() {
        return preferences.getString(LOCATION_UPDATES_API_BASE_KEY, "https://locations-development.service.example");
    }

    @Override
    public String getEventsBase() {
        return preferences.getString(EVENTS_API_BASE_KEY, "https://events-development.service.example");
    }

    @Override
    public String getDttUpdatesPort() {
        // Ports are kept as strings. The defaults here and in getLocationUpdatesPort start with a
        // colon, and a stored value comes back exactly as setEnvironment wrote it.
        return preferences.getString(DTT_UPDATES_PORT_KEY, ":8443");
    }

    @Override
    public String getLocationUpdatesPort() {
        return preferences.getString(LOCATION_UPDATES_PORT_KEY, ":443");
    }

    @Override
    public String getApiKey() {
        // The key and ID getters below follow the same rule: the stored string if present,
        // otherwise the fixed default given here.
        return preferences.getString(API_KEY_KEY, "YOUR_API_KEY");
    }

    @Override
    public String getAppId() {
        return preferences.getString(APP_ID_KEY, "YOUR_APP_ID");
    }

    @Override
    public String getBrazeApiKey() {
        return preferences.getString(BRAZE_API_KEY_KEY, "YOUR_BRAZE_API_KEY");
    }

    @Override
    public String getBrazeCustomEndpoint() {
        return preferences.getString(BRAZE_CUSTOM_ENDPOINT_KEY, "YOUR_BRAZE_CUSTOM_ENDPOINT");
    }

    @Override
    public String getAddressDoctorAccountId() {
        return preferences.getString(ADDRESS_DOCTOR_ACCOUNT_ID_KEY, "YOUR_ADDRESS_DOCTOR_ACCOUNT_ID");
    }

    @Override
    public String getAddressDoctorAccountPw() {
        return preferences.getString(ADDRESS_DOCTOR_ACCOUNT_PW_KEY, "YOUR_ADDRESS_DOCTOR_ACCOUNT_PW");
    }
}
