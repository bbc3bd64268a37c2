/*
 * Holds a SmartAlertReportIssueNavController provider and, on injectMembers, fetches a controller
 * and writes it to the fragment's navController field. It uses the same nav controller type as the
 * LeftHomeWithoutX report-issue injector.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;

import dagger.MembersInjector;

/**
 * Dagger injector for ReportIssueHighLevelCategoriesFragment. It sets the one injected field,
 * which stays null until injection runs.
 */
public final class ReportIssueHighLevelCategoriesFragment_MembersInjector implements MembersInjector<ReportIssueHighLevelCategoriesFragment> {
  private final Provider<SmartAlertReportIssueNavController> navControllerProvider;

  public ReportIssueHighLevelCategoriesFragment_MembersInjector(Provider<SmartAlertReportIssueNavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<ReportIssueHighLevelCategoriesFragment> create(Provider<SmartAlertReportIssueNavController> navControllerProvider) {
    return new ReportIssueHighLevelCategoriesFragment_MembersInjector(navControllerProvider);
  }

  @Override
  public void injectMembers(ReportIssueHighLevelCategoriesFragment instance) {
    // get is called on every injectMembers call and never at construction, so the provider's own
    // scoping decides whether repeated injections share one controller.
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectNavController(ReportIssueHighLevelCategoriesFragment instance,SmartAlertReportIssueNavController navController) {
    instance.navController = navController;
  }
}
