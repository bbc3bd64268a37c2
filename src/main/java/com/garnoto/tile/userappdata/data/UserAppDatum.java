/*
 * Base of the app-data tree. Each datum has a key in its parent's map and reads its value from
 * there, falling back to defaultValue. On save, it writes itself into that map and passes the map
 * up, so changes climb to the root, which persists them. sync walks the same chain up to the root.
 */
package com.garnoto.tile.userappdata.data;


import java.util.Collection;
import java.util.Map;

import timber.log.Timber;

@SuppressWarnings("ALL")
abstract class UserAppDatum<Type> {

    public final String key;
    public final UserAppDatum<Map<String, Object>> parent;

    public UserAppDatum(String key, UserAppDatum<Map<String, Object>> parent) {
        this.key = key;
        this.parent = parent;
    }

    public abstract Type defaultValue();

    public Type getValue() {
        if (parent == null || parent.getValue() == null || !parent.getValue().containsKey(key)) {
            Timber.w("Cannot retrieve " + key + " value", new Object[0]);
            return defaultValue();
        }
        try {
            Object value = parent.getValue().get(key);
            Type fallback = defaultValue();
            // Generic casts are unchecked, so the stored value is checked against the default's
            // type. For example, a Double stored where the default is false is logged, and false
            // is returned.
            if (value != null && fallback != null && !(fallback instanceof Map ? value instanceof Map
                    : fallback instanceof Collection ? value instanceof Collection
                    : fallback.getClass().isInstance(value))) {
                throw new ClassCastException(value.getClass().getName() + " cannot be cast to "
                        + fallback.getClass().getName());
            }
            return (Type) value;
        } catch (ClassCastException e) {
            Timber.e("ClassCastException: " + e.getLocalizedMessage(), new Object[0]);
            return defaultValue();
        }
    }

    public abstract void setValue(Type value);

    public void saveValue(Type value) {
        if (parent == null || parent.getValue() == null) {
            Timber.e("Cannot save " + key + " value", new Object[0]);
            return;
        }
        // Puts this value into the parent's map. If the parent fell back to a default map, that
        // map is stored under the parent's key on the next step.
        Map<String, Object> data = (Map<String, Object>) parent.getValue();
        data.put(key, value);
        parent.saveValue(data);
    }

    public void sync() {
        parent.sync();
    }
}
