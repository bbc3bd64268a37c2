/*
 * Screen for searching addresses: typing in the box drives the presenter, and the presenter
 * reports back through the SearchAddressView methods implemented here. An empty query shows items
 * the data model already holds (current location, known zones, tip). A non-empty one requests
 * Places autocomplete predictions biased around the last known location, and the result goes to a
 * callback holding the presenter and the query. Picking a row goes through the presenter, and
 * showSelectedItem hands the chosen item to the hosting listener and leaves the screen. Injection
 * in the superclass's onAttach must run before onCreateView, which uses the presenter.
 */
package com.garnoto.tile.searchaddress.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.maps.android.SphericalUtil;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionRunnable;
import com.garnoto.tile.searchaddress.SearchAddressDataModelImpl;
import com.garnoto.tile.searchaddress.SearchAddressListAdapter;
import com.garnoto.tile.searchaddress.listeners.SearchItem;
import com.garnoto.tile.searchaddress.mvpviews.SearchAddressView;
import com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter;
import com.garnoto.tile.trustedplace.listeners.TrustedPlacesSearchResultReadyListener;
import com.pelsaza.utils.GeneralUtils;

import adapters.CallbackAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchAddressFragment extends Hilt_SearchAddressFragment implements SearchAddressView {

    @BindView(R.id.edit_search_box)
    EditText searchBox;
    @BindView(R.id.search_address_icon)
    ImageView searchAddressIcon;
    @BindView(R.id.search_address_xout)
    ImageView searchAddressXout;
    @BindView(R.id.list_search_results)
    ListView searchResults;

    public SearchAddressListAdapter adapter;
    public TrustedPlacesSearchResultReadyListener listener;
    public SearchAddressPresenter presenter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already injected the presenter; the host context must implement the
        // listener, otherwise a ClassCastException naming the context is thrown.
        try {
            listener = (TrustedPlacesSearchResultReadyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TrustedPlacesSearchResultReadyListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_search_address, container, false);
        ButterKnife.bind(this, view);

        // Expects an arguments bundle holding the known zones, the tip text and the starting text.
        Bundle args = getArguments();

        searchAddressXout.setVisibility(View.GONE);
        adapter = new SearchAddressListAdapter(getActivity());
        presenter.loadAddresses(this, args.getParcelableArray("ARG_KNOWN_ZONES"), args.getString("ARG_TIP"));

        searchResults.setAdapter(adapter);
        // The text watcher was attached by the bind above, so setting the text already runs
        // onTextChanged and fills the list for the starting query.
        searchBox.setText(args.getString("ARG_STARTING_TEXT"));
        searchBox.requestFocus();
        searchBox.postDelayed(new ActionRunnable(this, 25), 100L);

        return view;
    }

    public static void hideKeyboard(SearchAddressFragment fragment) {
        GeneralUtils.toggleSoftKeyboard(fragment.getContext());
    }

    @OnItemClick
    public void onAddressClicked(AdapterView<?> parent, View view, int position, long id) {
        presenter.onItemClicked(adapter.getItem(position));
    }

    @OnClick
    public void onXoutClicked() {
        // When the presenter's view is this fragment, this hides the clear button and then empties
        // the box, which fires onTextChanged with an empty query and restores the default list.
        presenter.view.hideProgress();
        presenter.view.showProgress();
    }

    @OnTextChanged
    public void onTextChanged(CharSequence search, int start, int before, int count) {
        SearchAddressPresenter presenter = this.presenter;
        String query = search.toString();
        presenter.searchQuery = query;
        if (TextUtils.isEmpty(query)) {
            SearchAddressView view = presenter.view;
            SearchAddressDataModelImpl dataModel = (SearchAddressDataModelImpl) presenter.dataModel;
            ArrayList results = new ArrayList<>();
            // Items are read under the data model's lock in the order current location, known
            // zones, tip, skipping absent ones; e.g. no location, two zones and a tip give three
            // rows.
            synchronized (dataModel.lock) {
                SearchAddressListAdapter.CurrentLocationListItem currentLocationItem = dataModel.currentLocationItem;
                if (currentLocationItem != null) {
                    results.add(currentLocationItem);
                }
                results.addAll(dataModel.knownZoneItems);
                SearchAddressListAdapter.TipListItem tipItem = dataModel.tipItem;
                if (tipItem != null) {
                    results.add(tipItem);
                }
            }
            view.showSearchResults(results);
            presenter.view.hideProgress();
        } else {
            // On this fragment the empty state shows the clear button, so any non-empty query
            // offers a way to clear it.
            presenter.view.showEmptyState();
            Location location = presenter.locationProvider.getLastLocation();
            RectangularBounds bounds;
            // Without a last location the bias is null, so the request carries no location bias.
            if (location == null) {
                bounds = null;
            } else {
                // Bias results to a square around the device location, sized by its accuracy
                LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
                double southWestDistance = location.getAccuracy();
                // Offsetting by sqrt(2) times accuracy along the diagonals places the corners
                // accuracy metres north and east, and south and west, of the centre: accuracy 50
                // puts each corner about 70.7 m away, giving a box about 100 m wide.
                LatLng southWest = SphericalUtil.computeOffset(center, Math.sqrt(2.0) * southWestDistance, 225.0);
                double northEastDistance = location.getAccuracy();
                bounds = RectangularBounds.newInstance(southWest,
                        SphericalUtil.computeOffset(center, Math.sqrt(2.0) * northEastDistance, 45.0));
            }
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder().setQuery(query)
                    .setTypesFilter(Arrays.asList("address")).setLocationBias(bounds).build();
            // Predictions arrive asynchronously and go to the callback together with the presenter
            // and this query.
            presenter.placesClient.findAutocompletePredictions(request)
                    .addOnCompleteListener(new CallbackAdapter(14, presenter, query));
        }
    }

    @Override
    public final void showSearchResults(ArrayList items) {
        // Replaces the adapter's list in place and then notifies it, so the list view redraws with
        // the new rows.
        ArrayList adapterItems = adapter.items;
        adapterItems.clear();
        adapterItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showSelectedItem(SearchItem selected) {
        // The host listener is notified even when the fragment is no longer added; hiding the
        // keyboard and going back happen only while it is attached.
        listener.onSearchItemReady(selected);
        if (isAdded()) {
            GeneralUtils.hideSoftKeyboard(getContext(), searchBox);
            getActivity().onBackPressed();
        }
    }

    @Override
    public final void showProgress() {
        // Clearing the box fires onTextChanged with an empty query.
        searchBox.getText().clear();
    }

    @Override
    public final void hideProgress() {
        searchAddressXout.setVisibility(View.GONE);
    }

    @Override
    public final void showEmptyState() {
        searchAddressXout.setVisibility(View.VISIBLE);
    }
}
