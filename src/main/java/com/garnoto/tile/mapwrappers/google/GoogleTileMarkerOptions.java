/*
 * Turns the app's marker description into Google Maps MarkerOptions with position, title and
 * visibility, and requests the icon through the description's asset, keyed by icon name and
 * product code. The result of that request reaches the map only through the two Picasso callbacks
 * below.
 */
package com.garnoto.tile.mapwrappers.google;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.garnoto.tile.responsibilities.TileMarkerOptions;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.ViewUtils;

/**
 * Acts as the Picasso target for its own marker icon; the icon is set on markerOptions only when a
 * load callback fires, and on the marker too once it has been added.
 */
public class GoogleTileMarkerOptions implements Target {

    public final MarkerOptions markerOptions;
    public String iconName;
    public String productCode;
    /**
     * Null until GoogleMapWrapper.addMarker stores the added marker; both callbacks check it
     * before updating the icon.
     */
    public Marker marker;

    public GoogleTileMarkerOptions(TileMarkerOptions tileMarkerOptions) {
        markerOptions = MapUtils.createMarkerOptions(tileMarkerOptions.getLatitude(), tileMarkerOptions.getLongitude(),
                tileMarkerOptions.getTitle(), tileMarkerOptions.isVisible());
        // The icon name depends only on the visibility flag, and the same name selects the bundled
        // fallback drawable in onBitmapFailed.
        iconName = GeneralUtils.getIconName(tileMarkerOptions.isVisible());

        productCode = tileMarkerOptions.getProductCode();
        tileMarkerOptions.getAsset().loadIcon(this, iconName, productCode);
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        // Falls back to the drawable resource named by iconName, so a failed download still leaves
        // the marker with an icon.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(ViewUtils.getDrawableResourceId(iconName)));
        if (marker != null) marker.setIcon(markerOptions.getIcon());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        if (marker != null) marker.setIcon(markerOptions.getIcon());
    }
}
