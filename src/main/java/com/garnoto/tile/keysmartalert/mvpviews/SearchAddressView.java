/*
 * View contract driven by SearchAddressPresenter: it shows or hides a progress indicator, lists
 * address items or an empty state, and centers on a chosen LatLng.
 */
package com.garnoto.tile.keysmartalert.mvpviews;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.keysmartalert.SearchAddressListAdapter;
import com.garnoto.tile.presenters.BaseMvpView;

import java.util.List;

public interface SearchAddressView extends BaseMvpView {

    void showEmptyState();

    void showAddresses(List<SearchAddressListAdapter.SearchAddressListItem> addressItems);

    void showProgress();

    void hideProgress();

    void showLocation(LatLng latLng);
}
