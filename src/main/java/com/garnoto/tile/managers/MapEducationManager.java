/*
 * Decides which education overlay transition to play for a tile detail state, using a stored shown
 * count and a three-value state string. getTransitionForState picks a from/to pair, and
 * advanceState applies it only when the current state matches, returning the transition name or
 * NO_OP. Once the stored count reaches EDUCATION_MAX_COUNT, the Bluetooth variant is no longer
 * chosen when showing.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.DetailStateDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

public class MapEducationManager {
    private static final int EDUCATION_MAX_COUNT = 8;
    private static final String STATE_HIDDEN = "STATE_HIDDEN";
    private static final String STATE_SHOWING_LPS = "STATE_SHOWING_LPS";
    private static final String STATE_SHOWING_LPS_BLUETOOTH = "STATE_SHOWING_LPS_BLUETOOTH";

    private final PersistenceDelegate persistenceDelegate;

    protected String educationState = STATE_HIDDEN;

    private boolean bluetoothHintShown;
    private boolean shownCountIncremented;

    public MapEducationManager(PersistenceDelegate persistenceDelegate) {
        this.persistenceDelegate = persistenceDelegate;
    }

    boolean shouldShowEducation() {
        return getShownCount() < EDUCATION_MAX_COUNT;
    }

    private int getShownCount() {
        return persistenceDelegate.getMapEducationCount();
    }

    /**
     * The flag limits this instance to one increment, which reads the stored count and writes it
     * back plus one; for example, 3 becomes 4 however often this is called.
     */
    public void incrementShownCount() {
        if (!shownCountIncremented) {
            shownCountIncremented = true;
            persistenceDelegate.setMapEducationCount(getShownCount() + 1);
        }
    }

    public void markEducationComplete() {
        bluetoothHintShown = true;
        // Storing the maximum makes shouldShowEducation return false, since 8 < 8 fails.
        persistenceDelegate.setMapEducationCount(EDUCATION_MAX_COUNT);
    }

    public String getTransitionForState(DetailStateDelegate.TileDetailState detailState) {
        switch (detailState) {
            case CONNECTING:
            case OOR_NEARBY:
            case OOR_FAR:
            case LOST_NEARBY:
            case LOST_FAR:
            case DEAD:
                if (shouldShowEducation()) {
                    return advanceState(STATE_HIDDEN, STATE_SHOWING_LPS_BLUETOOTH, "TRANSITION_SHOW_LPS_BLUETOOTH");
                } else if (bluetoothHintShown) {
                    return advanceState(STATE_SHOWING_LPS_BLUETOOTH, STATE_SHOWING_LPS, "TRANSITION_HIDE_BLUETOOTH");
                } else {
                    return advanceState(STATE_HIDDEN, STATE_SHOWING_LPS, "TRANSITION_SHOW_LPS");
                }

            default:
                if (shouldShowEducation() || STATE_SHOWING_LPS_BLUETOOTH.equals(educationState)) {
                    return advanceState(STATE_SHOWING_LPS_BLUETOOTH, STATE_HIDDEN, "TRANSITION_HIDE_LPS_BLUETOOTH");
                } else {
                    return advanceState(STATE_SHOWING_LPS, STATE_HIDDEN, "TRANSITION_HIDE_LPS");
                }
        }
    }

    private String advanceState(String from, String to, String transition) {
        if (educationState.equals(from)) {
            educationState = to;
            return transition;
        }
        return "NO_OP";
    }
}
