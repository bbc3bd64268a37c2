/*
 * Report-issue view for smart alerts that toggles its submit control, closes, and shows a success
 * state tied to a tile.
 */
package com.garnoto.tile.mvpviews;

public interface SmartAlertReportIssueView extends BaseReportIssueView {
    void disableSubmit();

    void enableSubmit();

    void closeView();

    void showSuccessForTile(String tileId);
}
