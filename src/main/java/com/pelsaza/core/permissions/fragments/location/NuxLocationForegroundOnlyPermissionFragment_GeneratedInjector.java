/*
 * Lets the Hilt component inject the members of NuxLocationForegroundOnlyPermissionFragment; its
 * Hilt base calls this once on attach.
 */
package com.pelsaza.core.permissions.fragments.location;

public interface NuxLocationForegroundOnlyPermissionFragment_GeneratedInjector {
    void injectNuxLocationForegroundOnlyPermissionFragment(NuxLocationForegroundOnlyPermissionFragment nuxLocationForegroundOnlyPermissionFragment);
}
