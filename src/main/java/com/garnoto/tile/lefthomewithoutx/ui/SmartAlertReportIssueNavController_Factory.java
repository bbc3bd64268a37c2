/*
 * Creates SmartAlertReportIssueNavController objects for Dagger. Each get call takes a logger from
 * its Provider, constructs the controller, and runs the MembersInjector on it.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXLogger;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartAlertReportIssueNavController_Factory
    implements Factory<SmartAlertReportIssueNavController> {
  private final MembersInjector<SmartAlertReportIssueNavController> membersInjector;

  private final Provider<LeftHomeWithoutXLogger> loggerProvider;

  public SmartAlertReportIssueNavController_Factory(
      MembersInjector<SmartAlertReportIssueNavController> membersInjector,
      Provider<LeftHomeWithoutXLogger> loggerProvider) {
    this.membersInjector = membersInjector;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SmartAlertReportIssueNavController get() {
    // Builds a new controller on every call; no controller is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new SmartAlertReportIssueNavController(loggerProvider.get()));
  }

  /**
   * Only stores the arguments; nothing is resolved until get is called.
   */
  public static Factory<SmartAlertReportIssueNavController> create(
      MembersInjector<SmartAlertReportIssueNavController> membersInjector,
      Provider<LeftHomeWithoutXLogger> loggerProvider) {
    return new SmartAlertReportIssueNavController_Factory(membersInjector, loggerProvider);
  }
}
