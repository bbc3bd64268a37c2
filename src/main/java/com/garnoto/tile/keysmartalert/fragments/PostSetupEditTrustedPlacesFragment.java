/*
 * Hosts the screen for editing a trusted place after setup and acts as the view for
 * PostSetupEditTrustedPlacesPresenter. The presenter is injected in onCreate, attached and
 * initialized from the fragment arguments in onCreateView, and reset in onDestroyView. Taps on the
 * search box, the reposition control and the action bar go to the presenter, which calls back to
 * set the title, show location types, toggle visibility and navigate through the host activity.
 */
package com.garnoto.tile.keysmartalert.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.keysmartalert.TileDraggableMapWithReverseGeocoderCreator;
import com.garnoto.tile.keysmartalert.TrustedPlacesActivity;
import com.garnoto.tile.keysmartalert.TrustedPlacesLocationTypeFragment;
import com.garnoto.tile.keysmartalert.mvpviews.PostSetupEditTrustedPlacesView;
import com.garnoto.tile.keysmartalert.presenters.PostSetupEditTrustedPlacesPresenter;
import com.garnoto.tile.views.DynamicActionBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class PostSetupEditTrustedPlacesFragment extends ActionBarSimpleBaseFragment
        implements PostSetupEditTrustedPlacesView {

    private WeakReference<TileDraggableMapWithReverseGeocoderCreator> mapCreatorRef;

    @Inject PostSetupEditTrustedPlacesPresenter presenter;

    @BindView(R.id.locationTypeSelectionView) View locationTypeSelectionView;
    @BindView(R.id.editSearchBox)             TextView editSearchBox;
    @BindView(R.id.postEditLocationTypeLabel) TextView postEditLocationTypeLabel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses the presenter.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trusted_places_edit_address, container, false);
        ButterKnife.bind(this, view);
        // The view is attached before initPlace so that the presenter can call back into this
        // fragment while it initializes.
        presenter.attachView(this);

        // Arguments must be set before the view is created; the classification and unique id are
        // read by key and are null if absent.
        Bundle args = this.getArguments();
        String trustedPlaceClassification = args.getString("ARG_SAFE_ZONE_CLASSIFICATION");
        String trustedPlaceUniqueId = args.getString("ARG_TRUSTED_PLACE_UNIQUE_ID");
        presenter.initPlace(trustedPlaceClassification, trustedPlaceUniqueId);

        return view;
    }

    @Override public void onDestroyView() {
        // The presenter is reset before the base class tears down the view.
        presenter.reset();
        super.onDestroyView();
    }

    @Override
    public TileDraggableMapWithReverseGeocoderCreator getMapCreator() {
        // Returns null when no creator is set or once the referenced creator has been collected.
        return mapCreatorRef != null ? mapCreatorRef.get() : null;
    }

    @Override public void setTitle(String sTitle) {
        getActionBarView().setActionBarTitle(sTitle);
    }

    @Override
    public void showSearchAddressFragment(String searchQueryText, LatLng[] latLngs) {
        // Nothing happens while detached; when attached, the host must be a TrustedPlacesActivity
        // or the cast fails.
        if (isAdded()) {
            ((TrustedPlacesActivity)getActivity()).showSearchAddressFragment(searchQueryText, latLngs);
        }
    }

    @Override public void goBack() {
        if (isAdded()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setLocationTypeVisible(boolean visible) {
        // GONE hides both the label and the selection container and also removes them from layout.
        postEditLocationTypeLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        locationTypeSelectionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocationTypes(ArrayList<String> locationNames, ArrayList<Integer> locationTypes,
                                  int initialLocationType) {
        TrustedPlacesLocationTypeFragment fragment = (TrustedPlacesLocationTypeFragment)
                TrustedPlacesLocationTypeFragment.newInstance(locationNames, locationTypes, false, initialLocationType, false);
        // The presenter becomes the new fragment's selected listener, so choices made there reach
        // the presenter.
        fragment.setSelectedListener(presenter);

        // The child fragment is built in every case, but the chained call ending in commit runs
        // only while this fragment is attached.
        if (isAdded()) {
            getActivity().cO().cX().b(R.id.locationTypeSelectionView, fragment, TrustedPlacesLocationTypeFragment.TAG).commit();
        }
    }

    @Override public void onActionBarBackClicked(DynamicActionBarView dynamicActionBarView) {
        presenter.onBackClicked();
    }

    @Override public void onActionBarRightClicked(DynamicActionBarView dynamicActionBarView) {
        presenter.onSaveClicked();
    }

    @Override protected void setupActionBar(DynamicActionBarView dynamicActionBarView) {
        dynamicActionBarView.initSimpleActionBar(simpleActionBarListener);
        // The title is read from the presenter, so injection must already have happened.
        dynamicActionBarView.setActionBarTitle(presenter.getLocationLabel());
        dynamicActionBarView.setBtnRightText(getResources().getString(R.string.save));
    }

    @Override
    public void setEditSearchDrawables(int leftDrawable, int rightDrawable) {
        // Zero for the top and bottom slots means no drawable on those sides.
        editSearchBox.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0);
    }

    @Override public TextView getEditSearchBox() {
        return editSearchBox;
    }

    @Override public int getContentId() {
        return R.id.mapContainer;
    }

    @OnClick(R.id.editSearchBox)
    public void editSearchClicked() {
        presenter.addressCellClicked();
    }

    @OnClick(R.id.repositionView)
    public void repositionClicked() {
        presenter.updateView();
    }
}
