/*
 * Drives a trusted-places setup screen. For the place at the current position, it picks a zone
 * state, turns it into a TrustedPlacesDataState for the view, and keeps the map centred on that
 * place. Places live in TrustedPlacesSetupFlowRepository. User actions such as dragging the
 * marker, choosing a label or supplying a location change a TrustedPlaceData and write it back
 * through savePlace. setCurrentPosition should run before the other actions, because it fills
 * currentIndex and placeCount, which hasNext, addressCellClicked and the state logic read.
 * computeZoneState compares the current place with place 0 by label and distance, and
 * buildStateForZone maps the result onto titles, buttons, hint and divider through the private
 * builder.
 */
package com.garnoto.tile.keysmartalert;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;

public class SmartAlertsTrustedPlacesSetupPresenter extends BaseTrustedPlaceEditorPresenter<SmartAlertTrustedPlacesSetupView> {

    /**
     * computeZoneState returns these states, and buildStateForZone and bottomLeftTextClicked
     * switch on them. buildStateForZone also tests NO_ZONES with != on the reference, which
     * matches because computeZoneState returns these same constant objects.
     */
    private static final String INITIALIZATION = "INITIALIZATION";
    private static final String NO_ZONES = "NO_ZONES";
    private static final String ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME = "ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME";
    private static final String ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME = "ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME";
    private static final String ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME = "ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME";
    private static final String ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME = "ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME";

    private final TrustedPlacesSetupFlowRepository flowRepository;

    private AnalyticsDelegate analyticsDelegate;
    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    /**
     * Set only by setCurrentPosition. It drives hasNext, the state checks, the previous-place
     * label and the index passed to savePlace in saveLabel and updateCurrentLocation.
     */
    private int currentIndex;
    /**
     * Snapshot of the repository's place count taken in setCurrentPosition, so it stays 0 until
     * the first call.
     */
    private int placeCount;
    /**
     * Compared with the LocationUtils.getDistance result between the current place and place 0.
     * Strictly below it gives a CLOSE state; otherwise a FAR state.
     */
    private double distanceThreshold = 0.5;
    /**
     * Holds the state most recently built by buildDataState.
     */
    private TrustedPlacesDataState dataState;

    public SmartAlertsTrustedPlacesSetupPresenter(Context context, AnalyticsDelegate analyticsDelegate, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, TrustedPlacesSetupFlowRepository flowRepository, TileDraggableMapWithReverseGeocoder reverseGeocoder) {
        super(context, reverseGeocoder);
        this.analyticsDelegate = analyticsDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.flowRepository = flowRepository;
    }

    @Override
    public void attachView(SmartAlertTrustedPlacesSetupView view) {
        super.attachView(view, view.getBottomLeftTextView(), view.getAddressCell(), view.getMapView());
    }

    /**
     * Reads the repository's own current index rather than the currentIndex field.
     */
    private TrustedPlaceData getCurrentTrustedPlace() {
        return flowRepository.getPlaceAt(flowRepository.getCurrentIndex());
    }

    /**
     * Stores the position and a fresh place count before building the state, because
     * computeZoneState, hasNext and the subtitle all read both fields. The map is re-centred only
     * when shouldUpdateMap is set.
     */
    public void setCurrentPosition(int position) {
        currentIndex = position;
        placeCount = flowRepository.getPlaceCount();
        TrustedPlacesDataState state = buildDataState();
        view.showDataState(state);
        if (shouldUpdateMap) {
            updateMapLocation();
        }
    }

    /**
     * Centres the map on the custom location when one exists, otherwise on the stored location.
     * When both are null, neither the address nor the map changes.
     */
    public void updateMapLocation() {
        TrustedPlaceData data = getCurrentTrustedPlace();

        LatLng center;

        if (data.getCustomLocation() != null) {
            center = data.getCustomLocation();
        } else {
            center = data.getLocation();
        }

        if (center != null) {
            // A custom location gives zoom 0; otherwise the radius is used, clamped at 0. For
            // example, an unset place with radius -1 gives 0, and radius 12 gives 12.
            float zoom = Math.max(0, data.getCustomLocation() != null ? 0 : data.getRadius());
            setAddress(getCurrentTrustedPlace().getZoneLabel(), center);
            mapController.moveToLocation(
                    (float) center.latitude,
                    (float) center.longitude, zoom);
        }
    }

