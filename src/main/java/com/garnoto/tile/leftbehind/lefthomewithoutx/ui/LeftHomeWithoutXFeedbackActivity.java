/*
 * Hosts the smart alert feedback flow. onCreate reads the alert id, Tile UUID and type from the
 * launching intent, stores them on the navigation controller with this activity as host, and shows
 * the report-issue categories fragment. The host callbacks then either finish, finish with
 * RESULT_OK after a successful send, or hand off to the left-behind launcher before finishing. The
 * controller's host is set in onCreate and cleared in onDestroy.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsFragment;
import com.garnoto.tile.views.DynamicActionBarView;
import com.pelsaza.core.navigation.BaseNavigationHost;

import app.analytics.ComposeUtils;

public class LeftHomeWithoutXFeedbackActivity extends Hilt_LeftHomeWithoutXFeedbackActivity implements SmartAlertReportIssueNavHost, SmartAlertPermissionsFragment.InteractionListener {
  public static final int DEFAULT_CODE = 0;
  
  public LeftBehindLauncher leftBehindLauncher;
  
  public SmartAlertReportIssueNavController navController;
  
  @BindView(R.id.frame_toast)
  FrameLayout frameToast;
  
  @BindView(R.id.smartActionBar)
  DynamicActionBarView smartActionBar;
  
  @Override
  public final DynamicActionBarView getSmartActionBar() {
    return this.smartActionBar;
  }
  
  @Override
  public final String getActionBarTitle() {
    return getString(R.string.feedback_title);
  }
  
  @Override
  public final FrameLayout getToastFrame() {
    return this.frameToast;
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // navController and leftBehindLauncher are not assigned in this class; inject() runs from the
    // context-available listener registered in the Hilt base, so they are read only after this
    // call.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_actionbar_frame);
    ButterKnife.bind(this);
    this.navController.setHost(this);
    // Extras missing from the intent come back as null and are passed on unchanged to the
    // controller and to the fragment arguments.
    String smartAlertId = getIntent().getStringExtra("EXTRA_SMART_ALERT_ID");
    String tileUuid = getIntent().getStringExtra("EXTRA_TILE_UUID");
    String alertType = getIntent().getStringExtra("EXTRA_TYPE");
    this.navController.smartAlertId = smartAlertId;
    this.navController.tileUuid = tileUuid;
    this.navController.alertType = alertType;
    // Goes through the controller's host rather than calling the method directly. The host was set
    // to this activity just above, and the null check skips showing the fragment if no host is
    // set.
    BaseNavigationHost host = this.navController.getHost();
    if (host != null) {
      ((SmartAlertReportIssueNavHost) host).showReportIssueCategories(smartAlertId, tileUuid, alertType);
    }
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops the controller's reference to this activity so it does not keep pointing at a
    // destroyed host.
    this.navController.setHost(null);
  }
  
  @Override
  public final void onBackPressed() {
    // Back closes the whole feedback screen instead of using the default back handling.
    finish();
  }
  
  @Override
  public final void showReportIssueCategories(String smartAlertId, String tileId, String type) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    int requestCode = ReportIssueHighLevelCategoriesFragment.DEFAULT_VALUE;
    Bundle args = ComposeUtils.createBundle("smart_alert_id", smartAlertId, "tile_id", tileId);
    args.putString("type", type);
    Fragment fragment = new ReportIssueHighLevelCategoriesFragment();
    fragment.setArguments(args);
    // Uses replace rather than add, so a repeated call swaps the fragment in the frame instead of
    // stacking another. No back stack entry is added, which matches back finishing the activity.
    transaction.replace(R.id.frame, fragment, "ReportIssueHighLevelCategoriesFragment");
    transaction.commit();
  }
  
  @Override
  public final void launchLeftBehind(String nodeId) {
    this.leftBehindLauncher.launchManageNodeAndToggle(this, nodeId, getSupportFragmentManager());
    // Finishing after the launch keeps this screen from staying under whatever the launcher opens.
    finish();
  }
  
  @Override
  public final void onClose() {
    finish();
  }

  /**
   * Turning smart alerts off happens on the tile's smart alert screen, as in launchLeftBehind.
   */
  @Override
  public final void showTurnOffSmartAlerts(String tileId) {
    launchLeftBehind(tileId);
  }

  @Override
  public final void onFeedbackSent() {
    // The no-argument form counts as a successful send, so the caller gets RESULT_OK.
    onFeedbackSent(true);
  }

  /**
   * The caller gets RESULT_OK only for a successful send; the screen closes either way.
   */
  @Override
  public final void onFeedbackSent(boolean success) {
    if (success) {
      setResult(RESULT_OK);
    }
    finish();
  }
}
