package com.garnoto.tile.subscription;

import dagger.MembersInjector;

/**
 * Dagger calls this after construction to set purchaseApiHelper directly, so that field must stay
 * non-private.
 */
public final class PostTilePurchaseJob_MembersInjector implements MembersInjector<PostTilePurchaseJob> {
  public static void injectPurchaseApiHelper(PostTilePurchaseJob instance,
      PurchaseApiHelper purchaseApiHelper) {
    instance.purchaseApiHelper = purchaseApiHelper;
  }
}
