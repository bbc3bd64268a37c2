package com.garnoto.tile.nux.emailconfirmation;

import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;

import dagger.MembersInjector;

/**
 * Sets both fields after the activity is constructed; code in the constructor sees them as null.
 */
public final class NuxEmailConfirmationActivity_MembersInjector implements MembersInjector<NuxEmailConfirmationActivity> {
  public static void injectLegalComplianceManager(NuxEmailConfirmationActivity instance,
      LegalComplianceManager legalComplianceManager) {
    instance.legalComplianceManager = legalComplianceManager;
  }

  public static void injectPermissionsLauncher(NuxEmailConfirmationActivity instance,
      NuxPermissionsLauncher permissionsLauncher) {
    instance.permissionsLauncher = permissionsLauncher;
  }
}
