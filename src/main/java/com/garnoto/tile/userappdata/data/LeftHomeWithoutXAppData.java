/*
 * Keeps two boolean flags for the left_home_without_x entry, each as a Toggle child whose parent
 * is this map datum. setValue forwards incoming flags to their toggles, which only ever move from
 * false to true. isSetupComplete reads the completed-setup toggle.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import java.util.HashMap;
import java.util.Map;

public class LeftHomeWithoutXAppData extends UserAppDatum<Map<String, Object>> {

    private final static String COMPLETED_SETUP_REV1_KEY           = "did_user_complete_setup";
    private final static String SENT_NOTIFICATION_SETUP_REV1_KEY   = "did_send_user_setup_notification";

    /**
     * Cache of Toggle objects by key. The flag values themselves live in the stored map, not here.
     */
    public final HashMap<String, Object> toggles;

    public LeftHomeWithoutXAppData(UserAppDataDelegate delegate) {
        super("left_home_without_x", delegate.getUserAppDataRoot());
        this.toggles = new HashMap();
    }

    @Override
    public final Map<String, Object> defaultValue() {
        return new HashMap<>();
    }

    @Override
    public final void setValue(Map<String, Object> value) {
        Object didCompleteSetup = value.get(COMPLETED_SETUP_REV1_KEY);
        if (didCompleteSetup != null) {
            // A non-Boolean value throws ClassCastException here, which applyUpdates catches.
            getToggle(COMPLETED_SETUP_REV1_KEY).setValue((Boolean) didCompleteSetup);
        }
        Object didDispatchNotification = value.get(SENT_NOTIFICATION_SETUP_REV1_KEY);
        if (didDispatchNotification != null) {
            getToggle(SENT_NOTIFICATION_SETUP_REV1_KEY).setValue((Boolean) didDispatchNotification);
        }
    }

    public final boolean isSetupComplete() {
        Toggle toggle = getToggle(COMPLETED_SETUP_REV1_KEY);
        return toggle == null ? false : toggle.getValue();
    }

    /**
     * Creates the toggle on first request, so the result is never null.
     */
    public final Toggle getToggle(String toggleName) {
        if (!toggles.containsKey(toggleName)) {
            toggles.put(toggleName, new Toggle(toggleName, this));
        }
        return (Toggle) toggles.get(toggleName);
    }
}
