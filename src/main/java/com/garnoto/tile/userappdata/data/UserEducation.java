/*
 * Decides whether an education prompt for a given key should be shown, combining a stored per-key
 * "done" flag with an in-memory set of keys already shown in this process. Each key's flag is a
 * lazily created toggle cached in the toggles map. restoreFromMap seeds those toggles from the
 * Boolean entries of a stored map.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserEducation extends UserAppDatum<Map<String, Object>> {
    // Keys dismissed during this process lifetime; not persisted.
    static Set<String> dismissedKeys = new HashSet();
    private Map<String, UserAppDatum<Boolean>> toggles = new HashMap();

    @Override
    public void setValue(Map<String, Object> map) {
        restoreFromMap(map);
    }

    @Override
    public Map<String, Object> defaultValue() {
        return newDataMap();
    }

    public UserEducation(UserAppDataDelegate delegate) {
        super("user_education", delegate.getUserAppDataRoot());
    }

    UserEducation(UserAppDataRoot userAppDataRoot) {
        super("user_education", userAppDataRoot);
    }

    public boolean shouldShow(String key) {
        // A key shows only if it is neither done nor dismissed: after markShown it returns false
        // until the process restarts, even if never marked done.
        return (isDone(key) || dismissedKeys.contains(key)) ? false : true;
    }

    public void markShown(String key) {
        dismissedKeys.add(key);
    }

    boolean isDone(String key) {
        return ((Boolean) getToggle(key).getValue()).booleanValue();
    }

    public void markDone(String key) {
        UserAppDatum<Boolean> toggle = getToggle(key);
        // Writes only when the flag is still false, so repeat calls leave a done key untouched.
        if (!toggle.getValue().booleanValue()) {
            toggle.setValue(Boolean.valueOf(true));
        }
    }

    protected Map<String, Object> newDataMap() {
        return new HashMap();
    }

    protected void restoreFromMap(Map<String, Object> map) {
        for (Map.Entry entry : map.entrySet()) {
            // Entries whose value is not a Boolean are skipped rather than cast.
            if (entry.getValue() instanceof Boolean) {
                getToggle((String) entry.getKey()).setValue((Boolean) entry.getValue());
            }
        }
    }

    private UserAppDatum<Boolean> getToggle(String key) {
        // Creates one toggle per key on first lookup and reuses it afterwards.
        if (!this.toggles.containsKey(key)) {
            this.toggles.put(key, new Toggle(key, this));
        }
        return this.toggles.get(key);
    }
}
