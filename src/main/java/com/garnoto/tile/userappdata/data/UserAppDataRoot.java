/*
 * Root of the app-data tree. It owns the whole data map in memory, loaded at construction from a
 * JSON string in private SharedPreferences, and every child datum reads and writes through it.
 * Writes from children arrive through saveValue, which merges the top-level keys into the map and
 * rewrites the stored JSON. Server data enters through setValue and applyUpdates: known keys go to
 * their datum classes and the rest are stored as they are. sync hands the upload to the delegate.
 */
package com.garnoto.tile.userappdata.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class UserAppDataRoot extends UserAppDatum<Map<String, Object>> {

    public final UserAppDataDelegate delegate;

    public final Gson gson;
    public final SharedPreferences prefs;
    /**
     * Live map returned by getValue. Children modify it directly before saveValue persists it.
     */
    public final Map<String, Object> data;
    public int revision;
    public final UserAppDataFactory factory;

    public UserAppDataRoot(Context context, UserAppDataDelegate delegate, UserAppDataFactory factory) {
        // A null parent marks the top of the tree. saveValue and sync are overridden here, so they
        // never walk past it.
        super("USER_APP_DATA_ROOT", null);
        this.delegate = delegate;
        this.prefs = context.getSharedPreferences("PREFS_USER_APP_DATA", Context.MODE_PRIVATE);

        this.factory = factory;
        // Defaults to -1 when no revision has been stored.
        this.revision = prefs.getInt("PREF_LOCAL_USER_APP_DATA_REVISION", -1);

        this.gson = new GsonBuilder().enableComplexMapKeySerialization().create();

        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        // Reads the stored JSON, or {} when there is none, so a first run starts with an empty
        // map. Gson's default parsing into Object yields Double for numbers and Map for nested
        // objects.
        data = gson.<Map<String, Object>>fromJson(prefs.getString("PREF_LOCAL_USER_APP_DATA", "{}"), type);
    }

    @Override
    public final Map<String, Object> defaultValue() {
        return new HashMap<>();
    }

    @Override
    public final Map<String, Object> getValue() {
        return data;
    }

    @Override
    public final void setValue(Map<String, Object> value) {
        applyUpdates(value);
    }

    @Override
    public final void saveValue(Map<String, Object> value) {

        // Every top-level key of value replaces the one in data, and the whole map is written back
        // as JSON.
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            String key = entry.getKey();
            Object datum = entry.getValue();
            data.put(key, datum);
            prefs.edit().putString("PREF_LOCAL_USER_APP_DATA", gson.toJson(toJsonObject(data))).apply();
        }
    }

    @Override
    public final void sync() {
        delegate.pushUserAppData();
    }

    /**
     * Recurses into nested maps and keeps Boolean, String and Number values. Any other value, such
     * as a list or null, is left out of the JSON.
     */
    public static JsonObject toJsonObject(Map<String, Object> map) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Map) {
                JsonObject subObject = toJsonObject((Map<String, Object>) entry.getValue());
                jsonObject.add(entry.getKey(), subObject);
            } else if (entry.getValue() instanceof Boolean) {
                jsonObject.addProperty(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof String) {
                jsonObject.addProperty(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Number) {
                jsonObject.addProperty(entry.getKey(), (Number) entry.getValue());
            }
        }
        return jsonObject;
    }

    public final void applyUpdates(Map<String, Object> updates) {

        // A fresh datum object is built per key. A ClassCastException from one key is logged, and
        // the remaining keys are still applied.
        for (Map.Entry<String, Object> entry : updates.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            UserAppDatum userAppDatum = null;
            UserAppDataFactory factory = this.factory;

            switch (key) {
                case ("android_app_rater"):
                    userAppDatum = new AppRaterV2AppData(this.delegate);
                    break;
                case ("left_y_without_x"):
                    // The AuthenticationDelegate is resolved from the factory only when this key
                    // is present.
                    userAppDatum = new LeftYWithoutXAppData(this.delegate, factory.authDelegateLazy.get());
                    break;
                case ("left_home_without_x"):
                    userAppDatum = new LeftHomeWithoutXAppData(this.delegate);
                    break;
            }

            if (userAppDatum != null) {
                    try {
                        userAppDatum.setValue(value);
                    } catch (ClassCastException e) {
                        Timber.e("ClassCastException: " + e.getLocalizedMessage(), new Object[0]);
                    }
            } else {
                // keys without a dedicated datum are stored as they are
                data.put(key, value);
                prefs.edit().putString("PREF_LOCAL_USER_APP_DATA", gson.toJson(toJsonObject(data))).apply();
            }
        }
    }
}
