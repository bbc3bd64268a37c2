/*
 * Runs one step of trusted-place setup, with an injected presenter making the decisions. The
 * factory methods store a position, plus either a chosen location or a zone, in the arguments, and
 * onResume passes them to the presenter. The presenter calls back through the view interface:
 * showState fills in text, visibility and enabled flags, and the navigation methods hand off to
 * the hosting TrustedPlacesActivity. Clicks on bound views and on the action bar go straight to
 * the presenter. onCreateView binds views and injects before it attaches the presenter, and
 * onDestroyView resets the presenter before the base class tears the views down.
 */
package com.garnoto.tile.keysmartalert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.fragments.ActionBarSimpleBaseFragment;
import com.garnoto.tile.views.DynamicActionBarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

public class SmartAlertTrustedPlacesSetupFragment extends ActionBarSimpleBaseFragment implements SmartAlertTrustedPlacesSetupView {
    public static final String TAG = SmartAlertTrustedPlacesSetupFragment.class.getSimpleName();
    @BindView(2131755713) TextView description;
    @BindView(2131755714) TextView addressTypeText;
    @BindView(2131755715) TextView addressTypeCell;
    @BindView(2131755716) TextView addressCell;
    @BindView(2131755717) TextView bottomLeftText;
    @BindView(2131755718) TextView bottomRightButton;
    @BindView(2131755809) View mapView;
    @BindView(2131755810) ImageView repositionIcon;

    @Inject SmartAlertsTrustedPlacesSetupPresenter presenter;

    /**
     * Held weakly, so this fragment never keeps the creator alive. The creator is not saved in the
     * arguments, so a recreated fragment has none until setMapCreator is called again.
     */
    private WeakReference<TileDraggableMapWithReverseGeocoderCreator> mapCreatorRef;

