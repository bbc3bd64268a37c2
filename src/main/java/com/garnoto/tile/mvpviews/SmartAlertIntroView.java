/*
 * View contract for the two-page intro modal: page switching, an image, and moving on or closing.
 */
package com.garnoto.tile.mvpviews;

public interface SmartAlertIntroView extends BaseSmartAlertModalView {
    void openNextScreen();

    void closeScreen();

    void showImage(int resId);

    void showFirstPage();

    void showSecondPage();
}
