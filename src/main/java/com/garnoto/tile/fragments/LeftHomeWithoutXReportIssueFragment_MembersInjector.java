package com.garnoto.tile.fragments;

import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;

import dagger.MembersInjector;

/**
 * Dagger injector for this fragment. It stores the nav controller directly, without a null check.
 */
public final class LeftHomeWithoutXReportIssueFragment_MembersInjector implements MembersInjector<LeftHomeWithoutXReportIssueFragment> {

  public static void injectNavController(LeftHomeWithoutXReportIssueFragment instance, SmartAlertReportIssueNavController navController) {
    instance.navController = navController;
  }
}
