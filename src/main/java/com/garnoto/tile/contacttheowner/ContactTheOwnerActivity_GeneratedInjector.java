/*
 * Declares one method that injects dependencies into a ContactTheOwnerActivity.
 */
package com.garnoto.tile.contacttheowner;

public interface ContactTheOwnerActivity_GeneratedInjector {
  void injectContactTheOwnerActivity(ContactTheOwnerActivity activity);
}
