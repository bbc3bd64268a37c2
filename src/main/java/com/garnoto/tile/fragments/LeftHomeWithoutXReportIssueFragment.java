/*
 * Adapts the report-issue screen for smart alert feedback: onViewCreated reconfigures the
 * inherited widgets, and sendFeedback notifies the navigation host and logs an analytics event.
 * The navController field must be set before sendFeedback runs, because that method reads the
 * alert id, the tile id and the alert type from it.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.View;

import com.garnoto.tile.R;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavHost;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.core.navigation.BaseNavigationHost;
import com.pelsaza.utils.TileBundle;

import bundles.BundleUtils;

public class LeftHomeWithoutXReportIssueFragment extends Hilt_LeftHomeWithoutXReportIssueFragment {
    public SmartAlertReportIssueNavController navController;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Marks the report as a smart alert report and forces the send-all-logs option on while
        // hiding its checkbox, so the user cannot change it.
        this.isSmartAlertReport = true;
        this.txtIssueDescription.setText(R.string.smart_alerts_report_issue_description);
        this.checkSendAllLogs.setChecked(true);
        this.checkSendAllLogs.setVisibility(View.GONE);
        this.editDescribeIssue.setHint("");
    }

    @Override
    public final void configureActionBar(DynamicActionBarView dynamicActionBarView) {
        super.configureActionBar(dynamicActionBarView);
        dynamicActionBarView.setActionBarTitle(getString(R.string.feedback_high_level_title));
    }

    @Override
    public final void sendFeedback(boolean success) {
        prepareSend();

        SmartAlertReportIssueNavController smartAlertReportIssueNavController = this.navController;
        String description = this.editDescribeIssue.getText().toString();
        BaseNavigationHost baseNavigationHost = smartAlertReportIssueNavController.getHost();
        // The host may be absent, and the analytics event below is still sent in that case.
        if (baseNavigationHost != null) {
            ((SmartAlertReportIssueNavHost) baseNavigationHost).onFeedbackSent(success);
        }
        DcsEvent event = Dcs.INSTANCE.createEvent("SA_DID_SEND_FREEFORM_FEEDBACK", "UserAction", "B", new TileBundle());
        String smartAlertId = smartAlertReportIssueNavController.smartAlertId;
        TileBundle tileBundle = event.getBundle();
        // The event bundle gets smart_alert_id and freeform_feedback as key/value pairs, and
        // tile_id and type are added before the event is sent.
        BundleUtils.putPairs(tileBundle, "smart_alert_id", smartAlertId, "freeform_feedback", description);
        String tileId = smartAlertReportIssueNavController.tileUuid;
        tileBundle.put("tile_id", tileId);
        tileBundle.put("type", smartAlertReportIssueNavController.alertType);
        event.send();
    }
}
