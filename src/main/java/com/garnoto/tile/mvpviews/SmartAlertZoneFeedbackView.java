/*
 * View driven by the zone feedback presenter, one safe zone at a time: a map screenshot, zone-type
 * options plus a free-text 'other' entry, Next and Done navigation, and loading states.
 */
package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;

public interface SmartAlertZoneFeedbackView extends BaseMvpView {

    void setTitle(String title);

    void addOption(int index, String value);

    void setOtherVisible(boolean visible);

    void setZoneName(String zoneName);

    /**
     * The presenter also passes negative values here, -1 or Integer.MIN_VALUE, when a zone has no
     * chosen option.
     */
    void setSelectedOption(int selectedIndex);

    void showDoneButton();

    void hideNextButton();

    void showNextButton();

    void setNextEnabled(boolean enabled);

    void setDoneEnabled(boolean enabled);

    void showScreenshot(TileMapScreenshotImageView.TileMapScreenshotParams params);

    void clearSelection();

    void closeView();

    void showLoading();

    void hideProgress();

    void hideLoading();

    void showContent();

    void showLoadError();

    void showRetry();
}
