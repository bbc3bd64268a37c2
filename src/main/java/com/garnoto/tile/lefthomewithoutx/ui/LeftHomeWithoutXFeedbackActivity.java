/*
 * Collects feedback about one smart alert. start passes the alert id and tile uuid and opens the
 * activity for a result with request code 1001. onCreate hands both ids and a string-array
 * resource to the report-issue nav controller, attaching the activity as its host. The host's show
 * methods put the options screen or the report screen into the container. setProgressVisible
 * finishes the activity and sets RESULT_OK only when passed true. The controller is detached in
 * onDestroy.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.SignedInBaseActivity;
import com.garnoto.tile.fragments.LeftHomeWithoutXReportIssueFragment;
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment;
import com.garnoto.tile.views.DynamicActionBarView;

import javax.inject.Inject;

public class LeftHomeWithoutXFeedbackActivity extends SignedInBaseActivity implements SmartAlertReportIssueNavHost {

    @Inject SmartAlertReportIssueNavController reportIssueNavController;
    @BindView(R.id.frame_toast) FrameLayout frameToast;
    @BindView(R.id.smart_action_bar) DynamicActionBarView smartActionBar;

    /**
     * The caller must match request code 1001 in its result handling to see the RESULT_OK set by
     * setProgressVisible.
     */
    public static void start(Activity activity, String smartAlertId, String tileUuid) {
        Intent intent = new Intent(activity, LeftHomeWithoutXFeedbackActivity.class);
        intent.putExtra("EXTRA_SMART_ALERT_ID", smartAlertId);
        intent.putExtra("EXTRA_TILE_UUID", tileUuid);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);
        ButterKnife.bind(this);
        // Injection must come before attachView, because reportIssueNavController is null until
        // the component fills it.
        getComponent().inject(this);

        reportIssueNavController.attachView(this);

        Intent intent = getIntent();
        String tileUuid = intent.getStringExtra("EXTRA_TILE_UUID");
        String smartAlertId = intent.getStringExtra("EXTRA_SMART_ALERT_ID");
        // Missing extras reach setIssueContext as null; no default is substituted here.
        reportIssueNavController.setIssueContext(smartAlertId, tileUuid, getResources().getStringArray(2130903042));
    }

    @Override
    public void showReportSubmitted(String smartAlertId, String tileUuid, String comments) {
        // The report screen is animated and pushed onto the back stack. onBackPressed finishes the
        // activity without popping, though, so Back never returns to the options screen.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(LeftHomeWithoutXSelectTilesFragment.TAG)
                .setCustomAnimations(2130771990, 2130771993, 2130771988, 2130771995)
                .b(R.id.activity_container, LeftHomeWithoutXReportIssueFragment.o(smartAlertId, tileUuid, comments),
                        LeftHomeWithoutXReportIssueFragment.TAG)
                .commit();
    }

    @Override
    public void showIssueOptions(String[] options) {
        // The options screen has no back-stack entry and no animation.
        getSupportFragmentManager().beginTransaction()
                .b(R.id.activity_container, ReportIssueHighLevelCategoriesFragment.i(options),
                        ReportIssueHighLevelCategoriesFragment.TAG)
                .commit();
    }

    @Override
    public void setProgressVisible(boolean active) {
        // For example, true gives RESULT_OK and then finish, while false finishes with the default
        // RESULT_CANCELED unless a result was set earlier.
        if (active) setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy drops the controller's reference to this activity once
        // it is gone.
        reportIssueNavController.detachView();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so fragment back-stack entries are never popped, and the caller
        // receives whatever result is already set.
        finish();
    }

    @Override
    protected FrameLayout getToastFrame() {
        return frameToast;
    }

    @Override
    public DynamicActionBarView getSmartActionBar() {
        return smartActionBar;
    }

    @Override
    public boolean isSmartActionBarEnabled() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return getString(2131820943);
    }

    /**
     * Static, so a caller can build this dialog for any activity without an instance of this one.
     */
    public static Dialog createErrorDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .ed(2131821573)
                .ee(2131820939)
                .ef(2131821236)
                .pc();
    }

    @Override
    protected boolean isActionBarHidden() {
        return false;
    }
}
