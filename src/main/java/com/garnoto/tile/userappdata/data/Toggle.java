/*
 * Boolean flag stored inside a parent map datum, defaulting to false. setValue only writes true
 * over false, so once set, the flag never returns to false through it.
 */
package com.garnoto.tile.userappdata.data;

import java.util.Map;

class Toggle extends UserAppDatum<Boolean> {

    public Toggle(String key, UserAppDatum<Map<String, Object>> parent) {
        super(key, parent);
    }

    @Override
    public final Boolean defaultValue() {
        return false;
    }

    @Override
    public final void setValue(Boolean value) {
        if (value && !getValue()) {
            saveValue(value);
        }
    }
}
