/*
 * Fills LeftHomeWithoutXReportIssueFragment's navController field for Dagger: the injector stores
 * a SmartAlertReportIssueNavController provider and, when injectMembers runs, fetches a controller
 * and assigns it to the fragment.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;

import dagger.MembersInjector;

public final class LeftHomeWithoutXReportIssueFragment_MembersInjector implements MembersInjector<LeftHomeWithoutXReportIssueFragment> {
  private final Provider<SmartAlertReportIssueNavController> navControllerProvider;

  public LeftHomeWithoutXReportIssueFragment_MembersInjector(Provider<SmartAlertReportIssueNavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<LeftHomeWithoutXReportIssueFragment> create(Provider<SmartAlertReportIssueNavController> navControllerProvider) {
    return new LeftHomeWithoutXReportIssueFragment_MembersInjector(navControllerProvider);
  }

  @Override
  public void injectMembers(LeftHomeWithoutXReportIssueFragment instance) {
    // The provider is only asked here, so the field stays unset until injection, and each later
    // injectMembers call overwrites it with a fresh get result.
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectNavController(LeftHomeWithoutXReportIssueFragment instance, SmartAlertReportIssueNavController navController) {
    instance.navController = navController;
  }
}
