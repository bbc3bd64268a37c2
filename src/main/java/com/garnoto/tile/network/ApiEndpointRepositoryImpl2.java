package com.garnoto.tile.network;

import android.content.SharedPreferences;

import com.garnoto.tile.managers.BaseTilePersistManager;

/**
 * Endpoint settings kept in SharedPreferences; each getter falls back to a development default
 * when no environment has been saved.
 */
public class ApiEndpointRepositoryImpl2 extends BaseTilePersistManager implements ApiEndpointRepository {

    private final static String API_NAME_KEY = "apiName";
    private final static String API_BASE_KEY = "apiBase";
    private final static String LOCATION_UPDATES_API_BASE_KEY = "locationUpdatesBase";
    private final static String EVENTS_API_BASE_KEY = "eventsBase";
    private final static String LOCATION_UPDATES_PORT_KEY = "locationUpdatesPort";
    private final static String DTT_UPDATES_PORT_KEY = "dttUpdatesPort";
    private final static String APP_ID_KEY = "appId";
    private final static String API_KEY_KEY = "apiKey";

    public ApiEndpointRepositoryImpl2(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Each field is committed in its own synchronous edit, so the save is not atomic: stopping
     * partway leaves some keys from the previous environment.
     */
    @Override
    public void saveEnvironment(ApiEnvironment apiEnvironment) {
        preferences.edit().putString(API_NAME_KEY, apiEnvironment.apiName).commit();
        preferences.edit().putString(API_BASE_KEY, apiEnvironment.apiBase).commit();
        preferences.edit().putString(LOCATION_UPDATES_API_BASE_KEY, apiEnvironment.locationUpdatesBase).commit();
        preferences.edit().putString(EVENTS_API_BASE_KEY, apiEnvironment.eventsBase).commit();
        preferences.edit().putString(DTT_UPDATES_PORT_KEY, apiEnvironment.dttUpdatesPort).commit();
        preferences.edit().putString(LOCATION_UPDATES_PORT_KEY, apiEnvironment.locationUpdatesPort).commit();
        preferences.edit().putString(API_KEY_KEY, apiEnvironment.apiKey).commit();
        preferences.edit().putString(APP_ID_KEY, apiEnvironment.appId).commit();
    }

    @Override
    public String getApiName() {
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
        // Ports are stored with their leading colon, so a base plus ":8443" forms a host and port
        // directly.
        return preferences.getString(DTT_UPDATES_PORT_KEY, ":8443");
    }

    @Override
    public String getLocationUpdatesPort() {
        return preferences.getString(LOCATION_UPDATES_PORT_KEY, ":443");
    }

    @Override
    public String getApiKey() {
        // With no saved environment, these return the literal placeholder strings.
        return preferences.getString(API_KEY_KEY, "YOUR_API_KEY");
    }

    @Override
    public String getAppId() {
        return preferences.getString(APP_ID_KEY, "YOUR_APP_ID");
    }
}
