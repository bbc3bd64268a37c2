/*
 * Stores three strings per Tile (a lost-mode message, a title and a phone number) in one private
 * SharedPreferences file. Each value lives under a key made of a fixed prefix and the Tile UUID,
 * and each save and get pair uses the same prefix.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.responsibilities.LostModeMessageDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

/**
 * Keeps the lost-mode message and title of each Tile in a preferences file of its own, keyed by
 * Tile UUID. A Tile without a stored value reads as null.
 */
public class LostModeMessageManager implements LostModeMessageDelegate {

    private static final String PREFS_NAME = "com.garnoto.tile.lost_mode_messages";
    /**
     * Distinct prefixes keep one Tile's three values apart in the shared file; for example, the
     * title of Tile abc is stored under lost_mode_title_abc, and a null UUID yields a key ending
     * in null.
     */
    private static final String KEY_MESSAGE_PREFIX = "lost_mode_message_";
    private static final String KEY_TITLE_PREFIX = "lost_mode_title_";
    private static final String KEY_PHONE_NUMBER_PREFIX = "lost_mode_phone_number_";

    public final Context context;
    public final PersistenceDelegate persistenceDelegate;
    private final SharedPreferences preferences;

    public LostModeMessageManager(Context context, PersistenceDelegate persistenceDelegate) {
        this.context = context;
        this.persistenceDelegate = persistenceDelegate;
        // Opened once here and reused by every read and write below.
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void saveLostModeMessage(String tileUuid, String lostModeMessage) {
        // apply() updates the in-memory values at once and writes to disk in the background; a
        // null value removes the key, so a later get returns null.
        preferences.edit().putString(KEY_MESSAGE_PREFIX + tileUuid, lostModeMessage).apply();
    }

    @Override
    public String getLostModeMessage(String tileUuid) {
        return preferences.getString(KEY_MESSAGE_PREFIX + tileUuid, null);
    }

    @Override
    public void setLostModeTitle(String tileUuid, String lostModeTitle) {
        preferences.edit().putString(KEY_TITLE_PREFIX + tileUuid, lostModeTitle).apply();
    }

    @Override
    public String getLostModeTitle(String tileUuid) {
        return preferences.getString(KEY_TITLE_PREFIX + tileUuid, null);
    }

    @Override
    public void savePhoneNumber(String tileUuid, String phoneNumber) {
        preferences.edit().putString(KEY_PHONE_NUMBER_PREFIX + tileUuid, phoneNumber).apply();
    }

    @Override
    public String getPhoneNumber(String tileUuid) {
        return preferences.getString(KEY_PHONE_NUMBER_PREFIX + tileUuid, null);
    }
}
