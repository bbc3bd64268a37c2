/*
 * Navigation controller for the feedback flow, typed to SmartAlertReportIssueNavHost. It holds a
 * context and two loggers given at construction. It also holds the alert id, Tile UUID and alert
 * type, which the feedback activity sets from its intent before showing the categories.
 */
package com.garnoto.tile.leftbehind.lefthomewithoutx.ui;

import android.content.Context;

import com.garnoto.tile.leftbehind.common.LeftBehindLogger;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.core.navigation.BaseNavigationController;

public class SmartAlertReportIssueNavController extends BaseNavigationController<SmartAlertReportIssueNavHost> {
  public final Context context;
  
  public final LeftBehindLogger logger;
  
  public final ScanLogger scanLogger;
  
  public String tileUuid;
  
  public String smartAlertId;
  
  public String alertType;
  
  public SmartAlertReportIssueNavController(Context context, LeftBehindLogger logger, ScanLogger scanLogger) {
    this.context = context;
    this.logger = logger;
    this.scanLogger = scanLogger;
  }
}
