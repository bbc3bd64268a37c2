/*
 * Keeps a seen flag for each of four named LPS tooltips under the lps_tooltips user data key.
 * Public tip slugs are mapped to preference keys, and each key gets a Toggle child, created on
 * first use and held in toggles. setValue restores a stored map into those toggles, and
 * defaultValue supplies an empty map.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

import java.util.HashMap;
import java.util.Map;

public class LpsTips extends UserAppDatum {

    /**
     * Maps a preference key to its Toggle; a Toggle is created on first lookup and reused
     * afterwards.
     */
    private Map<String, UserAppDatum<Boolean>> toggles = new HashMap<>();

    @Override
    public void setValue(Object value) {
        restoreValues((Map<String, Object>) value);
    }

    @Override
    public Object defaultValue() {
        return newValueMap();
    }

    public LpsTips(UserAppDataDelegate userAppDataDelegate) {
        super("lps_tooltips", userAppDataDelegate.getUserAppDataRoot());
    }

    LpsTips(UserAppDataRoot root) {
        super("lps_tooltips", root);
    }

    public boolean isTipSeen(String tipSlug) {
        UserAppDatum<Boolean> toggle = getTipDatum(toPreferenceKey(tipSlug));
        // An unknown slug maps to a null key, which still gets a Toggle of its own from
        // getTipDatum.
        return toggle == null ? false : toggle.getValue();
    }

    public void markTipSeen(String tipSlug) {
        UserAppDatum<Boolean> toggle = getTipDatum(toPreferenceKey(tipSlug));
        // Writes only while the flag is false, so repeat calls leave the stored value alone.
        if (toggle != null && !toggle.getValue()) {
            toggle.setValue(true);
        }
    }

    protected Map<String, Object> newValueMap() {
        return new HashMap<>();
    }

    /**
     * Skips any non-Boolean value. All other entries are still restored.
     */
    protected void restoreValues(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A Toggle is created for every key in the map, including keys whose value is then
            // skipped.
            UserAppDatum<Boolean> tip = getTipDatum(key);
            if (value instanceof Boolean) {
                tip.setValue((Boolean) value);
            } else {
                continue;
            }
        }
    }

    private UserAppDatum<Boolean> getTipDatum(String preferenceKey) {
        if (!toggles.containsKey(preferenceKey)) {
            toggles.put(preferenceKey, new Toggle(preferenceKey, this));
        }
        return toggles.get(preferenceKey);
    }

    private String toPreferenceKey(String tipSlug) {
        switch (tipSlug) {
            case "LPS_TIP_LIST": return "lps_tooltip_list";
            case "LPS_TIP_MAP": return "lps_tooltip_map";
            case "LPS_TIP_MODAL": return "lps_tooltip_modal";
            case "LPS_TIP_DETAIL": return "lps_tooltip_detail";
            // Any slug other than the four listed maps to null.
            default: return null;
        }
    }
}
