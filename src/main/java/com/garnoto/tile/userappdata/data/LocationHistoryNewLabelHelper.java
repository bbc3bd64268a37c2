/*
 * Counts location-history interactions as a Double under location_history_interactions. An
 * incoming value only replaces the count when it is larger, so the highest count seen wins.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

public class LocationHistoryNewLabelHelper extends UserAppDatum<Double> {

    public final LocationHistoryFeatureDelegate featureDelegate;

    public LocationHistoryNewLabelHelper(UserAppDataDelegate delegate, LocationHistoryFeatureDelegate featureDelegate) {
        super("location_history_interactions", delegate.getUserAppDataRoot());
        this.featureDelegate = featureDelegate;
    }

    @Override
    public final Double defaultValue() {
        return 0.0;
    }

    @Override
    public final void setValue(Double value) {
        //if incoming number is larger than existing tracked number
        if (value > getValue()) {
            saveValue(value);
        }
    }

    public final void incrementInteractionCount() {
        // True while the count is below the feature's limit. With a limit of 3, the count goes 0,
        // 1, 2, 3 and then stops, with a sync after each step.
        boolean hasInteracted = getValue().compareTo(Double.valueOf(this.featureDelegate.getNewLabelInteractionLimit())) < 0;
        if (hasInteracted) {
            saveValue(getValue() + 1);
            sync();
        }
    }

}
