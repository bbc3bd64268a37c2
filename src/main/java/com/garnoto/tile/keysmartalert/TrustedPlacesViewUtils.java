/*
 * Maps a trusted-place type string to its drawable icon, falling back to the "other" icon for any
 * string that is not recognised.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.R;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;

public class TrustedPlacesViewUtils {
    public static int getPlaceIconResId(@TrustedPlace.TrustedPlaceType String placeType) {
        int c = -1;
        // A string switch in two stages: it branches on hashCode, then confirms with equals, so a
        // colliding string falls through with c still -1. placeType must be non-null, since
        // hashCode() on null throws.
        switch (placeType.hashCode()) {
            case 2223327:
                if (placeType.equals("HOME")) {
                    c = 0;
                    break;
                }
                break;
            case 2670353:
                if (placeType.equals("WORK")) {
                    c = 1;
                    break;
                }
                break;
            case 75532016:
                if (placeType.equals("OTHER")) {
                    c = 3;
                    break;
                }
                break;
            case -1854648460:
                if (placeType.equals("SCHOOL")) {
                    c = 2;
                    break;
                }
                break;
        }
        // Any value not mapped above, including -1 and the OTHER code 3, returns the "other" icon.
        switch (c) {
            case 0:
                return R.drawable.ic_place_home;
            case 1:
                return R.drawable.ic_place_work;
            case 2:
                return R.drawable.ic_place_school;
            default:
                return R.drawable.ic_place_other;
        }
    }
}
