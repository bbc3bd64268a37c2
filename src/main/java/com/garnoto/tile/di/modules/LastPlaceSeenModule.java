/*
 * Maps a PersistenceDelegate to the SharedPreferences it keeps for tile tips.
 */
package com.garnoto.tile.di.modules;

import android.content.SharedPreferences;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class LastPlaceSeenModule {

    SharedPreferences getSharedPreferences(PersistenceDelegate persistenceDelegate) {
        return persistenceDelegate.getTileTipsPreferences();
    }
}
