package com.bosch.myspin.serversdk.maps;

import android.location.Location;

import com.bosch.myspin.serversdk.utils.Logger;

import java.util.ArrayList;

/**
 * A map that is integrated in the MySpinMapView class.
 */
public class MySpinMap {
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Maps;

    /**
     * Callback interface for when the camera position for the MySpinMap has changed.
     */
    public interface OnCameraChangeListener {
        /**
         * Called when the camera position has changed.
         * @param cameraPosition the new camera position
         */
        void onCameraChange(MySpinCameraPosition cameraPosition);
    }

    /**
     * Interface definition for a callback to be invoked when a new location is determined.
     */
    public interface OnLocationChangedListener {
        /**
         * Called when a new location is determined.
         * @param location the new location that is determined
         */
        void onLocationChanged(Location location);
    }

    /**
     * Interface definition for a callback to be invoked when a map is clicked.
     */
    public interface OnMapClickListener {
        /**
         * Called when a map is clicked.
         * @param point the location of the map that was clicked
         */
        void onMapClick(MySpinLatLng point);
    }

    /**
     * Interface definition for a callback to be invoked when a map is dragged.
     */
    public interface OnMapDragListener {
        /**
         * Called when the map starts being dragged.
         */
        void onMapDragStart();

        /**
         * Called as the map is being dragged.
         */
        void onMapDrag();

        /**
         * Called when the map has stopped being dragged.
         */
        void onMapDragEnd();
    }

    /**
     * Interface definition for a callback to be invoked when a marker is clicked.
     */
    public interface OnMarkerClickListener {
        /**
         * Called when a marker is clicked.
         * @param marker the MySpinMarker that was clicked
         * @return true if the listener has consumed the event, false otherwise
         */
        boolean onMarkerClick(MySpinMarker marker);
    }

    /**
     * Interface definition for a callback to be invoked when a marker is dragged.
     */
    public interface OnMarkerDragListener {
        /**
         * Called before a drag starts.
         * @param marker the marker being dragged
         */
        void onMarkerDragStart(MySpinMarker marker);

        /**
         * Called repeatedly during any drag.
         * @param marker the marker being dragged
         */
        void onMarkerDrag(MySpinMarker marker);

        /**
         * Called after a drag finishes.
         * @param marker the marker being dragged
         */
        void onMarkerDragEnd(MySpinMarker marker);
    }

    /**
     * Interface definition for a callback to be invoked when the locations for a search are found.
     */
    public interface OnSearchForPlacesFinished {
        /**
         * Called when a search for a location has finished.
         * @param results the list of MySpinPlaceResults for the search
         * @param query the query for which the search was performed
         */
        void onPlacesFound(ArrayList<MySpinPlaceResult> results, String query);
    }

    /** Destination of a route that waits for the next location as its origin. */
    private MySpinLatLng pendingDestination;
    /** Keeps reference to the last known Location. */
    private Location lastLocation;

    protected MySpinCameraPosition cameraPosition;
    protected MySpinPlaces places;
    protected OnMapClickListener mapClickListener;
    protected OnMapDragListener mapDragListener;
    protected OnMarkerClickListener markerClickListener;
    protected OnMarkerDragListener markerDragListener;
    protected OnLocationChangedListener locationChangedListener;
    protected OnCameraChangeListener cameraChangeListener;
    protected OnSearchForPlacesFinished searchForPlacesFinishedListener;

    /**
     * Adds a route to the map between two MySpinLatLngs.
     * @param origin the MySpinLatLng from which a route will be created
     * @param destination the MySpinLatLng to which a route will be created
     */
    public void addRoute(MySpinLatLng origin, MySpinLatLng destination) {
        // Same as passing null options: no waypoints and an empty icon argument.
        addRoute(origin, destination, null);
    }

    /**
     * Add a route to the map between two MySpinLatLngs.
     * @param origin the MySpinLatLng from which a route will be created
     * @param destination the MySpinLatLng to which a route will be created
     * @param options used to specify the waypoints and icon of the route that is to be created
     */
    public void addRoute(MySpinLatLng origin, MySpinLatLng destination, MySpinDirectionsOptions options) {
        if (origin != null && destination != null) {
            Logger.a(logComponent, "MySpinMap/addRoute origin: " + origin + " destination: " + destination);
            // Each waypoint is appended as a quoted "lat,lng" and a comma. For example, two
            // waypoints give new Array( "48.1,11.5","48.2,11.6", before trimming.
            String waypoints = "new Array( ";
            if (options != null) {
                if (options.getWaypoints() != null) {
                    for (MySpinLatLng waypoint : options.getWaypoints()) {
                        waypoints += "\"" + waypoint.getLatitude() + "," + waypoint.getLongitude() + "\",";
                    }
                }
            }
            // Drops the last character. That is the trailing comma, or with no waypoints the space
            // after the parenthesis, which gives new Array().
            waypoints = waypoints.substring(0, waypoints.length() - 1);
            waypoints += ")";
            // Without an icon an empty string is passed as the last argument, so the script always
            // receives six arguments.
            if (options != null && options.getIcon() != null) {
                MySpinJavaScriptHandler.G("javascript:mySpinAddRoute(" + origin.getLatitude() + ", "
                        + origin.getLongitude() + ", " + destination.getLatitude()
                        + ", " + destination.getLongitude() + ", " + waypoints + ", \"" + options.getIcon().getPath() + "\")");
            } else {
                MySpinJavaScriptHandler.G("javascript:mySpinAddRoute(" + origin.getLatitude() + ", " + origin.getLongitude() + ", " + destination.getLatitude() + ", "
                        + destination.getLongitude() + ", " + waypoints + ", \"" + "\")");
            }
        } else {
            // Only the latest waiting destination is kept; a second call with a null origin
            // replaces the first.
            if (origin == null && destination != null) { // We have a destination, but no origin
                pendingDestination = destination; // Store the destination and wait for the origin
            } else {
                // If both are null or only the destination is null, the route is dropped and only
                // logged.
                Logger.c(logComponent, "Error adding route, origin: " + origin + " destination: " + destination);
            }
        }
    }

    /**
     * Notifies the MySpinMap of the location changes.
     * @param location the new location, that is determined
     */
    protected final void onLocationChanged(Location location) {
        // Stored before the listener runs. A null location still reaches the listener but is never
        // used as a route origin.
        lastLocation = location;
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(location);
        }

        // Draws the waiting route with this location as origin. Since the origin is now non-null,
        // addRoute does not store the destination again, so clearing it afterwards ends the wait.
        if (pendingDestination != null && lastLocation != null) {
            Logger.c(logComponent, "MySpinMap/onLocationChanged adding route after location update.");
            addRoute(new MySpinLatLng(lastLocation), pendingDestination);
            pendingDestination = null;
        }
    }
}