    /**
     * Shows the zone label of the place just before the repository's current index, or null when
     * that index is 0.
     */
    public void showPreviousLabel() {
        int index = flowRepository.getCurrentIndex() - 1;
        String label = index >= 0 ? flowRepository.getPlaceAt(index).getZoneLabel() : null;
        super.setBottomLeftText(label);
    }

    /**
     * Keeps the dragged position as the place's custom location and copies the note currently
     * typed in the view, then saves under the repository's current index.
     */
    @Override
    public void onMarkerMoved(LatLng location) {
        super.onMarkerMoved(location);
        TrustedPlaceData data = getCurrentTrustedPlace();
        data.setCustomNote(view.getCustomNote());
        data.setCustomLocation(location);
        flowRepository.savePlace(flowRepository.getCurrentIndex(), data);
    }

    /**
     * Re-centres the map each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateMapLocation();
    }

    @Override
    protected void showAutocompleteResults(ArrayList<String> descriptions, ArrayList<Integer> distance) {
        ((SmartAlertTrustedPlacesSetupView) view).showAutocompleteResults(descriptions, distance);
    }

    /**
     * A place counts as set only when it exists and has a radius of 0 or more, so the no-argument
     * TrustedPlaceData with radius -1 is unset.
     */
    private boolean isPlaceSet(TrustedPlaceData place) {
        return place != null && place.getRadius() >= 0;
    }

    /**
     * Builds one slot per place, up to the placeCount from the last setCurrentPosition. Unset
     * places leave their slot null, so slot indexes still match place indexes. The title is the
     * current place's zone label, or "OTHER" when that place is unset.
     */
    public void addressCellClicked() {
        LatLng[] locations = new LatLng[placeCount];
        for (int i = 0; i < placeCount; i++) {
            TrustedPlaceData place = flowRepository.getPlaceAt(i);
            if (isPlaceSet(place)) {
                locations[i] = place.getLocation();
            }
        }
        String defaultTitle = "OTHER";
        TrustedPlaceData place = getCurrentTrustedPlace();
        view.setAddress(isPlaceSet(place) ? place.getZoneLabel() : defaultTitle, locations);
    }

    /**
     * Only the FAR states and INITIALIZATION log "Zone Feedback" to both delegates and open zone
     * feedback. The CLOSE states and NO_ZONES do nothing. computeZoneState may save a label as
     * part of this call.
     */
    public void bottomLeftTextClicked() {
        String state = computeZoneState();
        switch (state) {
            case ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME:
            case ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME:
            case INITIALIZATION:
                analyticsDelegate.logEvent("Zone Feedback");
                tileEventAnalyticsDelegate.logEvent("Zone Feedback");
                ((SmartAlertTrustedPlacesSetupView) view).openZoneFeedback();
                break;
        }
    }

    /**
     * Stores the location as the current place's custom location and saves it under currentIndex,
     * then re-centres the map if shouldUpdateMap is set.
     */
    public void updateCurrentLocation(LatLng location) {
        TrustedPlaceData place = getCurrentTrustedPlace();
        place.setCustomLocation(location);
        flowRepository.savePlace(currentIndex, place);
        if (shouldUpdateMap) {
            updateMapLocation();
        }
    }

    /**
     * Advances while hasNext holds; on the last place it finishes the flow instead.
     */
    public void bottomRightButtonClicked() {
        if (hasNext()) {
            view.showNextPlace();
        } else {
            view.finishAndExit();
        }
    }

    public void onSkipClicked() {
        ((SmartAlertTrustedPlacesSetupView) view).openTrustedPlacesHelp();
    }

    /**
     * zoneIndex selects a key from zoneKeys. Only the "OTHER" key keeps the free text; any other
     * key clears otherLabel by passing null. The state is then rebuilt so the view shows the new
     * label.
     */
    public void selectLabel(int zoneIndex, String otherText) {
        String label = zoneKeys.get(zoneIndex);
        if ("OTHER".equals(label)) {
            saveLabel(zoneIndex, otherText);
        } else {
            saveLabel(zoneIndex, null);
        }

        view.showDataState(buildDataState());
    }

