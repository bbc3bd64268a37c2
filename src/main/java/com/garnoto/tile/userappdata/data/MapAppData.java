/*
 * Abstract base for a map of Boolean flags stored under separation_alerts, defaulting to an empty
 * map. Subclasses supply setValue.
 */
package com.garnoto.tile.userappdata.data;

import java.util.HashMap;
import java.util.Map;

public abstract class MapAppData extends UserAppDatum<Map<String, Boolean>> {

    public MapAppData(UserAppDataRoot userAppDataRoot) {
        super("separation_alerts", userAppDataRoot);
    }

    @Override
    public final Map<String, Boolean> defaultValue() {
        return new HashMap<>();
    }
}
