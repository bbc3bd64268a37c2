package com.garnoto.tile.fragments;

import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory;

import dagger.MembersInjector;

/**
 * Dagger injector for ReportIssueHighLevelCategoriesFragment. The three fields are set by
 * independent calls with no required order, and each stays null until its call runs.
 */
public final class ReportIssueHighLevelCategoriesFragment_MembersInjector implements MembersInjector<ReportIssueHighLevelCategoriesFragment> {

  public static void injectNavController(ReportIssueHighLevelCategoriesFragment instance,SmartAlertReportIssueNavController navController) {
    instance.navController = navController;
  }

  public static void injectPermissionItemFactory(ReportIssueHighLevelCategoriesFragment instance,PermissionItemFactory permissionItemFactory) {
    instance.permissionItemFactory = permissionItemFactory;
  }

  public static void injectFeatureManager(ReportIssueHighLevelCategoriesFragment instance,SmartAlertImprovementsFeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
