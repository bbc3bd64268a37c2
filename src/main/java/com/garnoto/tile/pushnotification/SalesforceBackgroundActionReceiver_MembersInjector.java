package com.garnoto.tile.pushnotification;

import dagger.MembersInjector;

public final class SalesforceBackgroundActionReceiver_MembersInjector implements MembersInjector<SalesforceBackgroundActionReceiver> {
  public static void injectManager(SalesforceBackgroundActionReceiver instance,
      SalesforceSdkManager manager) {
    // This is a plain field assignment, so manager must stay non-private.
    instance.manager = manager;
  }
}
