/*
 * Declares the method through which a component injects the members of a NuxPermissionsActivity.
 */
package com.garnoto.tile.nux.permissions;

public interface NuxPermissionsActivity_GeneratedInjector {
  void injectNuxPermissionsActivity(NuxPermissionsActivity activity);
}
