/*
 * Zoom comes from the zoom-0 scale, corrected by the cosine of latitude, and is kept within 2 to
 * 19. A camera update centres on one point or fits bounds built from points plus the last stored
 * location. LatLngLocation and TileLocation compare by exact values, so getChangedLocations can
 * tell which keyed entries moved between two refreshes. The Picasso target keeps the last bitmap
 * it loaded for later reads.
 */
package com.garnoto.tile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.garnoto.tile.location.LocationPersistor;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Maps helpers: zoom levels that fit an accuracy circle, camera updates, circles and
 * markers, and the location holders the map screens compare between refreshes.
 */
public final class MapUtils {

    /**
     * Metres per pixel at zoom 0 on the equator (256 px tiles).
     */
    private static final double METERS_PER_PIXEL_AT_ZOOM_0 = 156543.03392;
    /**
     * Mean Earth radius, used to turn a distance in metres into an angle in radians for
     * getCirclePoints.
     */
    private static final double EARTH_RADIUS_METERS = 6371009.0;
    /**
     * Bounds applied to every computed zoom, whatever the radius or width.
     */
    private static final int MIN_ZOOM = 2;
    private static final int MAX_ZOOM = 19;
    /**
     * With 2, radius times 2, the circle's diameter, is fitted across the map width.
     */
    private static final float DEFAULT_RADIUS_DIVISOR = 2.0f;

    private MapUtils() {
    }

    // Zoom levels

    /**
     * The largest zoom at which a circle of the given radius, times radiusDivisor, still fits
     * the map width (width * scale pixels).
     */
    public static int calculateZoomLevel(double latitude, float radius, int width, float scale, float radiusDivisor) {
        // The radius is raised to at least 1 metre, so the division below never divides by zero or
        // a negative number.
        double meters = Math.max(radius, 1.0f) * radiusDivisor;
        double pixels = Math.max(width * scale, 1.0f);
        // At latitude 60 the cosine is 0.5, so each pixel covers half the metres it does at the
        // equator. At ±90 the cosine is 0; the log becomes negative infinity, floors to
        // Integer.MIN_VALUE as an int, and clamps to MIN_ZOOM.
        double metersPerPixelAtZoom0 = METERS_PER_PIXEL_AT_ZOOM_0 * Math.cos(Math.toRadians(latitude));
        // Metres per pixel at zoom z is the zoom-0 value divided by 2^z, so the fitting z solves
        // 2^z = m0·pixels/meters. At latitude 0, radius 100, divisor 2, width 400 and scale 1:
        // 156543.03·400/200 ≈ 313086, and log2 of that ≈ 18.26, which floors to 18.
        int zoom = (int) Math.floor(Math.log(metersPerPixelAtZoom0 * pixels / meters) / Math.log(2));
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static int calculateZoomLevel(double latitude, float radius, int width, float scale) {
        return calculateZoomLevel(latitude, radius, width, scale, DEFAULT_RADIUS_DIVISOR);
    }

    public static int getZoomLevel(double latitude, float radius, int width, float scale, float radiusDivisor) {
        return calculateZoomLevel(latitude, radius, width, scale, radiusDivisor);
    }

    public static int getZoomLevel(double latitude, float radius, int width, float scale) {
        return calculateZoomLevel(latitude, radius, width, scale);
    }

    /**
     * The zoom for a lost-card map of width pixels spread over spanCount columns, with the circle
     * drawn radiusDivisor times smaller than the map height.
     */
    public static int calculateZoom(float latitude, double precision, int spanCount, float radiusDivisor, float width) {
        // A width of 1080 over spanCount 2 gives a 540-pixel column. A spanCount of 0 or less
        // counts as 1. The scale is 1 because the width is already in pixels.
        return calculateZoomLevel(latitude, (float) precision, Math.round(width / Math.max(spanCount, 1)), 1.0f,
                radiusDivisor);
    }

    // Camera

    public static CameraUpdate createCameraUpdate(double latitude, double longitude, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
    }

    public static CameraUpdate getCameraUpdate(double latitude, double longitude, float zoom) {
        return createCameraUpdate(latitude, longitude, zoom);
    }

    /**
     * Fits all points, plus the phone's last location when there is one; null without points.
     */
    public static CameraUpdate createBoundsCameraUpdate(List<LatLng> latLngList, int padding,
                                                        LocationPersistor locationPersistor) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;
        if (latLngList != null) {
            for (LatLng latLng : latLngList) {
                // Null entries are skipped and do not count as points.
                if (latLng != null) {
                    builder.include(latLng);
                    hasPoint = true;
                }
            }
        }
        // The last stored location is included even when the list is empty, so one known phone
        // location alone still gives an update.
        Location lastLocation = locationPersistor != null ? locationPersistor.getLastLocation() : null;
        if (lastLocation != null) {
            builder.include(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            hasPoint = true;
        }
        // LatLngBounds.Builder.build throws when nothing was included, so this check must come
        // before it.
        if (!hasPoint) {
            return null;
        }
        // The padding is kept clear in pixels on each side of the bounds.
        return CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
    }

    public static CameraUpdate getBoundsCameraUpdate(List<LatLng> latLngList, int padding,
                                                     LocationPersistor locationPersistor) {
        return createBoundsCameraUpdate(latLngList, padding, locationPersistor);
    }

    // Circles and markers

    public static CircleOptions createCircleOptions(double latitude, double longitude, double radius, int fillColor,
                                                    int strokeColor, float strokeWidth) {
        return new CircleOptions()
                .center(new LatLng(latitude, longitude))
                .radius(radius)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth);
    }

