/*
 * Fills the purchaseApiHelper field of a PostTilePurchaseJob after the job has been built.
 * injectMembers takes a value from the provider on every call and hands it to the static injector,
 * which other code can also call with a helper it already holds.
 */
package com.garnoto.tile.subscription;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PostTilePurchaseJob_MembersInjector implements MembersInjector<PostTilePurchaseJob> {
  private final Provider<PurchaseApiHelper> purchaseApiHelperProvider;

  public PostTilePurchaseJob_MembersInjector(Provider<PurchaseApiHelper> purchaseApiHelperProvider) {
    this.purchaseApiHelperProvider = purchaseApiHelperProvider;
  }

  public static MembersInjector<PostTilePurchaseJob> create(Provider<PurchaseApiHelper> purchaseApiHelperProvider) {
    return new PostTilePurchaseJob_MembersInjector(purchaseApiHelperProvider);
  }

  @Override
  public void injectMembers(PostTilePurchaseJob instance) {
    // The provider is asked once per injectMembers call. Whether jobs share one helper therefore
    // depends on how that provider hands out values.
    injectPurchaseApiHelper(instance, purchaseApiHelperProvider.get());
  }

  public static void injectPurchaseApiHelper(PostTilePurchaseJob instance,
      PurchaseApiHelper purchaseApiHelper) {
    instance.purchaseApiHelper = purchaseApiHelper;
  }
}
