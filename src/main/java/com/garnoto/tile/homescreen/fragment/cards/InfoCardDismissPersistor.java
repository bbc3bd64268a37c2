/*
 * Keeps one boolean per home info card in the given SharedPreferences, one key for the find card
 * and one for the LIR registration card.
 */
package com.garnoto.tile.homescreen.fragment.cards;

import android.content.SharedPreferences;

/**
 * Remembers which home info cards the user dismissed, so they stay hidden.
 */
public class InfoCardDismissPersistor {

    private static final String FIND_CARD_DISMISSED = "find_card_dismissed";
    private static final String LIR_REGISTRATION_CARD_DISMISSED = "lir_registration_card_dismissed";

    private final SharedPreferences sharedPreferences;

    public InfoCardDismissPersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean getFindCardDismissed() {
        // An absent key reads as false, so a card counts as not dismissed until a setter has
        // stored true.
        return sharedPreferences.getBoolean(FIND_CARD_DISMISSED, false);
    }

    public void setFindCardDismissed(boolean dismissed) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after this already sees the new value.
        sharedPreferences.edit().putBoolean(FIND_CARD_DISMISSED, dismissed).apply();
    }

    public boolean getLirRegistrationCardDismissed() {
        return sharedPreferences.getBoolean(LIR_REGISTRATION_CARD_DISMISSED, false);
    }

    public void setLirRegistrationCardDismissed(boolean dismissed) {
        sharedPreferences.edit().putBoolean(LIR_REGISTRATION_CARD_DISMISSED, dismissed).apply();
    }
}
