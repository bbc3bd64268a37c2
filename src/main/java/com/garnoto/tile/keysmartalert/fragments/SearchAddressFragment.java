/*
 * Shows an address search screen for choosing a trusted place location and hands all search logic
 * to an injected presenter. The presenter is injected in onCreate, and onCreateView then attaches
 * this view to it along with the known zones from the arguments. After that, each text change,
 * clear tap and list tap goes to the presenter, which answers through the view methods below. A
 * chosen location is passed to the hosting activity, which must implement the result listener, and
 * the screen then closes through the activity's back action.
 */
package com.garnoto.tile.keysmartalert.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.BaseFragment;
import com.garnoto.tile.keysmartalert.SearchAddressListAdapter;
import com.garnoto.tile.keysmartalert.TrustedPlacesViewUtils;
import com.garnoto.tile.keysmartalert.listeners.TrustedPlacesSearchResultReadyListener;
import com.garnoto.tile.keysmartalert.mvpviews.SearchAddressView;
import com.garnoto.tile.keysmartalert.presenters.SearchAddressPresenter;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.List;

import javax.inject.Inject;

public class SearchAddressFragment extends BaseFragment implements SearchAddressView {

    public static final String TAG = SearchAddressFragment.class.getName();

    @BindView(R.id.search_box) EditText searchBox;
    @BindView(R.id.search_address_icon) ImageView searchAddressIcon;
    @BindView(R.id.search_address_xout) ImageView searchAddressXout;
    @BindView(R.id.search_results) ListView searchResults;

    @Inject SearchAddressPresenter presenter;

    /**
     * Set from the host context in onAttach, and the only receiver of the chosen location.
     */
    private TrustedPlacesSearchResultReadyListener searchResultListener;
    private SearchAddressListAdapter searchAddressAdapter;

    /**
     * Packs the arguments that onCreateView reads back. The classification picks the search icon,
     * the starting text prefills the box, and knownZones may be empty.
     */
    public static SearchAddressFragment newInstance(@TrustedPlace.TrustedPlaceType String safeZoneClassification, String startingText, LatLng... knownZones) {
        Bundle args = new Bundle();
        args.putString("ARG_SAFE_ZONE_CLASSIFICATION", safeZoneClassification);
        args.putParcelableArray("ARG_KNOWN_ZONES", knownZones);
        args.putString("ARG_STARTING_TEXT", startingText);

        SearchAddressFragment fragment = new SearchAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * commit() only schedules the transaction, so the fragment is not yet created when this
     * returns.
     */
    public static void show(SearchAddressFragment searchAddressFragment, FragmentManager fragmentManager, int containerId) {
        FragmentTransaction fragmentTransaction = fragmentManager.dK().i(TAG);
        // fade transition
        fragmentTransaction.Z(4099);
        fragmentTransaction.b(containerId, searchAddressFragment, TAG).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that cannot receive results fails here at attach time with a named message,
        // rather than later when a location is chosen.
        try {
            searchResultListener = (TrustedPlacesSearchResultReadyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TrustedPlacesSearchResultReadyListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_address, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();

        @TrustedPlace.TrustedPlaceType String safeZoneClassification = args.getString("ARG_SAFE_ZONE_CLASSIFICATION");
        searchAddressIcon.setImageResource(TrustedPlacesViewUtils.getPlaceIconResId(safeZoneClassification));

        // The clear button starts hidden, and showProgress and hideProgress toggle it afterwards.
        searchAddressXout.setVisibility(View.GONE);

        searchAddressAdapter = new SearchAddressListAdapter(getActivity());

        Parcelable[] knownZones = args.getParcelableArray("ARG_KNOWN_ZONES");
        // Attached before the starting text is set below, because setText fires onTextChanged and
        // the presenter must already be attached to receive it.
        presenter.attachView(this, knownZones);

        searchResults.setAdapter(searchAddressAdapter);

        searchBox.setText(args.getString("ARG_STARTING_TEXT"));
        searchBox.requestFocus();

        // Show the soft-keyboard for the user
        GeneralUtils.showKeyboard(getContext());

        return view;
    }

    @Override
    public void showLocation(LatLng latLng) {
        // The host receives the location before this screen closes.
        searchResultListener.onSearchResultLatLngReady(latLng);
        closeSearch();
    }

    @Override
    public void showEmptyState() {
        // Clearing the box fires onTextChanged, so the presenter also receives the empty text.
        searchBox.getText().clear();
    }

    public void closeSearch() {
        GeneralUtils.hideKeyboard(getContext(), searchBox);
        // The keyboard is hidden first, then the screen closes through the activity's back
        // handling instead of removing itself.
        getActivity().onBackPressed();
    }

    @Override
    public void showAddresses(List<SearchAddressListAdapter.SearchAddressListItem> searchAddressListItems) {
        searchAddressAdapter.setItems(searchAddressListItems);
    }

    @Override
    public void hideProgress() {
        // The clear button doubles as the progress indicator and is visible only while work is in
        // progress.
        searchAddressXout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        searchAddressXout.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.search_box)
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs for every edit, including programmatic ones from setText and clear.
        presenter.setSearchText(charSequence.toString());
    }

    @OnClick(R.id.search_address_xout)
    public void onXoutClicked() {
        presenter.resetSearch();
    }

    @OnItemClick(R.id.search_results)
    public void onAddressClicked(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the items that showAddresses last gave the adapter.
        presenter.selectItem(searchAddressAdapter.getListItem(position));
    }
}
