/*
 * Converts the app's circle description into a Google Maps CircleOptions once, at construction, by
 * passing centre, radius, fill and stroke values to MapUtils; GoogleMapWrapper.addCircle reads the
 * prebuilt options.
 */
package com.garnoto.tile.mapwrappers.google;

import com.google.android.gms.maps.model.CircleOptions;
import com.garnoto.tile.responsibilities.TileCircleOptions;
import com.garnoto.tile.utils.MapUtils;

public class GoogleCircleOptions {

    public final CircleOptions circleOptions;

    public GoogleCircleOptions(TileCircleOptions tileCircleOptions) {
        circleOptions = MapUtils.createCircleOptions(tileCircleOptions.getLatitude(), tileCircleOptions.getLongitude(),
                tileCircleOptions.getRadius(), tileCircleOptions.getFillColor(),
                tileCircleOptions.getStrokeColor(), tileCircleOptions.getStrokeWidth());
    }

    public CircleOptions getCircleOptions() {
        return circleOptions;
    }
}
