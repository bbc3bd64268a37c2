/*
 * Screen-side callbacks that the report-issue controller drives: listing reasons, confirming a
 * submitted report and toggling progress.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.navigation.BaseNavigationHost;

public interface SmartAlertReportIssueNavHost extends BaseNavigationHost {

    void showIssueOptions(String[] reports);

    void showReportSubmitted(String smartAlertId, String tileId, String reason);

    void setProgressVisible(boolean isVisible);
}
