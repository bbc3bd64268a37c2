/*
 * Returns one boolean table of feature flags, picked by the configured endpoint type at each call.
 * All four tables hold the same three keys; DEVELOPMENT and LAB share the development table, and
 * any endpoint type not matched gets the production table. A flag name missing from the chosen
 * table reads as false.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.TileConfig;
import com.garnoto.tile.constants.TileConstants;

import java.util.HashMap;

/**
 * Manager for controlling feature flags in app builds,
 * selected by the configured endpoint type.
 */
public class TileFeatureFlagManager {

    /**
     * Built with double-brace initialization, which creates anonymous HashMap subclasses; the maps
     * are public and mutable, so a put made elsewhere changes later lookups.
     */
    public static final HashMap<String, Boolean> developmentFlags = new HashMap<String, Boolean>() {{
        put("FEATURE_FLAG_ENABLE_HIGH_ACCURACY_LOCATION", true);
        put("FEATURE_FLAG_SOCIAL_LOGIN", true);
        put("FEATURE_FLAG_SMART_ZONE_MAP_SHOW", true);
    }};

    public static final HashMap<String, Boolean> betaFlags = new HashMap<String, Boolean>() {{
        put("FEATURE_FLAG_ENABLE_HIGH_ACCURACY_LOCATION", false);
        put("FEATURE_FLAG_SOCIAL_LOGIN", true);
        put("FEATURE_FLAG_SMART_ZONE_MAP_SHOW", false);
    }};

    public static final HashMap<String, Boolean> alphaFlags = new HashMap<String, Boolean>() {{
        put("FEATURE_FLAG_ENABLE_HIGH_ACCURACY_LOCATION", false);
        put("FEATURE_FLAG_SOCIAL_LOGIN", true);
        put("FEATURE_FLAG_SMART_ZONE_MAP_SHOW", true);
    }};

    public static final HashMap<String, Boolean> productionFlags = new HashMap<String, Boolean>() {{
        put("FEATURE_FLAG_ENABLE_HIGH_ACCURACY_LOCATION", false);
        put("FEATURE_FLAG_SOCIAL_LOGIN", true);
        put("FEATURE_FLAG_SMART_ZONE_MAP_SHOW", false);
    }};


    public static boolean isFeatureEnabled(String featureFlag) {
        HashMap<String, Boolean> flags = getFlagsForEndpoint();
        // containsKey is checked first so an unknown name returns false instead of unboxing null;
        // "FEATURE_FLAG_SMART_ZONE_MAP_SHOW" gives false under BETA and true under ALPHA.
        return flags.containsKey(featureFlag) && flags.get(featureFlag);
    }

    private static HashMap<String, Boolean> getFlagsForEndpoint() {
        // Checked on every call, so a change to TileConfig.endpointType at runtime switches tables
        // for later lookups.
        final boolean isDev = TileConfig.endpointType.equals(TileConstants.EndpointType.DEVELOPMENT);
        final boolean isLab = TileConfig.endpointType.equals(TileConstants.EndpointType.LAB);
        if(isDev || isLab) {
            return developmentFlags;
        } else if(TileConfig.endpointType.equals(TileConstants.EndpointType.BETA)) {
            return betaFlags;
        } else if(TileConfig.endpointType.equals(TileConstants.EndpointType.ALPHA)) {
            return alphaFlags;
        } else {
            return productionFlags;
        }
    }



}
