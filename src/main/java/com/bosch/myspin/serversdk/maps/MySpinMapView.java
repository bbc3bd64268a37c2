package com.bosch.myspin.serversdk.maps;

import android.location.Location;
import android.view.DragEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bosch.myspin.serversdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * MySpinMapView enables to integrate and customize a Map view directly into your layout.
 */

public class MySpinMapView extends RelativeLayout implements View.OnDragListener{
    /**
     * Static, so every MySpinMapView instance shares one web view, map, script handler and element
     * lists.
     */
    private static final Logger.LogComponent logComponent = Logger.LogComponent.Maps;

    /**
     * Callback interface for when the map view has loaded successfully.
     * @see MySpinMapView#setOnMapLoadedListener
     */
    public interface OnMapLoadedListener { }

    /**
     * Callback interface for when the map view has been left.
     * @see MySpinMapView#setOnMapLeftListener
     */
    public interface OnMapLeftListener { }

    private MySpinLocationManager locationManager = new MySpinLocationManager();
    private OnMapLoadedListener mapLoadedListener;
    /**
     * Starts at 0 and is updated only by locations that carry a bearing.
     */
    private float lastBearing;
    private OnMapLeftListener mapLeftListener;

    protected static WebView webView;
    protected static MySpinMap map;
    protected static MySpinJavaScriptHandler javaScriptHandler = new MySpinJavaScriptHandler();
    protected static List<Object> overlays = new ArrayList<>();
    protected static List<Object> polylines = new ArrayList<>();
    protected static List<MySpinMarker> markers = new ArrayList<>();
    protected static List<Object> circles = new ArrayList<>();
    protected static List<Object> polygons = new ArrayList<>();
    protected static List<Object> infoWindows = new ArrayList<>();
    protected static List<Object> tiles = new ArrayList<>();
    protected static List<Object> layers = new ArrayList<>();

    /**
     * Gets the MySpinMap to which this MySpinMapView points.
     * @return the MySpinMap for this MySpinMapView
     */
    public MySpinMap getMap() {
        return map;
    }

    /**
     * Choose which MySpinMapPositionProvider is to be used for location provision.
     * @param locationProvider the provider of the map location
     */
    public void setMapLocationProvider(MySpinMapPositionProvider locationProvider) {
        this.locationManager.setMapLocationProvider(locationProvider);
    }

    /**
     * Sets the callback to be invoked when the map view has loaded successfully.
     * @param listener the listener to set
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /**
     * Sets the callback to be invoked when the map view has been left.
     * @param listener the listener to set
     */
    public void setOnMapLeftListener(OnMapLeftListener listener) {
        mapLeftListener = listener;
    }

    protected MySpinMapView() {
        super(null);
    }

    /**
     * Enables/disables the own location on the map.
     * @param enabled true if the function is enabled; otherwise false.
     */
    protected void setMyLocationEnabled(boolean enabled) {
        // The location manager is made with the view, so the setting reaches it.
        if (locationManager != null) {
            locationManager.setMyLocationEnabled(enabled);
        }
    }

    /**
     * Notifies the MySpinMapView manager of the location changes.
     * @param location the new location
     */
    protected void onLocationChanged(Location location) {
        // A null location is ignored: nothing is sent to the script and the map is not notified.
        if (location != null) {
            float accuracy = location.getAccuracy();
            if (accuracy < 0) location.setAccuracy(0);
            if (accuracy > 10000f) location.setAccuracy(10000f);
            accuracy = location.getAccuracy();
            float bearing = location.getBearing();
            // Without a bearing the last known one is sent, so the script gets the previous
            // heading instead of 0.
            if (location.hasBearing()) {
                this.lastBearing = bearing;
                MySpinJavaScriptHandler.G("javascript:mySpinOnLocationChanged(" + location.getLatitude() + ", " + location.getLongitude()
                        + ", " + accuracy + ", " + bearing + ")");
            } else {
                // Bearing is missing in the location data. Use the last known bearing.
                MySpinJavaScriptHandler.G("javascript:mySpinOnLocationChanged(" + location.getLatitude() + ", " + location.getLongitude()
                        + ", " + accuracy + ", " + this.lastBearing + ")");
            }
            // The map is notified after the script update, and this may draw a route that was
            // waiting for an origin.
            map.onLocationChanged(location);
        }
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        Logger.a(Logger.LogComponent.Maps, "MySpinMapView/onDrag: ");
        // Without a drag listener the event is left unhandled.
        if (map.mapDragListener == null) {
            return false;
        }

        // STARTED and ENTERED both report a start, and EXITED and ENDED both report an end, so one
        // drag may produce several start or end calls. Other actions are ignored.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED || event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            Logger.a(Logger.LogComponent.Maps, "MySpinMapView/drag started");
            map.mapDragListener.onMapDragStart();
        } else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED || event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            Logger.a(Logger.LogComponent.Maps, "MySpinMapView/drag ended");
            map.mapDragListener.onMapDragEnd();
        }

        // Always false, whichever action was handled.
        return false;
    }
}
