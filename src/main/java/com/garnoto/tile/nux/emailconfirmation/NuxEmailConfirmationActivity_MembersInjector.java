/*
 * Fills the LegalComplianceManager and NuxPermissionsLauncher fields of a
 * NuxEmailConfirmationActivity; it sets no presenter. Each injectMembers call reads both providers
 * once, in that order, and assigns the results through the static setters.
 */
package com.garnoto.tile.nux.emailconfirmation;

import javax.inject.Provider;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

public final class NuxEmailConfirmationActivity_MembersInjector implements MembersInjector<NuxEmailConfirmationActivity> {
  private final Provider<LegalComplianceManager> legalComplianceManagerProvider;
  private final Provider<NuxPermissionsLauncher> permissionsLauncherProvider;

  public NuxEmailConfirmationActivity_MembersInjector(Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<NuxPermissionsLauncher> permissionsLauncherProvider) {
    this.legalComplianceManagerProvider = legalComplianceManagerProvider;
    this.permissionsLauncherProvider = permissionsLauncherProvider;
  }

  public static MembersInjector<NuxEmailConfirmationActivity> create(Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<NuxPermissionsLauncher> permissionsLauncherProvider) {
    return new NuxEmailConfirmationActivity_MembersInjector(legalComplianceManagerProvider, permissionsLauncherProvider);
  }

  /**
   * Nothing here sets the activity's fields earlier, so any use of the compliance manager or the
   * launcher in the activity must come after this call.
   */
  @Override
  public void injectMembers(NuxEmailConfirmationActivity instance) {
    injectLegalComplianceManager(instance, legalComplianceManagerProvider.get());
    injectPermissionsLauncher(instance, permissionsLauncherProvider.get());
  }

  public static void injectLegalComplianceManager(NuxEmailConfirmationActivity instance,
      LegalComplianceManager legalComplianceManager) {
    instance.legalComplianceManager = legalComplianceManager;
  }

  /**
   * The parameter is written to the field of the same name. The setter only stores it and does not
   * launch anything.
   */
  public static void injectPermissionsLauncher(NuxEmailConfirmationActivity instance,
      NuxPermissionsLauncher permissionsLauncher) {
    instance.permissionsLauncher = permissionsLauncher;
  }
}
