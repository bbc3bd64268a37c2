package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager;
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController;
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory;

import dagger.MembersInjector;

/**
 * Dagger injector for ReportIssueHighLevelCategoriesFragment. The three fields are set by
 * independent calls with no required order, and each stays null until its call runs.
 */
public final class ReportIssueHighLevelCategoriesFragment_MembersInjector implements MembersInjector<ReportIssueHighLevelCategoriesFragment> {
  private final Provider<SmartAlertReportIssueNavController> navControllerProvider;
  private final Provider<PermissionItemFactory> permissionItemFactoryProvider;
  private final Provider<SmartAlertImprovementsFeatureManager> featureManagerProvider;

  public ReportIssueHighLevelCategoriesFragment_MembersInjector(Provider<SmartAlertReportIssueNavController> navControllerProvider, Provider<PermissionItemFactory> permissionItemFactoryProvider, Provider<SmartAlertImprovementsFeatureManager> featureManagerProvider) {
    this.navControllerProvider = navControllerProvider;
    this.permissionItemFactoryProvider = permissionItemFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportIssueHighLevelCategoriesFragment> create(Provider<SmartAlertReportIssueNavController> navControllerProvider, Provider<PermissionItemFactory> permissionItemFactoryProvider, Provider<SmartAlertImprovementsFeatureManager> featureManagerProvider) {
    return new ReportIssueHighLevelCategoriesFragment_MembersInjector(navControllerProvider, permissionItemFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportIssueHighLevelCategoriesFragment instance) {
    injectNavController(instance, navControllerProvider.get());
    injectPermissionItemFactory(instance, permissionItemFactoryProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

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