    /**
     * Stores only the position, so onResume takes neither the zone branch nor the location branch.
     */
    public static Fragment newInstance(int position) {
        SmartAlertTrustedPlacesSetupFragment fragment = new SmartAlertTrustedPlacesSetupFragment();

        Bundle args = new Bundle();
        args.putInt("idx", position);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onResume passes the location to the presenter because this factory sets no zone arguments,
     * which would otherwise take precedence.
     */
    public static Fragment newInstanceAtLocation(int position, LatLng startingLocation) {
        SmartAlertTrustedPlacesSetupFragment fragment = new SmartAlertTrustedPlacesSetupFragment();

        Bundle args = new Bundle();
        args.putInt("idx", position);
        args.putParcelable("user_selected_lat_lng", startingLocation);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both values are needed for the zone branch in onResume: an empty name or a type below 0
     * falls through to the location check, which this factory never sets.
     */
    public static Fragment newInstanceForZone(int position, int zoneType, String zoneName) {
        SmartAlertTrustedPlacesSetupFragment fragment = new SmartAlertTrustedPlacesSetupFragment();

        Bundle args = new Bundle();
        args.putInt("idx", position);
        args.putString("location_type", zoneName);
        args.putInt("zone_trusted_place_type", zoneType);

        fragment.setArguments(args);
        return fragment;
    }

    public void setMapCreator(TileDraggableMapWithReverseGeocoderCreator mapCreator) {
        this.mapCreatorRef = new WeakReference<>(mapCreator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2130903220, container, false);
        // Binding and injection must both finish before attachView, so the presenter finds
        // populated view fields and the presenter field is no longer null.
        ButterKnife.bind(this, view);
        getAppComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void setupActionBar(DynamicActionBarView actionBarView) {
        // A detached fragment has no activity or action bar to update, so the call is ignored.
        if (!isAdded()) {
            return;
        }
        actionBarView.setVisibility(View.VISIBLE);
        actionBarView.setActionBarButtons(actionBarButtons);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so the presenter gets the position and
        // selection again each time the screen comes back into view.
        int position = getArguments().getInt("idx");
        presenter.setPosition(position);

        String locationType = getArguments().getString("location_type", null);
        // A default of -1 marks the zone type as absent, so the check below needs a value of 0 or
        // more.
        int zoneType = getArguments().getInt("zone_trusted_place_type", -1);

        // A preselected zone takes precedence over a user-selected location
        if (!TextUtils.isEmpty(locationType) && zoneType > -1) {
            presenter.onZoneTypeSelected(zoneType, locationType);
        } else if (getArguments().containsKey("user_selected_lat_lng")) {
            LatLng latLng = getArguments().getParcelable("user_selected_lat_lng");
            presenter.setUserSelectedLatLng(latLng);
        }
    }

    @Override
    public void onActionBarBackClicked(DynamicActionBarView actionBar) {
        if (!isAdded()) {
            return;
        }
        getActivity().onBackPressed();
    }

    private void setDescription(SpannableString body) {
        description.setText(body);
        // Without LinkMovementMethod, clickable spans in the body would not respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        // The presenter is reset while the views are still bound, before the base class runs its
        // teardown.
        presenter.reset();
        super.onDestroyView();
    }

    private void setDescriptionText(String body) {
        description.setText(body);
    }

    @Override
    public String getAddressText() {
        return addressCell.getText().toString();
    }

    @Override
    public void showState(SmartAlertsTrustedPlacesSetupPresenter.TrustedPlacesDataState state) {
        // There is no else branch, so the right button keeps the icon from an earlier state when
        // the new one is not bulleted.
        if (state.isBulleted()) {
            getActionBarView().setButtonIcon(actionBarRightButton, 2130837820, 2131231161);
        }
        getActionBarView().setActionBarTitle(state.getTitle());

        // A styled body wins; the plain message is used only when there is no spannable body.
        if (null != state.getSpannableBody()) {
            setDescription(state.getSpannableBody());
        } else {
            setDescriptionText(state.getMessage());
        }

        addressTypeText.setVisibility(state.isShowPrimaryButton() ? View.VISIBLE : View.GONE);
        addressTypeCell.setVisibility(state.isShowSecondaryButton() ? View.VISIBLE : View.GONE);
        // The map and its reposition icon are shown only when the state has no divider.
        setMapVisible(!state.hasDivider());
        addressTypeCell.setText(state.getSubtitle());
        setAddressTypeText(state.getPrimaryButtonText());
        bottomLeftText.setText(state.getCancelButtonText());
        bottomRightButton.setText(state.getSecondaryButtonText());
        setAddressHint(state.getHint());
        // The bottom-right button is enabled only when the state's hint is visible.
        bottomRightButton.setEnabled(state.isHintVisible());
    }

    /**
     * An empty text leaves the previous label unchanged. A non-empty one is uppercased with the
     * default locale, so "Home" is shown as "HOME".
     */
    private void setAddressTypeText(String text) {
        if (!TextUtils.isEmpty(text)) {
            addressTypeText.setText(text.toUpperCase());
        }
    }

    /**
     * A non-empty hint also clears composing and entered text so the hint becomes visible. An
     * empty hint leaves the current address as it is.
     */
    private void setAddressHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            addressCell.setHint(hint);
            addressCell.clearComposingText();
            addressCell.setText("");
        }
    }

    @Override
    public void showPlace(String locationType, LatLng... location) {
        if (!isAdded()) {
            return;
        }
        ((TrustedPlacesActivity) getActivity()).showSearchAddressFragment(locationType, location);
    }

    @Override
    public void showSelectedZones(Collection<String> zonePlaceTypeLabels, ArrayList<Integer> zonePlaceTypes) {
        if (!isAdded()) {
            return;
        }
        ((TrustedPlacesActivity) getActivity()).showLocationTypeFragment(zonePlaceTypeLabels, zonePlaceTypes);
    }

    @Override
    public void showPlacesList() {
        if (!isAdded()) {
            return;
        }
        ((TrustedPlacesActivity) getActivity()).showTrustedPlacesInfoFragment();
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public TextView getAddressCell() {
        return addressCell;
    }

    @Override
    public int getMapViewId() {
        // Returns the id of the bound map container, for the presenter to place a map into.
        return mapView.getId();
    }

    @Override
    public TileDraggableMapWithReverseGeocoderCreator getMapCreator() {
        // Returns null when no creator is set (a restored fragment) or after the referent has been
        // collected.
        return (mapCreatorRef != null) ? mapCreatorRef.get() : null;
    }

    /**
     * Opens settings through the activity, passing a string resource and false. Unlike the show
     * methods there is no isAdded check.
     */
    @Override
    public void showErrorToast() {
        ((TrustedPlacesActivity) getActivity()).openSettings(getString(2131231470), false);
    }

    @Override
    public void onTrustedPlacesDone() {
        ((TrustedPlacesActivity) getActivity()).restartSetup();
    }

    /**
     * The reposition icon always shares the map's visibility.
     */
    private void setMapVisible(boolean isVisible) {
        mapView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        repositionIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * This handler and the click handlers below it only forward to the presenter; they keep no
     * state here.
     */
    @OnClick(2131755810) public void repositionClicked() {
        presenter.updateMapLocation();
    }

    @OnClick(2131755715) public void addressTypeCellClicked() {
        presenter.showPreviousLabel();
    }

    @OnClick(2131755716) public void addressCellClicked() {
        presenter.addressCellClicked();
    }

    @OnClick(2131755717) public void bottomLeftTextClicked() {
        presenter.bottomLeftTextClicked();
    }

    @OnClick(2131755718) public void bottomRightButtonClicked() {
        presenter.bottomRightButtonClicked();
    }

    @Override
    public void onActionBarRightClicked(DynamicActionBarView actionBar) {
        presenter.onSkipClicked();
    }

    /**
     * Forwards at once with no isAdded check, unlike onLocationSelected.
     */
    public void selectZoneType(int zoneType, String zoneName) {
        presenter.onZoneTypeSelected(zoneType, zoneName);
    }

    public void onLocationSelected(LatLng userSelectedLatLng) {
        // A location delivered while detached is dropped, not queued.
        if (isAdded()) {
            presenter.setUserSelectedLatLng(userSelectedLatLng);
        }
    }
}
