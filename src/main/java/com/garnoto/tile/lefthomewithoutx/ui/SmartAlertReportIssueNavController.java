/*
 * Holds the alert and tile ids for an issue report, logs the chosen reason through the logger, and
 * forwards display calls to the navigation host. setIssueContext must run before submitReport, or
 * the log and the host receive null ids. Host calls are skipped while no host is attached, but
 * logging still happens.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;
import com.garnoto.tile.navigation.BaseNavigationController;

public class SmartAlertReportIssueNavController extends BaseNavigationController<SmartAlertReportIssueNavHost> {

    private String smartAlertId;
    private String tileId;
    private LeftHomeWithoutXLogger logger;

    public SmartAlertReportIssueNavController(LeftHomeWithoutXLogger logger) {
        this.logger = logger;
    }

    public void setIssueContext(String smartAlertId, String tileId, String[] reasons) {
        this.smartAlertId = smartAlertId;
        this.tileId = tileId;
        if (navigationHost != null) {
            navigationHost.showIssueOptions(reasons);
        }
    }

    public void submitReport(String reason) {
        logger.logNegativeFeedbackBucket(smartAlertId, tileId, reason);
        if (navigationHost != null) {
            navigationHost.showReportSubmitted(smartAlertId, tileId, reason);
        }
    }

    public void setProgressVisible(boolean isVisible) {
        if (navigationHost != null) {
            navigationHost.setProgressVisible(isVisible);
        }
    }
}
