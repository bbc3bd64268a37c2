/*
 * Drives a location-type picker: on attach it fills the view with every name but the last as fixed
 * choices and the last as a free-text other entry, then checks the initial type. Choosing a type
 * or entering an other address updates selectedIndex and address and reports the id at the same
 * index to the view, through submitLocationType when showErrors is set and through
 * updateLocationType otherwise.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;
import android.text.TextUtils;

import com.garnoto.tile.presenters.BaseMvpPresenter;

import java.util.ArrayList;

public class TrustedPlacesLocationTypePresenter extends BaseMvpPresenter<SmartAlertTrustedPlacesLocationTypeView> {

    private final Context context;

    /**
     * Names and ids are parallel lists: the id for the name at index i is read at index i.
     */
    private final ArrayList<String> locationTypes;
    private final ArrayList<Integer> locationTypeIds;

    private final boolean showErrors;
    private final int initialLocationType;

    private int selectedIndex;
    /**
     * Index of the last name, which is the other entry; it stays 0 when the list is empty.
     */
    private int otherIndex;

    private String address;

    public TrustedPlacesLocationTypePresenter(Context context, ArrayList<String> locationTypes,
                                              ArrayList<Integer> locationTypeIds, boolean showErrors,
                                              int initialLocationType) {
        // A null name list becomes empty so that loadLocationTypes can take its no-types branch;
        // the id list is kept as given.
        this.locationTypes = locationTypes != null ? locationTypes : new ArrayList<>();
        this.locationTypeIds = locationTypeIds;
        this.showErrors = showErrors;
        this.initialLocationType = initialLocationType;
        this.context = context;
    }

    @Override
    public void attachView(SmartAlertTrustedPlacesLocationTypeView view) {
        super.attachView(view);

        loadLocationTypes();
        view.setCheckedLocationType(initialLocationType);
    }

    private void loadLocationTypes() {
        // With no names, id 0 and a null address are submitted, and no entries are added.
        if (locationTypes.isEmpty()) {
            view.submitLocationType(0, null);
            return;
        }

        // The loop stops one short of the end: with four names, indices 0 to 2 become fixed types
        // and 3 becomes the other entry.
        for (int i = 0; i < locationTypes.size() - 1; i++) {
            view.addLocationType(i, locationTypes.get(i));
        }

        // The last entry is the free-text "other" location type
        otherIndex = locationTypes.size() - 1;
        view.addOtherLocationType(locationTypes.get(otherIndex));
    }

    public void selectLocationType(int index) {
        if (index >= 0) {
            selectedIndex = index;
            // Only fixed entries below otherIndex are accepted; with otherIndex 3, index 3 or
            // above throws after selectedIndex has already been set.
            if (index < otherIndex) {
                view.clearOtherLocation();
                address = null;
                notifyLocationType(selectedIndex);
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
    }

    public void setOtherAddress(String address) {
        view.setCheckedLocationType(-1);
        view.setOtherLocationSelected(true);

        this.address = address;
        selectedIndex = otherIndex;
        // This path always calls updateLocationType, whatever showErrors is, and only when an id
        // exists at otherIndex.
        if (otherIndex < locationTypeIds.size()) {
            view.updateLocationType(locationTypeIds.get(otherIndex), this.address);
        }
    }

    public void clearOtherAddress() {
        // This runs only when the other entry is not already selected; it then marks the other
        // entry selected with a null address.
        if (selectedIndex != otherIndex) {
            view.updateLocationType(locationTypeIds.get(otherIndex), null);
            setOtherAddress(null);
        }
    }

    public void restoreOtherAddress() {
        // TextUtils.isEmpty is true for null and for an empty string, so nothing is reported until
        // an address has been entered.
        if (!TextUtils.isEmpty(address)) {
            notifyLocationType(otherIndex);
        }
    }

    private void notifyLocationType(int locationTypeIndex) {
        if (showErrors) {
            view.submitLocationType(locationTypeIds.get(locationTypeIndex), address);
        } else {
            view.updateLocationType(locationTypeIds.get(locationTypeIndex), address);
        }
    }

}
