/*
 * Dagger members injector that sets ReportSmartAlertIssueFragment's accountDelegate field from its
 * provider on each injectMembers call.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AccountDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSmartAlertIssueFragment_MembersInjector
    implements MembersInjector<ReportSmartAlertIssueFragment> {
  private final Provider<AccountDelegate> accountDelegateProvider;

  public ReportSmartAlertIssueFragment_MembersInjector(
      Provider<AccountDelegate> accountDelegateProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at get.
    assert accountDelegateProvider != null;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  public static MembersInjector<ReportSmartAlertIssueFragment> create(
      Provider<AccountDelegate> accountDelegateProvider) {
    return new ReportSmartAlertIssueFragment_MembersInjector(accountDelegateProvider);
  }

  @Override
  public void injectMembers(ReportSmartAlertIssueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is fetched on each call, so the provider's scoping decides whether fragments
    // share one AccountDelegate.
    instance.accountDelegate = accountDelegateProvider.get();
  }
}
