/*
 * Steps the user through each stored safe zone, one at a time, asking what kind of place it is.
 * Answers live in one SmartAlertFeedbackZoneData per zone, addressed by currentIndex. List options
 * take indices 0 to n-1, and otherIndex (n) marks a free-text answer. moveToNext and
 * moveToPrevious move the index and redraw through showCurrentZone. When Done moves past the last
 * zone, every zone's answer goes to both analytics delegates. Screenshot callbacks switch the view
 * between loading, content and retry states.
 */
package com.garnoto.tile.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.listeners.ImageReadyListener;
import com.garnoto.tile.mvpviews.SmartAlertZoneFeedbackView;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.garnoto.tile.tables.Zone;
import com.garnoto.tile.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SmartAlertZoneFeedbackPresenter extends BaseMvpPresenter<SmartAlertZoneFeedbackView> implements ImageReadyListener{

    private String[] zoneNames;
    private final List<SmartAlertFeedbackZoneData> zoneDataList;

    @Inject
    ZoneDelegate zoneDelegate;
    
    @Inject
    Context context;

    @Inject
    AnalyticsDelegate analyticsDelegate;

    @Inject
    TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    private int currentIndex;
    private int otherIndex;

    public SmartAlertZoneFeedbackPresenter(SmartAlertZoneFeedbackView view) {
        super(view);
        TileApplication.getInstance();
        // Field injection must finish here, before zoneDelegate and context are used on the next
        // lines.
        TileApplication.getAppComponent().inject(this);
        zoneNames = context.getResources().getStringArray(R.array.smart_alert_zone_type_options);
        zoneDataList = loadSafeZones(zoneDelegate);
        setupZoneOptions(context.getResources().getString(R.string.smart_alert_feedback_zone_name));
        // Starts one before the first zone, so the first moveToNext lands on index 0. With no safe
        // zones it returns false and Done stays disabled.
        currentIndex = -1;
        if (!moveToNext()) {
            view.setDoneEnabled(false);
        }
    }

    private List loadSafeZones(ZoneDelegate zoneDelegate) {
        List<SmartAlertFeedbackZoneData> zoneDataList = new ArrayList<>();
        List<Zone> zones = zoneDelegate.getZonesByType("safe_zones");
        for (int i = 0; i < zones.size(); i++) {
            zoneDataList.add(new SmartAlertFeedbackZoneData(zones.get(i)));
        }
        return zoneDataList;
    }

    private void setupZoneOptions(String zoneLabel) {
        for (int i = 0; i < zoneNames.length; i++) {
            view.addOption(i, zoneNames[i]);
        }
        // One past the last option, so it never clashes with a list position; for example, four
        // option names give otherIndex 4.
        otherIndex = zoneNames.length;
        view.setTitle(zoneLabel);
    }

    private boolean moveToNext() {
        // The index advances even on failure, so after the last zone it equals the list size;
        // onOtherCleared and moveToPrevious check for that.
        currentIndex++;
        if (currentIndex >= zoneDataList.size()) {
            return false;
        } else {
            showCurrentZone();
            analyticsDelegate.logButtonClick("Next");
            tileEventAnalyticsDelegate.trackButtonClick("Next");
            // Example: with three zones, index 2 shows Done and hides Next, while indices 0 and 1
            // show Next.
            if (currentIndex == zoneDataList.size() - 1) {
                view.showDoneButton();
                view.hideNextButton();
            } else {
                view.showNextButton();
            }
            return true;
        }
    }

    private void showCurrentZone() {
        SmartAlertFeedbackZoneData zoneData = zoneDataList.get(currentIndex);
        // The same ratio constant goes to both the zoom calculation and the screenshot builder, so
        // the two agree.
        int zoom = MapUtils.getZoomLevel(zoneData.zone.latitude, zoneData.zone.radius, 640, 0.53333336F);
        TileMapScreenshotImageView.TileMapScreenshotParams params = new TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder(zoneData.zone.latitude, zoneData.zone.longitude, zoom, 0.53333336F)
                .setEdgeColor(R.color.geofence_area_edge)
                .setImageReadyListener(this)
                .build();
        // The params carry this presenter as image listener, so screenshot results come back
        // through onScreenshotReady, onImageLoadError and onImageLoadRetry.
        view.showScreenshot(params);
            // show the selection or name of entry
        if (zoneData.selectedIndex == otherIndex) {
            view.setZoneName(zoneData.selectedName);
        } else {
            view.clearSelection();
            view.setSelectedOption(zoneData.selectedIndex);
            view.setNextEnabled(zoneData.selectedIndex >= 0);
        }
    }

    public void onDoneClicked() {
        // Before the last zone this only advances. Once moveToNext runs past the end, Done is
        // enabled and each zone's selectedName, null if never chosen, is logged with its
        // coordinates and radius.
        if (!moveToNext()) {
            view.setDoneEnabled(true);
            for (SmartAlertFeedbackZoneData zoneData : zoneDataList) {
                analyticsDelegate.logZoneFeedback(zoneData.selectedName, zoneData.zone.latitude, zoneData.zone.longitude, zoneData.zone.radius);
                tileEventAnalyticsDelegate.trackZoneFeedback(zoneData.selectedName, zoneData.zone.latitude, zoneData.zone.longitude, zoneData.zone.radius);
            }
            analyticsDelegate.logButtonClick("Done");
            tileEventAnalyticsDelegate.trackButtonClick("Done");
        }
    }

    public void onOptionSelected(int index) {
        // Next is enabled for any non-negative index before the range check, so an index at or
        // past the option count still enables it without storing anything.
        view.setNextEnabled(index >= 0);
        if (index < 0 || index >= zoneNames.length) {
            return; // not something we care about
        }
        SmartAlertFeedbackZoneData zoneData = zoneDataList.get(currentIndex);
        zoneData.selectedIndex = index;
        zoneData.selectedName = zoneNames[index];
        view.clearSelection();
    }

    public void onOtherClicked() {
        analyticsDelegate.logScreenShown("Zone Feedback");
        tileEventAnalyticsDelegate.trackScreenShown("Zone Feedback");
        view.closeView();
    }

    public boolean moveToPrevious() {
        // Returns false on the first zone and after the last zone has been passed, leaving the
        // back action to the caller.
        if (currentIndex > 0 && currentIndex < zoneDataList.size()) {
            SmartAlertFeedbackZoneData zoneData = zoneDataList.get(currentIndex);
            if (zoneData.selectedIndex == otherIndex && TextUtils.isEmpty(zoneData.selectedName)) {
                // we chose 'other' but didn't enter text so reset the selection
                zoneData.selectedIndex = -1;
            }

            currentIndex--;
            view.showDoneButton();
            view.showNextButton();
            showCurrentZone();
            return true;
        } else {
            return false;
        }
    }

    public void onOtherTextEntered(String text) {
        // Deselects any list option because the typed text is now the answer; empty or null text
        // keeps the 'other' choice but disables Next.
        view.setSelectedOption(-1);
        view.setOtherVisible(true);
        SmartAlertFeedbackZoneData zoneData = zoneDataList.get(currentIndex);
        zoneData.selectedIndex = otherIndex;
        zoneData.selectedName = text;
        view.setNextEnabled(!TextUtils.isEmpty(text));
    }

    public void onOtherCleared() {
        // Guards against the index sitting past the last zone after Done. If the zone is not
        // already on 'other', it is switched there with a null name, which disables Next.
        if (zoneDataList.size() > currentIndex) {
            SmartAlertFeedbackZoneData data = zoneDataList.get(currentIndex);
            if (data.selectedIndex != otherIndex) {
                onOtherTextEntered(null);
            }
        }
    }

    /**
     * Per-zone answer state. selectedIndex starts at Integer.MIN_VALUE, which is negative and
     * never equals otherIndex, so a fresh zone shows no choice and keeps Next disabled.
     */
    class SmartAlertFeedbackZoneData {
        protected int selectedIndex;
        protected String selectedName;
        protected Zone zone;

        public SmartAlertFeedbackZoneData(Zone zone) {
            this.zone = zone;
            selectedIndex = Integer.MIN_VALUE;
            selectedName = null;
        }
    }

    @Override
    public void onScreenshotReady(Bitmap bitmap) {
        view.hideLoading();
        view.showContent();
    }

    @Override
    public void onImageLoadError() {
        view.hideLoading();
        view.showRetry();
        view.showLoadError();
    }

    @Override
    public void onImageLoadRetry() {
        view.showLoading();
        view.hideProgress();
    }

}
