/*
 * Mirrors stored preferences in boolean fields. The constructor reads five values from the
 * persistence delegate once, getters return the fields, and setters update a field and then write
 * it back through the same delegate. Reads never reach the delegate after construction, so a
 * change that other code writes to persistence is not seen here.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.LocalPrefsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class LocalPrefsManager implements LocalPrefsDelegate {

    public static final String TAG = "com.garnoto.tile.managers.LocalPrefsManager";

    private PersistenceDelegate persistenceDelegate;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;

    /**
     * The delegate must be non-null, because all five reads happen here before any getter can run.
     */
    public LocalPrefsManager(PersistenceDelegate persistenceDelegate) {
        this.persistenceDelegate = persistenceDelegate;
        flagOne = persistenceDelegate.isFirstLaunchPref();
        flagTwo = persistenceDelegate.hasSeenIntroPref();
        flagThree = persistenceDelegate.isLocationEnabledPref();
        flagFour = persistenceDelegate.isNotificationsEnabledPref();
        flagFive = persistenceDelegate.getFlagFivePref();
    }

    @Override
    public void clearLocalPrefs() {
        // Resetting only marks the app as being on its first launch again; the other flags keep
        // their values both in memory and in storage.
        setFlagOne(true);
    }

    @Override
    public boolean isFirstLaunch() {
        return flagOne;
    }

    /**
     * Has the same effect as setFirstLaunch: the field is set first, then the stored preference.
     */
    public void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
        persistenceDelegate.setFirstLaunchPref(flagOne);
    }

    @Override
    public boolean hasSeenIntro() {
        return flagTwo;
    }

    /**
     * This sets flagOne and the first-launch preference, which isFirstLaunch returns, as setFlagOne
     * does. The seen-intro flag has no setter.
     */
    @Override
    public void setFirstLaunch(boolean flagOne) {
        this.flagOne = flagOne;
        persistenceDelegate.setFirstLaunchPref(flagOne);
    }

    @Override
    public void setLocationEnabled(boolean flagThree) {
        this.flagThree = flagThree;
        persistenceDelegate.setLocationEnabledPref(flagThree);
    }

    @Override
    public boolean isLocationEnabled() {
        return flagThree;
    }

    @Override
    public void setNotificationsEnabled(boolean flag) {
        this.flagFour = flag;
        persistenceDelegate.setNotificationsEnabledPref(flag);
    }

    @Override
    public boolean isNotificationsEnabled() {
        return flagFour;
    }
}
