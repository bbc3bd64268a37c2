package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import com.pelsaza.core.navigation.BaseNavigationHost;

/**
 * This is implemented by the feedback activity, which is set as the controller's host.
 */
public interface SmartAlertReportIssueNavHost extends BaseNavigationHost {
  void onClose();
  
  void launchLeftBehind(String nodeId);
  
  void showReportIssueCategories(String alertId, String tileId, String type);

  /**
   * The reporter chose to turn smart alerts off for the tile (ReportIssueHighLevelCategoriesFragment).
   */
  void showTurnOffSmartAlerts(String tileId);

  /**
   * A feedback category was sent (ReportIssueHighLevelCategoriesFragment).
   */
  void onFeedbackSent();

  /**
   * The free-form feedback was sent (LeftHomeWithoutXReportIssueFragment).
   */
  void onFeedbackSent(boolean success);
}
