/*
 * Holds one SharedPreferences instance for subclasses, which read and write every value through
 * getSharedPreferences(), so they all share that store.
 */
package com.pelsaza.android.data.sharedprefs;

import android.content.SharedPreferences;

public abstract class BaseTilePersistManager {

    private final SharedPreferences sharedPreferences;

    public BaseTilePersistManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