    /**
     * Fills the builder for one zone state. Every state gets the subtitle for currentIndex, and
     * every state except NO_ZONES gets a secondary text chosen by hasNext: next while more places
     * follow, save on the last one.
     */
    private void buildStateForZone(TrustedPlacesDataStateBuilder builder, String state) {
        if (state != NO_ZONES) {
            builder.setSecondaryButtonText(context.getString(hasNext() ? R.string.trusted_places_setup_next : R.string.traveller_keys_save));
        }
        builder.setSubtitle(getLabelForPlace(currentIndex));
        switch (state) {
            case INITIALIZATION:
            case NO_ZONES:
                String smartAlertsKeys = context.getString(R.string.smart_alerts_keys);
                String body = context.getString(R.string.smart_alerts_introduction_message, smartAlertsKeys);
                SpannableString spannable = new SpannableString(body);
                // Tapping the highlighted keys text opens the trusted places help.
                ClickableSpan clickableSpanner = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ((SmartAlertTrustedPlacesSetupView) view).openTrustedPlacesHelp();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                };

                // The formatted message must contain the keys text. A missing match gives -1, and
                // setSpan would then throw for a negative start.
                int clickablePartIndex = body.indexOf(smartAlertsKeys);
                spannable.setSpan(clickableSpanner, clickablePartIndex, clickablePartIndex + smartAlertsKeys.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannable.setSpan(new ForegroundColorSpan(ViewUtils.getColor(context, R.color.tile_blue)), clickablePartIndex, clickablePartIndex + smartAlertsKeys.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Enlarges only the last character of the body to 1.8 times its size.
                spannable.setSpan(new RelativeSizeSpan(1.8f), body.length() - 1, body.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                builder
                        .setSpannableBody(spannable)
                        .setBulleted()
                        .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_yes))
                        .setCancelButtonText(context.getString(R.string.trusted_places_setup_no))
                        .setShowPrimaryButton(true)
                        .setShowSecondaryButton(true);

                // NO_ZONES shares the introduction body but then overrides the buttons: the
                // primary becomes skip, the secondary is hidden, and cancel replaces no. The
                // divider and the re-drag hint are added too.
                if (state == NO_ZONES) {
                    builder
                            .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_skip))
                            .setShowSecondaryButton(false)
                            .setShowPrimaryButton(true)
                            .setCancelButtonText(context.getString(R.string.trusted_places_setup_cancel))
                            .setSecondaryButtonText(context.getString(R.string.trusted_places_setup_next))
                            .setDivider();
                    applyHintText(builder, context.getString(R.string.trusted_places_setup_redrag_marker));
                }
                break;
            case ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME:
                // The primary text is set twice in this chain; the later yes text is the one kept.
                builder
                        .setMessage(context.getString(R.string.trusted_places_setup_is_this_work))
                        .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_skip))
                        .setShowSecondaryButton(true)
                        .setShowPrimaryButton(true)
                        .setCancelButtonText(context.getString(R.string.trusted_places_setup_no))
                        .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_yes));

                // The divider and hint are added only when currentIndex is at or past placeCount.
                if (currentIndex >= placeCount) {
                    builder.setDivider();
                    applyHintText(builder, context.getString(R.string.trusted_places_setup_is_this_right_hint));
                }
                break;
            case ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME:
                // Non-HOME states are reached only with currentIndex of 1 or more, so currentIndex
                // - 1 names an existing earlier position. Its label is formatted into the title
                // string.
                builder.setMessage(context.getString(R.string.trusted_places_setup_title, getLabelForPlace(currentIndex - 1)))
                        .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_skip))
                        .setShowSecondaryButton(false)
                        .setCancelButtonText(context.getString(R.string.trusted_places_setup_no))
                        .setShowPrimaryButton(true);
                if (currentIndex >= placeCount) {
                    builder.setDivider();
                    applyHintText(builder, context.getString(R.string.trusted_places_setup_redrag_marker));
                }
                break;
            case ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME:
                // Near a HOME first place, the primary button is hidden and emptied, and only the
                // secondary and cancel remain.
                builder.setMessage(context.getString(R.string.trusted_places_setup_is_this_work))
                        .setPrimaryButtonText("")
                        .setShowPrimaryButton(false)
                        .setShowSecondaryButton(true)
                        .setCancelButtonText(context.getString(R.string.trusted_places_setup_cancel))
                        .setDivider();
                applyHintText(builder, context.getString(R.string.trusted_places_setup_is_this_right_hint));
                break;
            case ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME:
                builder.setMessage(context.getString(R.string.trusted_places_setup_title, getLabelForPlace(currentIndex - 1)))
                        .setPrimaryButtonText(context.getString(R.string.trusted_places_setup_skip))
                        .setShowSecondaryButton(false)
                        .setShowPrimaryButton(true)
                        .setCancelButtonText(context.getString(R.string.trusted_places_setup_cancel))
                        .setDivider();
                applyHintText(builder, context.getString(R.string.trusted_places_setup_redrag_marker));
                break;
        }
    }

    /**
     * Reads the custom location of the place at the repository's current index, so it reflects any
     * marker drag or location already saved.
     */
    private void applyHintText(TrustedPlacesDataStateBuilder builder, String hint) {
        if (getCurrentTrustedPlace().getCustomLocation() == null) {
            builder
                    .setHint(hint)
                    .setHintVisible(false);
        } else {
            builder
                    .setHint(null)
                    .setHintVisible(true);
        }
    }

    /**
     * For the "OTHER" key it returns the user's free text; for any other key it returns that key's
     * entry in zoneLabels.
     */
    private String getLabelForPlace(int position) {
        TrustedPlaceData data = flowRepository.getPlaceAt(position);
        String label = data.getZoneLabel();
        return "OTHER".equals(label) ? data.getOtherLabel() : zoneLabels.get(label);
    }

    /**
     * Stays true until the second-to-last position, with at least index 0 allowed. For example, 3
     * places give true for 0 and 1 and false at 2, while 0, 1 or 2 places give true only at 0.
     */
    private boolean hasNext() {
        return currentIndex < Math.max(1, placeCount - 1);
    }

    /**
     * Index 0 or below yields NO_ZONES when there are no places, otherwise INITIALIZATION. Later
     * places are classified against place 0. For example, with place 0 labelled HOME, both places
     * set and a distance of 0.3, the result is CLOSE…IS_HOME; a distance of 0.7, or either place
     * unset, gives FAR…IS_HOME.
     */
    private String computeZoneState() {
        if (currentIndex <= 0) {
            if (placeCount == 0) {
                return NO_ZONES;
            }
            return INITIALIZATION;
        }

        TrustedPlaceData firstData = flowRepository.getPlaceAt(0);
        TrustedPlaceData data = getCurrentTrustedPlace();
        boolean firstIsHome = "HOME".equals(firstData.getZoneLabel());

        // Writes a label as a side effect. A first place not labelled HOME gives the current place
        // key 0; when both the first and current places are HOME, the current place gets key 1.
        // Each call to this method can therefore save.
        if (!firstIsHome) {
            saveLabel(0, null);
        } else if ("HOME".equals(data.getZoneLabel())) {
            saveLabel(1, null);
        }

        // Distance is measured only between the stored locations of two set places; custom
        // locations are ignored here.
        if (isPlaceSet(data) && isPlaceSet(firstData)) {
            double distance = LocationUtils.getDistance(
                    data.getLocation().latitude, data.getLocation().longitude,
                    firstData.getLocation().latitude, firstData.getLocation().longitude);


            if (firstIsHome) {
                return distance < distanceThreshold ?
                        ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME :
                        ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME;
            } else {
                return distance < distanceThreshold ?
                        ZONE_CLOSE_TO_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME :
                        ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME;
            }
        } else {
            return firstIsHome ? ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_HOME :
                    ZONE_FAR_FROM_PREVIOUSLY_LABELED_AND_PREVIOUSLY_LABELED_IS_NOT_HOME;
        }
    }

    /**
     * Writes the label onto the place read at the repository's current index, but saves it under
     * this presenter's currentIndex.
     */
    private void saveLabel(int zoneIndex, String otherText) {
        TrustedPlaceData data = getCurrentTrustedPlace();
        data.setOtherLabel(otherText);
        data.setZoneLabel(zoneKeys.get(zoneIndex));
        flowRepository.savePlace(currentIndex, data);
    }

    /**
     * Each call starts from an empty builder, so nothing carries over from a previous state. The
     * result is cached in dataState.
     */
    private TrustedPlacesDataState buildDataState() {
        TrustedPlacesDataStateBuilder builder = new TrustedPlacesDataStateBuilder();
        builder.setTitle(context.getString(R.string.trusted_places_setup_where));
        buildStateForZone(builder, computeZoneState());
        dataState = builder.build();
        return dataState;
    }

    /**
     * Mutable collector for the fields of one TrustedPlacesDataState. Each setter returns this so
     * that calls can be chained, and build copies the current values.
     */
    private static class TrustedPlacesDataStateBuilder {
        private String title;
        private String subtitle;
        private SpannableString spannableBody;
        private boolean bulleted;
        private String primaryButtonText;
        private boolean showPrimaryButton;
        private boolean showSecondaryButton;
        private String message;
        private String hint;
        private boolean divider;
        private String secondaryButtonText;
        private String cancelButtonText;
        /**
         * The hint is visible unless a state turns it off.
         */
        private boolean hintVisible = true;

        public TrustedPlacesDataState build() {
            return new TrustedPlacesDataState(title, subtitle, spannableBody, bulleted, primaryButtonText, showPrimaryButton, showSecondaryButton, message, hint, divider, secondaryButtonText, cancelButtonText, hintVisible);
        }

        public TrustedPlacesDataStateBuilder() {
        }

        public TrustedPlacesDataStateBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TrustedPlacesDataStateBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * The body and the message exclude each other: setting a spannable body clears the
         * message, and setMessage below clears the body. Whichever is set last wins.
         */
        public TrustedPlacesDataStateBuilder setSpannableBody(SpannableString spannableBody) {
            this.spannableBody = spannableBody;
            this.message = null;
            return this;
        }

        public TrustedPlacesDataStateBuilder setBulleted() {
            this.bulleted = true;
            return this;
        }

        public TrustedPlacesDataStateBuilder setPrimaryButtonText(String primaryButtonText) {
            this.primaryButtonText = primaryButtonText;
            return this;
        }

        public TrustedPlacesDataStateBuilder setShowPrimaryButton(boolean showPrimaryButton) {
            this.showPrimaryButton = showPrimaryButton;
            return this;
        }

        public TrustedPlacesDataStateBuilder setShowSecondaryButton(boolean showSecondaryButton) {
            this.showSecondaryButton = showSecondaryButton;
            return this;
        }

        public TrustedPlacesDataStateBuilder setMessage(String message) {
            this.message = message;
            this.spannableBody = null;
            return this;
        }

        public TrustedPlacesDataStateBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TrustedPlacesDataStateBuilder setDivider() {
            this.divider = true;
            return this;
        }

        public TrustedPlacesDataStateBuilder setSecondaryButtonText(String secondaryButtonText) {
            this.secondaryButtonText = secondaryButtonText;
            return this;
        }

        public TrustedPlacesDataStateBuilder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public TrustedPlacesDataStateBuilder setHintVisible(boolean hintVisible) {
            this.hintVisible = hintVisible;
            return this;
        }
    }

    /**
     * The view-facing result of buildDataState. It has getters only, and its constructor is
     * package-private, so here it is produced through the builder's build.
     */
    public static class TrustedPlacesDataState {
        private String title;
        private String subtitle;
        private SpannableString spannableBody;
        private boolean bulleted;
        private String primaryButtonText;
        private boolean showPrimaryButton;
        private boolean showSecondaryButton;
        private String message;
        private String hint;
        private boolean divider;
        private String secondaryButtonText;
        private String cancelButtonText;
        private final boolean hintVisible;

        public String getSubtitle() {
            return subtitle;
        }

        public SpannableString getSpannableBody() {
            return spannableBody;
        }

        public boolean isBulleted() {
            return bulleted;
        }

        public String getPrimaryButtonText() {
            return primaryButtonText;
        }

        public boolean isShowPrimaryButton() {
            return showPrimaryButton;
        }

        public boolean isShowSecondaryButton() {
            return showSecondaryButton;
        }

        public String getMessage() {
            return message;
        }

        public String getHint() {
            return hint;
        }

        public boolean hasDivider() {
            return divider;
        }

        public String getSecondaryButtonText() {
            return secondaryButtonText;
        }

        public String getCancelButtonText() {
            return cancelButtonText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHintVisible() {
            return hintVisible;
        }

        TrustedPlacesDataState(String title, String subtitle, SpannableString spannableBody, boolean bulleted, String primaryButtonText, boolean showPrimaryButton, boolean showSecondaryButton, String message, String hint, boolean divider, String secondaryButtonText, String cancelButtonText, boolean hintVisible) {
            this.title = title;
            this.subtitle = subtitle;
            this.spannableBody = spannableBody;
            this.bulleted = bulleted;
            this.primaryButtonText = primaryButtonText;
            this.showPrimaryButton = showPrimaryButton;
            this.showSecondaryButton = showSecondaryButton;
            this.message = message;
            this.hint = hint;
            this.divider = divider;
            this.secondaryButtonText = secondaryButtonText;
            this.cancelButtonText = cancelButtonText;
            this.hintVisible = hintVisible;
        }
    }
}