    public static CircleOptions getCircleOptions(double latitude, double longitude, double radius, int fillColor,
                                                 int strokeColor, float strokeWidth) {
        return createCircleOptions(latitude, longitude, radius, fillColor, strokeColor, strokeWidth);
    }

    public static MarkerOptions createMarkerOptions(double latitude, double longitude, String title, boolean visible) {
        return new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .visible(visible);
    }

    public static MarkerOptions createMarkerOptions(double latitude, double longitude) {
        return new MarkerOptions().position(new LatLng(latitude, longitude));
    }

    /**
     * numPoints points on the circle of the given radius (metres) around center.
     */
    public static List<LatLng> getCirclePoints(LatLng center, double radius, int numPoints) {
        List<LatLng> points = new ArrayList<>(numPoints);
        // Arc length divided by radius gives the angle at the Earth's centre, in radians.
        double angularDistance = radius / EARTH_RADIUS_METERS;
        double lat = Math.toRadians(center.latitude);
        double lng = Math.toRadians(center.longitude);
        // A numPoints of 0 returns an empty list. A negative value already fails when the
        // ArrayList is created with that capacity.
        for (int i = 0; i < numPoints; i++) {
            // Bearings step evenly clockwise from 0, due north. For example, 4 points lie at 0,
            // 90, 180 and 270 degrees.
            double bearing = Math.toRadians(360.0 * i / numPoints);
            // Spherical destination-point formula: the latitude reached after moving
            // angularDistance along the bearing.
            double pointLat = Math.asin(Math.sin(lat) * Math.cos(angularDistance)
                    + Math.cos(lat) * Math.sin(angularDistance) * Math.cos(bearing));
            // The longitude offset uses atan2, so the result has the correct sign in every
            // quadrant.
            double pointLng = lng + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(lat),
                    Math.cos(angularDistance) - Math.sin(lat) * Math.sin(pointLat));
            points.add(new LatLng(Math.toDegrees(pointLat), Math.toDegrees(pointLng)));
        }
        return points;
    }

    // Location holders

    /**
     * A map point and its accuracy radius.
     */
    public static class LatLngLocation {
        public final LatLng latLng;
        public final double accuracy;

        public LatLngLocation(LatLng latLng, double accuracy) {
            this.latLng = latLng;
            this.accuracy = accuracy;
        }

        public boolean isSameAs(LatLngLocation other) {
            // latLng must be non-null, because equals is called on it. Accuracy must match
            // exactly, with no tolerance.
            return other != null && latLng.equals(other.latLng) && accuracy == other.accuracy;
        }
    }

    /**
     * A map point with its accuracy and the time it was recorded.
     */
    public static class TileLocation extends LatLngLocation {
        public final long timestamp;

        public TileLocation(LatLng latLng, double accuracy, long timestamp) {
            super(latLng, accuracy);
            this.timestamp = timestamp;
        }

        @Override
        public boolean isSameAs(LatLngLocation other) {
            // The timestamp is compared only against another TileLocation. Compared with a plain
            // LatLngLocation, only point and accuracy count.
            return super.isSameAs(other) && (!(other instanceof TileLocation) || timestamp == ((TileLocation) other).timestamp);
        }
    }

    /**
     * The entries of newLocations that are new or differ from oldLocations, by key.
     */
    public static <T extends LatLngLocation> Map<String, T> getChangedLocations(Map<String, T> oldLocations,
                                                                                Map<String, T> newLocations) {
        Map<String, T> changed = new HashMap<>();
        // Only keys in newLocations are visited, so an entry removed since the old map is not
        // reported. Both maps must be non-null.
        for (Map.Entry<String, T> entry : newLocations.entrySet()) {
            T old = oldLocations.get(entry.getKey());
            // A key missing from oldLocations, or an entry whose isSameAs fails, is reported with
            // its new value.
            if (old == null || !old.isSameAs(entry.getValue())) {
                changed.put(entry.getKey(), entry.getValue());
            }
        }
        return changed;
    }

    // Images

    /**
     * Holds the ringtone-saved image of a product once Picasso has loaded it. Callers keep the
     * target, as Picasso only holds it weakly.
     */
    public static class RingtoneSaveSuccessImagePreload implements Target {
        public final Context context;
        public final String productId;
        /**
         * Null until Picasso delivers a bitmap, and null again after a failed load.
         */
        private Bitmap bitmap;

        public RingtoneSaveSuccessImagePreload(Context context, String productId) {
            this.context = context;
            this.productId = productId;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            this.bitmap = bitmap;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A failed load clears any earlier bitmap, so getBitmap never returns an image from a
            // previous load.
            bitmap = null;
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
