/*
 * Edits one trusted place identified by uuid, holding unsaved values for type, address, label,
 * radius and coordinates in fields. initPlace records the place and type and, when no stored place
 * has that uuid, seeds the position from the last known device location. Map moves are reverse
 * geocoded, and a resolved address updates the address, the coordinates and a 150 radius. Each
 * getter prefers the edited field and falls back to the stored TrustedPlace looked up by uuid, so
 * updateView and onSaveClicked work from the same merged values.
 */
package com.garnoto.tile.keysmartalert.presenters;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.keysmartalert.BaseTrustedPlaceEditorPresenter;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.TrustedPlacesLocationTypeSelectedListener;
import com.garnoto.tile.keysmartalert.TrustedPlacesViewUtils;
import com.garnoto.tile.keysmartalert.mvpviews.PostSetupEditTrustedPlacesView;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.tables.Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for editing a trusted place after setup.
 */
public class PostSetupEditTrustedPlacesPresenter extends
        BaseTrustedPlaceEditorPresenter<PostSetupEditTrustedPlacesView>
        implements TrustedPlacesLocationTypeSelectedListener {

    public static final String TAG = PostSetupEditTrustedPlacesPresenter.class.getSimpleName();

    private final GeocoderDelegate geocoderDelegate;
    private final TrustedPlaceManager trustedPlaceManager;
    private final ZoneDelegate zoneDelegate;
    private final TileLocationClient tileLocationClient;
    private final GeoUtils geoUtils;

    /**
     * Unsaved edits for the place named by placeUuid; a null value, or a negative radius, makes
     * the matching getter use the stored TrustedPlace's value instead.
     */
    private String placeUuid;
    private String locationType;
    private String address;
    private String label;
    private float radius;
    private LatLng latLng;

    PostSetupEditTrustedPlacesPresenter(Context context,
                                        TileDraggableMapWithReverseGeocoder geocoderMap,
                                        GeocoderDelegate geocoderDelegate,
                                        TrustedPlaceManager trustedPlaceManager,
                                        ZoneDelegate zoneDelegate,
                                        TileLocationClient tileLocationClient,
                                        GeoUtils geoUtils) {

        super(context, geocoderMap);
        this.geocoderDelegate = geocoderDelegate;
        this.trustedPlaceManager = trustedPlaceManager;
        this.zoneDelegate = zoneDelegate;
        this.tileLocationClient = tileLocationClient;
        this.geoUtils = geoUtils;

        // -1 marks the radius as unedited, so getRadius returns the stored radius until initPlace
        // or a resolved geocode sets 150 or 0.
        radius = -1;
    }

    /**
     *
     * @param postSetupEditTrustedPlacesView View attached to the presenter, should not be null
     */
    @Override
    public void attachView(PostSetupEditTrustedPlacesView postSetupEditTrustedPlacesView) {
        super.attachView(postSetupEditTrustedPlacesView,
                postSetupEditTrustedPlacesView.getMapViewId(),
                postSetupEditTrustedPlacesView.getAddressTextView(),
                postSetupEditTrustedPlacesView.getDraggableMap());
    }

    /**
     * Called to init the view with particular place type and uuid
     *
     * @param locationType Place type
     * @param placeUuid Place uuid
     */
    public void initPlace(String locationType, String placeUuid){
        this.placeUuid = placeUuid;
        this.locationType = locationType;
        if ("HOME".equals(locationType)){
            trustedPlacesLocationTypeView.setAddressEnabled(false);
        } else {
            trustedPlacesLocationTypeView.setAddressEnabled(true);
            super.selectLocationType("HOME");
        }
        // With no stored place for this uuid, the last known device location becomes latLng, a
        // reverse geocode starts through onMapPositionChanged, and the label is empty with a 150
        // radius.
        TrustedPlace place = findPlaceByUuid(placeUuid);
        if (place == null) {
            Location location = tileLocationClient.getLastLocation();
            MasterLog.log(TAG, "location: " + location);
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                onMapPositionChanged(latLng);
                label = "";
                radius = 150;
            } else {
                // With no known location either, the radius is 0 and the address is a string
                // resource formatted with the location type; latLng stays null, so the getters
                // report 0, 0.
                label = "";
                radius = 0;
                address = context.getResources().getString(2131231556, this.locationType);
            }
        }
        // The refresh runs here only with an attached view; otherwise updateView runs from
        // onResume.
        if (viewAttached){
            updateView();
        }
    }

    /**
     * Returns a place by its uuid
     *
     * @param placeUuid Place uuid
     * @return TrustedPlace
     */
    private TrustedPlace findPlaceByUuid(String placeUuid) {
        // Linear scan returning the first place whose uuid equals placeUuid, or null when none
        // matches, including a null placeUuid, since equals(null) is false.
        for (TrustedPlace trustedPlace : trustedPlaceManager.getTrustedPlaces()) {
            if (trustedPlace.placeUuid.equals(placeUuid)) {
                return trustedPlace;
            }
        }
        return null;
    }

    /**
     * Called when map position changed
     *
     * @param latLng New map position
     */
    @Override
    public void onMapPositionChanged(LatLng latLng){
        super.onMapPositionChanged(latLng);
        TrustedPlace place = findPlaceByUuid(placeUuid);
        // Address, radius and latLng change only when an address resolves; a failed lookup keeps
        // the previous coordinates and only refreshes the location type with address status 0.
        geocoderDelegate.reverseGeocode(latLng.latitude, latLng.longitude, new GeoTarget() {
            @Override
            public void onGeocodeStarted() {
            }

            @Override
            public void onGeocodeFailed() {
                trustedPlacesLocationTypeView.setLocationType(TrustedPlacesViewUtils.getLocationTypeId(normalizeLocationType(locationType)),
                        0);
            }

            @Override
            public void onAddressResolved(Address address) {
                PostSetupEditTrustedPlacesPresenter.this.address = geoUtils.formatAddress(address);
                radius = 150;
                // Stores the position that was geocoded, so the coordinates kept here match the
                // address just formatted.
                PostSetupEditTrustedPlacesPresenter.this.latLng = latLng;
                trustedPlacesLocationTypeView.setLocationType(TrustedPlacesViewUtils.getLocationTypeId(normalizeLocationType(locationType)),
                        TrustedPlacesViewUtils.getAddressStatus(PostSetupEditTrustedPlacesPresenter.this.address));
            }
        });
    }

    private void saveTrustedPlace(TrustedPlace place) {
        // Values are merged from the edit fields and the stored place; with no stored place only
        // the edit fields are written, with 0 coordinates if no position was ever set.
        trustedPlaceManager.savePlace(placeUuid, locationType, getAddress(place), getLabel(place), getLatitude(place), getLongitude(place), getRadius(place));
    }

    private String getLabel(TrustedPlace place) {
        // Any non-null edited label wins, including the empty one set by initPlace; null falls
        // back to the stored label, or stays null without a stored place.
        if (label == null && place != null) {
            return place.label;
        } else {
            return label;
        }
    }

    private float getRadius(TrustedPlace place) {
        // Negative means unedited: with radius -1 and a stored radius of 200 this returns 200;
        // after a geocode sets 150 it returns 150; with no stored place it returns -1.
        if (radius < 0 && place != null) {
            return place.radius;
        } else {
            return radius;
        }
    }

    private float getLongitude(TrustedPlace place) {
        // latLng when set, else the stored place's coordinate, else 0; the double is returned as a
        // float.
        if (latLng == null && place == null) {
            return 0;
        } else {
            return (float) (latLng == null ? place.longitude : latLng.longitude);
        }
    }

    private float getLatitude(TrustedPlace place) {
        if (latLng == null && place == null) {
            return 0;
        } else {
            return (float) (latLng == null ? place.latitude : latLng.latitude);
        }
    }

    private String getAddress(TrustedPlace place) {
        // Edited address first, then the stored place's address; null when neither exists.
        if (address == null && place != null) {
            return place.address;
        } else {
            return address;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    public void updateView() {
        // Looks up the stored place on each refresh, draws the marker and a circle of the merged
        // radius, then sets the location type with a status derived from the merged address.
        TrustedPlace place = findPlaceByUuid(placeUuid);

        float lat = getLatitude(place);
        float lng = getLongitude(place);
        showPlace(locationType, new LatLng(lat, lng));
        geocoder.showCircle(lat, lng, getRadius(place));
        trustedPlacesLocationTypeView.setLocationType(TrustedPlacesViewUtils.getLocationTypeId(normalizeLocationType(locationType)),
                TrustedPlacesViewUtils.getAddressStatus(getAddress(place)));
    }

    public void onBackClicked() {
    }

    public String getLocationLabel() {
        // Fixed types take their label from locationTypeLabels; OTHER and any unrecognized type
        // use the custom label resolved by getLabel.
        switch (locationType) {
            case "HOME":
            case "SCHOOL":
            case "WORK":
                return locationTypeLabels.get(locationType);
            case "OTHER":
            default:
                return getLabel(findPlaceByUuid(placeUuid));
        }
    }

    @Override
    public void onLocationTypeSelected(int index, String customName) {
        MasterLog.log(TAG, "Location" + locationTypeKeys.get(index) + " custom: " + customName);
        // The key at index is normalized before it is stored; the custom name is kept only for
        // OTHER, and an empty one shows that type's default label instead.
        locationType = normalizeLocationType(locationTypeKeys.get(index));

        if ("OTHER".equals(locationType)) {
            label = customName;
            if (TextUtils.isEmpty(label)) {
                trustedPlacesLocationTypeView.setLocationLabel(locationTypeLabels.get(locationType));
            } else {
                trustedPlacesLocationTypeView.setLocationLabel(label);
            }
        } else {
            trustedPlacesLocationTypeView.setLocationLabel(locationTypeLabels.get(locationType));
        }
        trustedPlacesLocationTypeView.setLocationType(TrustedPlacesViewUtils.getLocationTypeId(normalizeLocationType(locationType)),
                TrustedPlacesViewUtils.getAddressStatus("hasLocation"));
    }

    @Override
    protected void showLocationTypes(ArrayList<String> locationTypeNames, ArrayList<Integer> locationTypeIcons) {
        // Preselects the first entry whose name equals the current type's label; -1 is passed when
        // none matches.
        int defaultIndex = -1;
        for (int i = 0; i < locationTypeNames.size(); i++) {
            if (locationTypeLabels.get(locationType).equals(locationTypeNames.get(i))) {
                defaultIndex = i;
                break;
            }
        }
        trustedPlacesLocationTypeView.showLocationTypes(locationTypeNames, locationTypeIcons, defaultIndex);
    }

    public void addressCellClicked() {
        // Collects the coordinates of the zones named safe_zones in list order; an empty list
        // gives an empty array.
        List<Zone> zones = zoneDelegate.getZonesByName("safe_zones");
        LatLng[] latLngs = new LatLng[zones.size()];
        for (int i = 0; i < latLngs.length; i++) {
            Zone zone = zones.get(i);
            latLngs[i] = new LatLng(zone.latitude, zone.longitude);
        }
        trustedPlacesLocationTypeView.showSafeZones(locationType, latLngs);
    }

    public void onSaveClicked() {
        // Saves the merged values under placeUuid before closing the screen.
        saveTrustedPlace(findPlaceByUuid(placeUuid));
        trustedPlacesLocationTypeView.finishScreen();
    }
}
